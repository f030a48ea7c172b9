/*
 * Tests the first-time help that the landing screen requests with code 110. Begin opens the
 * walkthrough with code 111, and the OK button on its last page returns RESULT_OK; Skip closes the
 * help directly. Both paths end in closeAndStartAgain, which hands the dialog's result back to the
 * landing screen and checks that a new landing screen does not request the dialog again. The
 * dialogRequest field carries the dialog's intent from openDialog to closeAndStartAgain, so
 * openDialog has to run first.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserdialog;

import static com.landalia.mobile.tool_id_new.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserwalkthrough.FirstTimeWalkThroughActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class FirstTimeHelpTest {

  /**
   * Set by openDialog and read by closeAndStartAgain; it stays null until openDialog has run.
   */
  private Intent dialogRequest;

  private FirstTimeDialogActivity openDialog(LandingActivity landing) {
    // Takes the landing screen's first recorded start-for-result, which must be the dialog.
    IntentForResult request = shadowOf(landing).getNextStartedActivityForResult();
    dialogRequest = request.intent;
    assertEquals(110, request.requestCode);
    assertEquals(FirstTimeDialogActivity.class.getName(), request.intent.getComponent().getClassName());
    return Robolectric.buildActivity(FirstTimeDialogActivity.class, request.intent).setup().get();
  }

  /** The dialog's result handed back to the landing screen, then a later start of the landing screen. */
  private void closeAndStartAgain(LandingActivity landing, FirstTimeDialogActivity dialog) {
    assertTrue(dialog.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
    // The result is delivered with the saved dialog intent, so the landing screen receives it for
    // request code 110.
    shadowOf(landing).receiveResult(dialogRequest, Activity.RESULT_OK, null);
    // The loop body is empty; it only calls Screens.started on the old landing screen until that
    // returns null.
    while (Screens.started(landing) != null) {
    }
    LandingActivity again = Robolectric.buildActivity(LandingActivity.class).setup().get();
    // Every name Screens.started gives for the new landing screen is checked, and none may be the
    // dialog.
    for (String next = Screens.started(again); next != null; next = Screens.started(again)) {
      assertNotEquals(FirstTimeDialogActivity.class.getName(), next);
    }
  }

  @Test
  public void beginLeadsThroughTheWalkthroughWhoseLastPageClosesTheHelpForGood() {
    LandingActivity landing = Screens.startToLanding();
    FirstTimeDialogActivity dialog = openDialog(landing);
    // The exact list requires that the dialog shows these four texts in this order and no other
    // words.
    List<String> shown = Screens.words(dialog.findViewById(android.R.id.content));
    assertEquals(List.of(dialog.getString(R.string.first_time_dialog_title),
        dialog.getString(R.string.first_time_dialog_description),
        dialog.getString(R.string.first_time_dialog_begin), dialog.getString(R.string.skip_text)), shown);

    ((ViewGroup) dialog.findViewById(R.id.btn_begin_walkthroughh)).getChildAt(0).performClick();
    IntentForResult request = shadowOf(dialog).getNextStartedActivityForResult();
    assertEquals(111, request.requestCode);
    FirstTimeWalkThroughActivity walkthrough =
        Robolectric.buildActivity(FirstTimeWalkThroughActivity.class, request.intent).setup().get();
    ViewPager pager = walkthrough.findViewById(R.id.ftu_viewpager);
    // The pager's last child is taken as the first page, and its OK button must be hidden there.
    View firstPage = pager.getChildAt(pager.getChildCount() - 1);
    assertEquals(View.GONE, firstPage.findViewById(R.id.btn_ok_i_understand).getVisibility());
    // Moves to the last page using the adapter's count minus one, then idles so that the pages are
    // laid out.
    pager.setCurrentItem(pager.getAdapter().getCount() - 1);
    Screens.idle();
    View okay = null;
    // Every attached page is searched, and the one whose OK button is visible is kept.
    for (int i = 0; i < pager.getChildCount(); i++) {
      View button = pager.getChildAt(i).findViewById(R.id.btn_ok_i_understand);
      if (button.getVisibility() == View.VISIBLE) {
        okay = button;
      }
    }
    assertEquals(List.of(walkthrough.getString(R.string.okay_i_understand)), Screens.words(okay));
    ((ViewGroup) okay).getChildAt(0).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(walkthrough).getResultCode());

    // The walkthrough's result is delivered to the dialog before closeAndStartAgain checks that
    // the dialog is finishing with RESULT_OK.
    shadowOf(dialog).receiveResult(request.intent, Activity.RESULT_OK, null);
    closeAndStartAgain(landing, dialog);
  }

  @Test
  public void skipClosesTheHelpForGood() {
    LandingActivity landing = Screens.startToLanding();
    FirstTimeDialogActivity dialog = openDialog(landing);
    // Skip needs no walkthrough; the dialog alone must finish with RESULT_OK.
    click(dialog, R.id.txt_skip_dialog);
    closeAndStartAgain(landing, dialog);
  }
}
