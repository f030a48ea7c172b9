package com.landalia.mobile.tool_id_new;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import androidx.core.content.FileProvider;
import com.landalia.mobile.tool_id_new.common.LandaliaApplication;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;

/**
 * The app as the tests and the start command run it: its back end, MQTT broker and Bluetooth tools
 * are the stand-ins on this machine, and each run starts with an empty database, as a new install does.
 */
public class LandaliaTestApplication extends LandaliaApplication {

  @Override
  public void onCreate() {
    StandIns.start();
    // as on a device, temporary files (the app's exports) go to the app's cache directory
    System.setProperty("java.io.tmpdir", getCacheDir().getPath());
    forgetSharedPaths();
    StandInBluetooth.putUp(this);
    // the system binds the app's MQTT service as it does on a device
    shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, MqttService.class),
        Robolectric.buildService(MqttService.class).create().get().onBind(new Intent()));
    Realm.init(this);
    Realm.deleteRealm(new RealmConfiguration.Builder().name("landalia.realm").build());
    super.onCreate();
  }

  /** The file provider keeps the paths of the process it started in; each run is a new process. */
  private static void forgetSharedPaths() {
    try {
      java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
      cache.setAccessible(true);
      ((java.util.Map<?, ?>) cache.get(null)).clear();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
