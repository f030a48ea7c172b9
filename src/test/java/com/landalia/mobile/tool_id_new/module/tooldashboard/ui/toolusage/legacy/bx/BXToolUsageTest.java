/*
 * Tests the usage screen of a legacy fastening tool. One test reads the counters from the tool in
 * StandInBluetooth through the dashboard tile. The other builds ToolUsageInfo from a map of server
 * settings and checks when the last-service section is shown and what it computes.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.bx;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.SignIn;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.ToolUsageInfo;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class BXToolUsageTest {

  @Test
  public void bx3CountersFromTheTool() throws Exception {
    BXToolUsageActivity usage = Screens.tile(
        Screens.dashboard(SignIn.fromTheTasksTab(), "2155012", "3310457", "BX 3"), "UsageInfo", BXToolUsageActivity.class);
    TextView settings = usage.findViewById(R.id.setting_value);
    // Waits until the counter has text and the offline-sync view is gone before any value is read.
    Screens.await(() -> settings.length() > 0 && usage.findViewById(R.id.offline_sync).getVisibility() == View.GONE);
    assertEquals("8400", settings.getText().toString());
    assertEquals("304", ((TextView) usage.findViewById(R.id.settings_remaining)).getText().toString());
    assertEquals(true, usage.findViewById(R.id.usage_history_button).isShown());
  }

  @Test
  public void aBx3btsServerUsageKeepsItsServiceSection() throws Exception {
    // the usage the screen builds from the server's settings of a tool, as ToolUsagePresenter does
    Map<String, String> settings = Map.of("batteryStatus", "80", "completedFastenings", "12500",
        "lastServiceFastenings", "10000", "bleSoftwareVersion", "3.6", "bleHardwareVersion", "1.2",
        "settingsLeft", "304", "time", "2024-05-02T07:55:00.000Z");
    ToolUsageInfo bx3bt = ToolUsageInfo.createFromMap("BX3BT", "BX 3-BT", settings);
    assertEquals(true, bx3bt.isShowLastServiceSection());
    // Fastenings since the last service are the completed count minus the last-service count:
    // 12500 − 10000 = 2500.
    assertEquals("2500", bx3bt.getNoOfFasteningsSinceLastMaintenance());
    assertEquals("25", bx3bt.getMaintenancePercentage());
    // The same map under the other tool code gives no service section, so the flag depends on the
    // code passed in and not on the settings.
    assertEquals(false, ToolUsageInfo.createFromMap("BX3", "BX 3", settings).isShowLastServiceSection());
  }
}
