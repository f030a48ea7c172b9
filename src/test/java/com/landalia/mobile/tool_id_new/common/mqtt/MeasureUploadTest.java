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
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.SignIn;
import com.landalia.mobile.tool_id_new.StandIns;
import com.landalia.mobile.tool_id_new.common.LandaliaApplication;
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

  @Test
  public void geolocationReportedAfterSignInArrivesAtTheBroker() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // the system binds the app's MQTT service as it does on a device
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
        Robolectric.buildService(MqttService.class).create().get().onBind(new Intent()));
    MqttClient listener = new MqttClient("tcp://127.0.0.1:" + StandIns.brokerPort, "listener", new MemoryPersistence());
    listener.connect();
    BlockingQueue<String> arrived = new ArrayBlockingQueue<>(10);
    listener.subscribe("measures/#", (topic, message) -> arrived.add(topic + " " + new String(message.getPayload())));

    SignIn.fromTheTasksTab();
    Location location = new Location("gps");
    location.setLatitude(52.52);
    location.setLongitude(13.405);
    ((LandaliaApplication) app).getComponent().getRealmStore().reportLocation(location, "TID-2183182-1045021");

    String message = null;
    for (int i = 0; i < 50 && message == null; i++) {
      idle();
      message = arrived.poll(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
    listener.disconnect();
    assertNotNull("nothing arrived at the broker", message);
    assertTrue(message, message.startsWith("measures/TID-2183182-1045021 "));
    assertTrue(message, message.contains("52.52"));
  }
}
