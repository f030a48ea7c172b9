package com.landalia.mobile.tool_id_new;

import com.landalia.mobile.tool_id_new.common.LandaliaApplication;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The app as the tests and the start command run it: its back end and MQTT broker are the
 * stand-ins on this machine, and each run starts with an empty database and no dialog up, as a new
 * install does.
 */
public class LandaliaTestApplication extends LandaliaApplication {

  @Override
  public void onCreate() {
    StandIns.start();
    Realm.init(this);
    Realm.deleteRealm(new RealmConfiguration.Builder().name("landalia.realm").build());
    // a new start has no error dialog up (DialogUtils skips new ones while its flag says so)
    try {
      java.lang.reflect.Field showing = DialogUtils.class.getDeclaredField("dialogShowing");
      showing.setAccessible(true);
      showing.set(null, false);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    super.onCreate();
  }
}
