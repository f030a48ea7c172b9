package com.landalia.mobile.tool_id_new;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import androidx.core.content.FileProvider;
import butterknife.internal.DebouncingOnClickListener;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.LandaliaApplication;
import com.landalia.mobile.tool_id_new.common.mqtt.MqttManager;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.resource.catalog.ResourceCatalog;
import com.raltavik.landalia.core.ConsentManager;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;

/**
 * The app as the tests and the start command run it: its back end, MQTT broker and Bluetooth tools
 * are the stand-ins on this machine, and each run starts with an empty database and no error dialog
 * up, as a new install does.
 * java.io.tmpdir is the app's cache directory, as Android sets it for an app's process, and the
 * manifest's content providers start before the app, as Android starts them (Robolectric does not).
 * The consent helper and FileProvider's roots (kept per process) start afresh, as in a new process.
 */
public class LandaliaTestApplication extends LandaliaApplication {

  @Override
  public void onCreate() {
    // The previous test's background work ends with its process, as it does on a device.
    io.reactivex.schedulers.Schedulers.shutdown();
    io.reactivex.schedulers.Schedulers.start();
    System.setProperty("java.io.tmpdir", getCacheDir().getAbsolutePath());
    try {
      for (ProviderInfo provider : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
        ((ContentProvider) Class.forName(provider.name).newInstance()).attachInfo(this, provider);
      }
    } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
    StandIns.start();
    ConsentManager.instance = null;
    ConsentManager.ready = false;
    forgetProcessState();
    StandInBluetooth.putUp(this);
    // the system binds the app's MQTT service as it does on a device
    shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, MqttService.class),
        Robolectric.buildService(MqttService.class).create().get().onBind(new Intent()));
    // Robolectric's package manager leaves out the manifest's meta-data, where play services
    // looks up the version it was built with (its location client would fail on its own thread).
    ApplicationInfo info = shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).applicationInfo;
    info.metaData = info.metaData == null ? new Bundle() : info.metaData;
    info.metaData.putInt("com.google.android.gms.version", getResources().getInteger(R.integer.google_play_services_version));
    // Android's runtime always has a default handler for uncaught exceptions, to which AppCenter's
    // crash reporter hands them on; with none it ends the process. The JVM's own report stands in.
    if (Thread.getDefaultUncaughtExceptionHandler() == null) {
      Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }
    Realm.init(this);
    Realm.deleteRealm(new RealmConfiguration.Builder().name("landalia.realm").build());
    super.onCreate();
  }

  /**
   * The file provider keeps its paths, ButterKnife's click debouncing its pause, DialogUtils its
   * open-dialog flag, MqttManager its client and the Bluetooth resource catalog its definitions for
   * the process they started in; each run is a new process.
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
      java.lang.reflect.Field catalog = ResourceCatalog.class.getDeclaredField("INSTANCE");
      catalog.setAccessible(true);
      catalog.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
