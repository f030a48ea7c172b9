package com.landalia.mobile.tool_id_new;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import com.landalia.mobile.myhiltitool.R;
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
    StandInBluetooth.putUp(this);
    // Robolectric's package manager leaves out the manifest's meta-data, where play services
    // looks up the version it was built with (its location client would fail on its own thread).
    ApplicationInfo info = shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).applicationInfo;
    info.metaData = info.metaData == null ? new Bundle() : info.metaData;
    info.metaData.putInt("com.google.android.gms.version", getResources().getInteger(R.integer.google_play_services_version));
    Realm.init(this);
    Realm.deleteRealm(new RealmConfiguration.Builder().name("landalia.realm").build());
    super.onCreate();
  }
}
