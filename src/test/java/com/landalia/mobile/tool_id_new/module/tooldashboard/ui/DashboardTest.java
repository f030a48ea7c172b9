/*
 * Checks the tool dashboard's tiles and the find-me button, reaching each dashboard through the
 * Dashboards helpers. tiles() turns the grid adapter into key strings marked " (locked)" when
 * disabled, so that order and lock state compare in one list. The unowned-tool test clears the
 * static DialogUtils.dialogShowing flag by reflection first, because a flag left set by an earlier
 * test would suppress the dialog. It then taps locked tiles and checks that no info screen starts
 * and the unauthorized dialog appears, including after the screen is recreated.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.StandInBluetooth;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class DashboardTest {

  private static List<String> tiles(ToolDashboardActivity dashboard) {
    TilesAdapter adapter = (TilesAdapter) ((GridView) dashboard.findViewById(R.id.dashboard_tiles_grid)).getAdapter();
    List<String> keys = new ArrayList<>();
    for (int i = 0; i < adapter.getCount(); i++) {
      // A disabled tile gets the suffix, so a locked ToolInfo reads "ToolInfo (locked)".
      keys.add(adapter.getTile(i).getKey() + (adapter.getTile(i).isEnabled() ? "" : " (locked)"));
    }
    return keys;
  }

  @Test
  public void theDd150sDashboardShowsItsTiles() throws Exception {
    ToolDashboardActivity dashboard = Dashboards.open("2183182", "1045021");
    assertEquals("DD 150", ((TextView) dashboard.findViewById(R.id.tool_name_text)).getText().toString());
    // The list follows adapter order, so a reordered grid fails here as well as a changed lock
    // state.
    assertEquals(Arrays.asList("ToolInfo", "ServiceInfo", "How-to", "TechInfo", "RelatedProducts", "UsageInfo",
        "Personalise (locked)", "Troubleshoot (locked)"), tiles(dashboard));
  }

  @Test
  public void findMeMakesTheNearbyBx3RespondAndTheButtonComesBack() throws Exception {
    // Permissions are granted before the nearby scan, so that openNearby can find the tool named
    // BX 3.
    StandInBluetooth.grantPermissions(RuntimeEnvironment.getApplication());
    ToolDashboardActivity dashboard = Dashboards.openNearby(Screens.startToLanding(), "BX 3");
    Button findMe = dashboard.findViewById(R.id.button_find_me);
    assertTrue(findMe.isShown() && findMe.isEnabled());

    Screens.click(dashboard, R.id.button_find_me);
    // Straight after the tap, the button shows the responding text and is disabled, so a second
    // tap cannot be sent.
    assertEquals(dashboard.getString(R.string.tool_is_responding), findMe.getText().toString());
    assertFalse(findMe.isEnabled());
    // Each step is a 50 ms sleep plus 500 ms of main-looper time, so 10 steps move the looper
    // clock by 5 s.
    Dashboards.run(10); // the reply, then the 3 s the screen keeps the message
    // Exactly one call shows that the single tap reached the tool once.
    assertEquals(1, StandInBluetooth.tool("BX 3").getFindMeCalls());
    assertEquals(dashboard.getString(R.string.find_me_title), findMe.getText().toString());
    assertTrue(findMe.isEnabled());
    // The whole window is scanned, so a connection-failure message anywhere on screen fails the
    // test.
    assertFalse(Screens.words(dashboard.getWindow().getDecorView()).contains(dashboard.getString(R.string.failed_connect_tool)));
  }

  @Test
  public void theOwnerOnlyTilesOfAToolOfAnotherCustomerAreLockedAndExplainWhy() throws Exception {
    // a new start of the app has no dialog up (the flag is static, so an earlier test's dialog would hold it)
    Field showing = DialogUtils.class.getDeclaredField("dialogShowing");
    showing.setAccessible(true);
    // The field is static, so it is set on null rather than on an instance.
    showing.set(null, false);
    ToolDashboardActivity dashboard = Dashboards.open("2183182", "1088812"); // the card says: not owned
    assertEquals(Arrays.asList("ToolInfo (locked)", "ServiceInfo (locked)", "How-to", "TechInfo", "RelatedProducts",
        "UsageInfo", "Personalise (locked)", "Troubleshoot (locked)"), tiles(dashboard));
    for (String ownerOnly : Arrays.asList("ToolInfo", "ServiceInfo")) {
      Dashboards.tap(dashboard, ownerOnly);
      // Drains every queued start. None may be an InfoActivity, because a locked tile must not
      // open its screen.
      for (Intent started; (started = shadowOf(dashboard).getNextStartedActivity()) != null; ) {
        assertFalse(started.getComponent().getClassName().endsWith("InfoActivity"));
      }
      TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
      assertEquals(dashboard.getString(R.string.unauthorized_tool_business_card_text), message.getText().toString());
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      Screens.idle();
    }
    // The latest dialog is the one from the last tile, and the button tap closed it.
    assertFalse(ShadowDialog.getLatestDialog().isShowing());

    // a dialog left open when its screen is recreated, as on turning the phone, holds back no later one
    ActivityController<ToolDashboardActivity> turning =
        Robolectric.buildActivity(ToolDashboardActivity.class, dashboard.getIntent()).setup();
    Screens.idle();
    Dashboards.tap(turning.get(), "ToolInfo");
    // The dialog is still showing when the activity is recreated.
    Dialog left = ShadowDialog.getLatestDialog();
    assertTrue(left.isShowing());
    turning.recreate();
    Screens.idle();
    Dashboards.tap(turning.get(), "ToolInfo");
    // A new dialog object shows that the flag from the left-open dialog did not block the new one.
    assertNotSame(left, ShadowDialog.getLatestDialog());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }
}
