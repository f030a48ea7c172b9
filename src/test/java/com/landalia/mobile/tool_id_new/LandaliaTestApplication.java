package com.landalia.mobile.tool_id_new;

import com.landalia.mobile.tool_id_new.common.LandaliaApplication;
import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The app as the tests and the start command run it: its back end and MQTT broker are the
 * stand-ins on this machine, and each run starts with an empty database, as a new install does.
 * java.io.tmpdir is the app's cache directory, as Android sets it for an app's process.
 */
public class LandaliaTestApplication extends LandaliaApplication {

  @Override
  public void onCreate() {
    System.setProperty("java.io.tmpdir", getCacheDir().getAbsolutePath());
    StandIns.start();
    Realm.init(this);
    Realm.deleteRealm(new RealmConfiguration.Builder().name("landalia.realm").build());
    super.onCreate();
  }
}
