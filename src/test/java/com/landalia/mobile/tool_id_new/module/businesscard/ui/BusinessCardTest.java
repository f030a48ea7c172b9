/*
 * Robolectric tests of the business card screen in five cases: a tool of the signed-in customer
 * opened as the NFC scan does, a tool picked in the fleet list, a nearby PR 5X's accuracy row, the
 * card while signed out, and a tool of another customer. The card helper starts the card for
 * material 2183182 with a given serial, takes the screen that opened, and waits until its loading
 * layout is gone. Most tests then wait for the row list to settle before they check names, rows,
 * banners, buttons and the intents that buttons start.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.SignIn;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.login.LoginActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.ToolDashboardActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.landalia.mobile.tool_id_new.module.landing.ui.toollist.ToolListActivity;
import com.landalia.mobile.tool_id_new.StandInBluetooth;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.Dashboards;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheck.AccuracyCheckActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class BusinessCardTest {

  /** The card of a tool as the NFC scan opens it, once its data has arrived. */
  private static BusinessCardActivity card(LandingActivity landing, String serial) throws Exception {
    // "NFC" is passed as the source the card was opened from.
    BusinessCardActivity.startBusinessCard(landing, "2183182", serial, "NFC");
    BusinessCardActivity card = Screens.next(landing, BusinessCardActivity.class);
    // Waits until the loading layout is GONE; a layout that is only INVISIBLE would keep the wait
    // going.
    Screens.waitFor(() -> card.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
    return card;
  }

  /**
   * Any view passed in is cast to TextView, so a view of another type throws ClassCastException.
   */
  private static String text(View view) {
    return ((TextView) view).getText().toString();
  }

  @Test
  public void theCustomersToolShowsItsNameImageRowsAndButtons() throws Exception {
    BusinessCardActivity card = card(SignIn.fromTheTasksTab(), "1045021");
    ViewGroup rows = card.findViewById(R.id.tool_info_row_recycler);
    // Rows can show the loading title at first; waiting for three rows, with the third no longer
    // reading the loading string, keeps the title checks below from seeing placeholders.
    Screens.waitFor(() -> rows.getChildCount() == 3
        && !text(rows.getChildAt(2).findViewById(R.id.row_title)).equals(card.getString(R.string.loading_status)));

    assertEquals("DD 150", text(card.findViewById(R.id.tool_name_text)));
    assertEquals("1045021", text(card.findViewById(R.id.serial_num_text)));
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < rows.getChildCount(); i++) {
      titles.add(text(rows.getChildAt(i).findViewById(R.id.row_title)));
    }
    // List equality checks the order of the row titles as well as the titles themselves.
    assertEquals(List.of(card.getString(R.string.tool_status), card.getString(R.string.warranty_status_title),
        card.getString(R.string.repair_status_title)), titles);
    assertEquals(View.VISIBLE, card.findViewById(R.id.request_service_btn).getVisibility());
    // For a tool the customer owns, the not-owned banner must stay hidden.
    assertEquals(View.GONE, card.findViewById(R.id.not_owned_layout).getVisibility());

    Screens.click(card, R.id.view_dashboard_btn);
    // The dashboard button's intent is read from the card's recorded starts, not launched.
    Intent dashboard = shadowOf(card).getNextStartedActivity();
    assertEquals(ToolDashboardActivity.class.getName(), dashboard.getComponent().getClassName());
    assertEquals("DD 150", dashboard.getStringExtra("TOOL_NAME"));
    // Only the end of the image path is checked, so any host passes.
    assertTrue(dashboard.getStringExtra("TOOL_IMAGE").endsWith("/media/images/dd150.png"));
  }

  @Test
  public void aToolPickedInTheFleetListShowsItsCardFromThePhonesStore() throws Exception {
    LandingActivity landing = SignIn.fromTheTasksTab();
    // The fleet list is built directly, after the sign-in above has been done through the landing
    // screen.
    ToolListActivity list = Robolectric.buildActivity(ToolListActivity.class).setup().get();
    RecyclerView tools = list.findViewById(R.id.tool_list);
    // Six adapter items are awaited, five plus one more, before the rows are laid out.
    Screens.waitFor(() -> tools.getAdapter() != null && tools.getAdapter().getItemCount() == 5 + 1);
    // A RecyclerView has children only for rows that have been laid out, so the list is laid out
    // before its children are walked.
    Screens.laidOut(tools);
    for (int i = 0; i < tools.getChildCount(); i++) {
      // Every row whose words contain the serial is clicked, because the match is made on the
      // row's whole text.
      if (Screens.words(tools.getChildAt(i)).toString().contains("1045021")) {
        tools.getChildAt(i).performClick();
      }
    }
    BusinessCardActivity card = Screens.next(list, BusinessCardActivity.class);
    Screens.waitFor(() -> card.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
    ViewGroup rows = card.findViewById(R.id.tool_info_row_recycler);
    // Here the third row's words are searched for the loading text, rather than only its title
    // being compared.
    Screens.waitFor(() -> rows.getChildCount() == 3
        && !Screens.words(rows.getChildAt(2)).contains(card.getString(R.string.loading_status)));

    assertEquals("DD 150", text(card.findViewById(R.id.tool_name_text)));
    assertEquals(card.getString(R.string.repair_status_title), text(rows.getChildAt(2).findViewById(R.id.row_title)));
    assertEquals(View.VISIBLE, card.findViewById(R.id.request_service_btn).getVisibility());
  }

  @Test
  public void theNearbyPr5xsAccuracyRowOpensTheAccuracyCheck() throws Exception {
    StandInBluetooth.grantPermissions(RuntimeEnvironment.getApplication());
    BusinessCardActivity card = Dashboards.nearbyCard(SignIn.fromTheTasksTab(), "PR 5X");
    RecyclerView rows = card.findViewById(R.id.tool_info_row_recycler);
    Screens.laidOut(rows);
    for (int i = 0; i < rows.getChildCount(); i++) {
      // The row is found by its title text, so the row order of the nearby card does not matter.
      if (text(rows.getChildAt(i).findViewById(R.id.row_title)).equals(card.getString(R.string.accuracy_check))) {
        rows.getChildAt(i).performClick();
      }
    }
    // Screens.next is the only check made after the click, and it asks for the accuracy check to
    // be the screen the card opens.
    Screens.next(card, AccuracyCheckActivity.class);
  }

  @Test
  public void signedOutTheCardAsksToSignIn() throws Exception {
    // The landing screen is reached without signing in, so the card is shown signed out.
    BusinessCardActivity card = card(Screens.startToLanding(), "1045021");
    // the material comes with a client token and names the tool; waiting for it lets no request outlive the test
    String serialOnly = card.getString(R.string.serial_number_title) + " 1045021";
    Screens.waitFor(() -> !text(card.findViewById(R.id.tool_name_text)).equals(serialOnly));

    assertNotEquals(serialOnly, text(card.findViewById(R.id.tool_name_text)));
    // Signed out, the skip-login layout is shown and its button asks the user to sign in.
    assertEquals(View.VISIBLE, card.findViewById(R.id.skip_login_layout).getVisibility());
    assertEquals(card.getString(R.string.business_card_sign_in), text(card.findViewById(R.id.sign_in_button)));
    Screens.click(card, R.id.sign_in_button);
    // The sign-in button must start LoginActivity.
    assertEquals(LoginActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void aToolOfAnotherCustomerShowsTheNotOwnedBanner() throws Exception {
    // The same material with serial 1088812 is used, and a signed-in user sees the not-owned
    // banner and no skip-login layout.
    BusinessCardActivity card = card(SignIn.fromTheTasksTab(), "1088812");

    assertEquals(View.VISIBLE, card.findViewById(R.id.not_owned_layout).getVisibility());
    assertEquals(View.GONE, card.findViewById(R.id.skip_login_layout).getVisibility());
  }
}
