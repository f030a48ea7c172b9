/*
 * Tests the usage screen of another legacy tool; live is shared with UsageHistoryTest. live opens
 * the screen from the dashboard tile and returns it once the counter has text and offline sync is
 * gone. The test reads the counter and software revision, expands the panel, and switches demo
 * mode on and off through the confirm dialog, checking both the status text and the tool's flag in
 * StandInBluetooth.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.dx;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.SignIn;
import com.landalia.mobile.tool_id_new.StandInBluetooth;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class DXToolUsageTest {

  /** The DX 5's usage screen from its dashboard tile, once it shows the tool's live values. */
  public static DXToolUsageActivity live(Activity from) throws InterruptedException {
    DXToolUsageActivity usage = Screens.tile(
        Screens.dashboard(from, "2043211", "2277104", "DX 5"), "UsageInfo", DXToolUsageActivity.class);
    // Returning only after both conditions hold means callers see the values read from the tool,
    // not an empty or syncing screen.
    Screens.await(() -> text(usage, R.id.setting_value).length() > 0 && usage.findViewById(R.id.offline_sync).getVisibility() == View.GONE);
    return usage;
  }

  @Test
  public void dx5CountersAndItsDemoModeReadBack() throws Exception {
    DXToolUsageActivity usage = live(SignIn.fromTheTasksTab());
    assertEquals("12500", text(usage, R.id.setting_value));
    assertEquals("01.36", text(usage, R.id.software_rev_text));

    Screens.click(usage, R.id.expand_collapse_btn);
    switchDemoMode(usage, "Activated");
    // The tool at index 2 of StandInBluetooth.tools is the one whose demo flag must follow the
    // switch.
    assertEquals(true, StandInBluetooth.tools.get(2).isDemoMode());
    switchDemoMode(usage, "Off");
    assertEquals(false, StandInBluetooth.tools.get(2).isDemoMode());
  }

  /**
   * Clicks the switch, confirms the latest dialog with its positive button, and waits until the
   * status text reads the expected word. The assertion repeats the check so that a mismatch is
   * reported with both texts.
   */
  private static void switchDemoMode(DXToolUsageActivity usage, String readBack) throws InterruptedException {
    Screens.click(usage, R.id.switch_view);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Screens.await(() -> readBack.equals(text(usage, R.id.demo_mode_status)));
    assertEquals(readBack, text(usage, R.id.demo_mode_status));
  }

  private static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }
}
