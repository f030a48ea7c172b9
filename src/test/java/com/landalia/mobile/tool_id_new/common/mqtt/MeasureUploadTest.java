/*
 * Checks that measures the app publishes over MQTT reach the broker that StandIns started.
 * listen() makes the app's MqttService bindable and connects a separate Paho client subscribed to
 * measures/#. That client's callback puts "topic payload" strings on a bounded queue. Each test
 * calls listen() before anything that publishes, signs in, triggers a report, and then polls the
 * queue while driving the main looper, because the app's work only advances when the looper runs.
 */
package com.landalia.mobile.tool_id_new.common.mqtt;

import static com.landalia.mobile.tool_id_new.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.SignIn;
import com.landalia.mobile.tool_id_new.StandInBluetooth;
import com.landalia.mobile.tool_id_new.StandIns;
import com.landalia.mobile.tool_id_new.common.LandaliaApplication;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.scan.BLEScanActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class MeasureUploadTest {

  private MqttClient listener;
  /**
   * add, called by the listener, throws once 50 messages wait unread, so tests must poll as they
   * go.
   */
  private final BlockingQueue<String> arrived = new ArrayBlockingQueue<>(50);

  /** The system binds the app's MQTT service as it does on a device; a listener takes measures/#. */
  private void listen() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Any bindService for MqttService's component gets the binder of this freshly created service
    // instance.
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
        Robolectric.buildService(MqttService.class).create().get().onBind(new Intent()));
    // an id of its own each time: the previous test's listener may still be leaving the broker
    listener = new MqttClient("tcp://127.0.0.1:" + StandIns.brokerPort, MqttClient.generateClientId(), new MemoryPersistence());
    listener.connect();
    // at QoS 0: Moquette 0.17 can release a QoS 1 message twice when the listener acknowledges it,
    // and then drops the listener's connection
    listener.subscribe("measures/#", 0, (topic, message) -> arrived.add(topic + " " + new String(message.getPayload())));
  }

  @Test
  public void geolocationReportedAfterSignInArrivesAtTheBroker() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    listen();

    SignIn.fromTheTasksTab();
    Location location = new Location("gps");
    location.setLatitude(52.52);
    location.setLongitude(13.405);
    ((LandaliaApplication) app).getComponent().getRealmStore().reportLocation(location, "TID-2183182-1045021");

    String message = null;
    // At most 300 rounds of idling plus a 100 ms wait, about 30 seconds in all, ending at the
    // first message.
    for (int i = 0; i < 300 && message == null; i++) {
      idle();
      message = arrived.poll(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
    // The client disconnects before the assertions, so it leaves the broker whether they pass or
    // fail.
    listener.disconnect();
    assertNotNull("nothing arrived at the broker", message);
    assertTrue(message, message.startsWith("measures/TID-2183182-1045021 "));
    assertTrue(message, message.contains("52.52"));
  }

  @Test
  public void aBluetoothScanReportsTheUsageOfTheToolsItFinds() throws Exception {
    listen();
    LandingActivity landing = SignIn.fromTheTasksTab();
    StandInBluetooth.grantPermissions(RuntimeEnvironment.getApplication());
    BLEScanActivity.start(landing);
    Screens.next(landing, BLEScanActivity.class);

    List<String> measures = new ArrayList<>();
    // Stops at two measures or after 300 rounds, whichever comes first.
    for (int i = 0; i < 300 && measures.size() < 2; i++) {
      // Moves the looper clock on by 100 ms, which runs delayed posts such as StandInBluetooth's
      // advertising every 1000 ms, so scan results arrive about every ten rounds.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      String message = arrived.poll(100, java.util.concurrent.TimeUnit.MILLISECONDS);
      if (message != null) {
        measures.add(message);
      }
    }
    listener.disconnect();
    // the DX 5 and the BX 3 report their usage under their tool ids
    assertEquals(measures.toString(), 2, measures.size());
    assertTrue(measures.toString(), measures.stream().anyMatch(m -> m.startsWith("measures/TID-2277104-2043211 ")));
    assertTrue(measures.toString(), measures.stream().anyMatch(m -> m.startsWith("measures/TID-3310457-2155012 ")));
  }
}
