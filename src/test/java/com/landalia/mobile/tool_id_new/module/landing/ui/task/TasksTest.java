/*
 * Robolectric test of the landing screen's tasks tab. The test signs in from the signed-out
 * landing screen, rebuilds the landing screen and waits until the overdue list has an adapter. It
 * then checks that each due-date group holds one tool by tapping that tool and reading the serial
 * number from the business-card intent the tap starts.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.task;

import static com.landalia.mobile.tool_id_new.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.SignIn;
import com.landalia.mobile.tool_id_new.module.businesscard.ui.BusinessCardActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class TasksTest {

  /** Taps the group's only tool and returns the serial number of the business card it opens. */
  private static String tapOnly(LandingActivity landing, int group) {
    // Fails unless the group holds exactly one tool, so the tapped row is that tool.
    RecyclerView list = landing.findViewById(group);
    assertEquals(1, list.getAdapter().getItemCount());
    // The list is measured and laid out at a fixed 1080×2000 size because it has no view holders
    // before layout, and the holder lookup would otherwise return null.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 2000);
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent card = shadowOf(landing).getNextStartedActivity();
    assertEquals(BusinessCardActivity.class.getName(), card.getComponent().getClassName());
    // The business card receives the tool's serial number as the "serial_number" extra.
    return card.getStringExtra("serial_number");
  }

  @Test
  public void signedInTheCustomersToolsAreGroupedByDueDate() throws Exception {
    LandingActivity signedOut = Screens.startToLanding();
    // When signed out, the tasks tab offers the sign-in layout.
    assertEquals(View.VISIBLE, signedOut.findViewById(R.id.skip_login_layout).getVisibility());
    SignIn.complete(SignIn.open(signedOut, true));

    LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
    RecyclerView overdue = landing.findViewById(R.id.overdue_recyclerview);
    // Polls up to 50 times with 100 ms sleeps, about five seconds, for the adapter that is set
    // once the customer's tools have loaded.
    for (int i = 0; i < 50 && overdue.getAdapter() == null; i++) {
      Thread.sleep(100);
      idle();
    }
    assertEquals(View.VISIBLE, landing.findViewById(R.id.layout_task_list).getVisibility());
    // The four groups run from overdue through due within 7, 14 and 28 days, and each holds a
    // different serial.
    assertEquals("2277104", tapOnly(landing, R.id.overdue_recyclerview));
    assertEquals("1045021", tapOnly(landing, R.id.due_7_days_recyclerview));
    assertEquals("1045388", tapOnly(landing, R.id.due_14_days_recyclerview));
    assertEquals("3310457", tapOnly(landing, R.id.due_28_days_recyclerview));
  }
}
