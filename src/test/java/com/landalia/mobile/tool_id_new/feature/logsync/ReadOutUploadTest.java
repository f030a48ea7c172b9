/*
 * End-to-end check that tool read-outs are published over MQTT. A Paho client connects to the
 * local broker on StandIns.brokerPort, subscribes to measures/#, and records each message as its
 * topic followed by its payload. The test then signs in, opens the PR 5X accuracy check, the DX
 * tool usage screen and its usage history, and waits for the dxactivity read-out. Finally it
 * asserts that three payload fragments each arrived on a topic beginning measures/TID-.
 */
package com.landalia.mobile.tool_id_new.feature.logsync;

import static org.junit.Assert.assertTrue;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.SignIn;
import com.landalia.mobile.tool_id_new.StandIns;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheck.AccuracyCheckActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.dx.DXToolUsageActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.dx.DXToolUsageTest;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.UsageHistoryActivity;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class ReadOutUploadTest {

  @Test
  public void readOutsOfTheToolsArriveAtTheBroker() throws Exception {
    // MemoryPersistence keeps the client's session state in memory rather than in files;
    // "read-outs" is the client id.
    MqttClient listener = new MqttClient("tcp://127.0.0.1:" + StandIns.brokerPort, "read-outs", new MemoryPersistence());
    listener.connect();
    // Paho invokes the message callback on its own thread while the test thread reads the list, so
    // a copy-on-write list is used.
    List<String> arrived = new CopyOnWriteArrayList<>();
    // at QoS 0: Moquette 0.17 can release a QoS 1 message twice when the listener acknowledges it,
    // and then drops the listener's connection
    listener.subscribe("measures/#", 0, (topic, message) -> arrived.add(topic + " " + new String(message.getPayload())));

    LandingActivity landing = SignIn.fromTheTasksTab();
    AccuracyCheckActivity check = Screens.tile(
        Screens.dashboard(landing, "2200010", "4410233", "PR 5X"), "AccuracyCheck", AccuracyCheckActivity.class);
    // Waits until the accuracy check's result text is shown before the next screen is opened.
    Screens.await(() -> check.findViewById(R.id.accuracy_check_result_text).isShown());
    DXToolUsageActivity usage = DXToolUsageTest.live(landing);
    Screens.click(usage, R.id.usage_history_button);
    Screens.next(usage, UsageHistoryActivity.class);
    // The wait ends on the DX activity read-out alone, so the other two read-outs must have
    // arrived by then, because they are only asserted below and never waited for.
    Screens.await(() -> arrived.stream().anyMatch(m -> m.contains("\"dxactivity\"")));
    // Disconnecting stops new arrivals; the messages already recorded stay in the list for the
    // checks below.
    listener.disconnect();
    // the scan's usage payloads, the PR 5X logbook and the DX 5 activity read-out
    for (String readOut : new String[] {"\"bxusage\",\"measures\":[{\"completedFastenings\":8400",
        "\"prLogbookACAA\",\"measures\":[[\"20\",\"succadj\"", "\"dxactivity\",\"measures\":[{\"numberOfFastenings\":1880"}) {
      // A fragment counts only inside a message whose topic starts with measures/TID-; on failure
      // the message lists every recorded arrival.
      assertTrue(readOut + " in " + arrived, arrived.stream().anyMatch(m -> m.startsWith("measures/TID-") && m.contains(readOut)));
    }
  }
}
