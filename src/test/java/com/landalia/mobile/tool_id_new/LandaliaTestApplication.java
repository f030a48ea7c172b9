package com.landalia.mobile.tool_id_new;

import com.landalia.mobile.tool_id_new.common.LandaliaApplication;
import io.realm.Realm;
import io.realm.RealmConfiguration;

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
    StandInBluetooth.putUp(this);
    Realm.init(this);
    Realm.deleteRealm(new RealmConfiguration.Builder().name("landalia.realm").build());
    super.onCreate();
  }
}
