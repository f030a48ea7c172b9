package com.landalia.mobile.tool_id_new;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import androidx.core.content.FileProvider;
import butterknife.internal.DebouncingOnClickListener;
import com.landalia.mobile.tool_id_new.common.LandaliaApplication;
import com.landalia.mobile.tool_id_new.common.mqtt.MqttManager;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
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
    forgetProcessState();
    StandInBluetooth.putUp(this);
    // the system binds the app's MQTT service as it does on a device
    shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, MqttService.class),
        Robolectric.buildService(MqttService.class).create().get().onBind(new Intent()));
    Realm.init(this);
    Realm.deleteRealm(new RealmConfiguration.Builder().name("landalia.realm").build());
    super.onCreate();
  }

  /**
   * The file provider keeps its paths, ButterKnife's click debouncing its pause, DialogUtils its
   * open-dialog flag and MqttManager its client for the process they started in; each run is a new
   * process.
   */
  private static void forgetProcessState() {
    try {
      java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
      cache.setAccessible(true);
      ((java.util.Map<?, ?>) cache.get(null)).clear();
      java.lang.reflect.Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
      clicks.setAccessible(true);
      clicks.set(null, true);
      java.lang.reflect.Field dialog = DialogUtils.class.getDeclaredField("dialogShowing");
      dialog.setAccessible(true);
      dialog.set(null, false);
      java.lang.reflect.Field mqtt = MqttManager.class.getDeclaredField("instance");
      mqtt.setAccessible(true);
      mqtt.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
