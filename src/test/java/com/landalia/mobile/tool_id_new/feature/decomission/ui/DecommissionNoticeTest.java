package com.landalia.mobile.tool_id_new.feature.decomission.ui;

import static com.landalia.mobile.tool_id_new.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.module.login.ui.launcher.LauncherActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class DecommissionNoticeTest {

  /** Waits until the notice shows its content or closes itself. */
  private static DecommissionCarouselActivity settled(DecommissionCarouselActivity notice) throws InterruptedException {
    for (int i = 0; i < 50 && !notice.isFinishing() && notice.findViewById(R.id.contentLayout).getVisibility() != View.VISIBLE; i++) {
      Thread.sleep(100);
      idle();
    }
    return notice;
  }

  /** The notice as it opens when the app's cached Remote Config value is the given one, fetched just now. */
  private static DecommissionCarouselActivity openWith(String config) throws InterruptedException {
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString("connect_decommission_config", config)
        .putLong("connect_decommission_last_fetch_date", System.currentTimeMillis())
        .putLong("connect_decommission_last_show_date", 0).commit();
    return settled(Robolectric.buildActivity(DecommissionCarouselActivity.class).setup().get());
  }

  @Test
  public void theNoticeFollowsItsRules() throws Exception {
    // Start (country Austria, language German): the served value is optional, daily, for AT
    LauncherActivity launcher = Screens.chooseCountryAndLanguage();
    Screens.click(launcher, R.id.start_button);
    DecommissionCarouselActivity optional = settled(Screens.next(launcher, DecommissionCarouselActivity.class));
    assertEquals(View.VISIBLE, optional.findViewById(R.id.contentLayout).getVisibility());
    assertEquals(View.VISIBLE, optional.findViewById(R.id.toolbar).getVisibility());
    Screens.click(optional, R.id.downloadButton);
    Intent store = shadowOf(optional).getNextStartedActivity();
    assertEquals("com.android.vending", store.getPackage());
    assertEquals("https://play.google.com/store/apps/details?id=com.landalia.mobile.ontrack3", store.getDataString());
    optional.onBackPressed();
    assertTrue(optional.isFinishing());

    // shown a moment ago, so not due again for a day
    assertTrue(settled(Robolectric.buildActivity(DecommissionCarouselActivity.class).setup().get()).isFinishing());

    DecommissionCarouselActivity mandatory = openWith("{\"isMandatory\":true,\"frequency\":24,\"countryCodes\":[\"AT\"]}");
    assertEquals(View.VISIBLE, mandatory.findViewById(R.id.contentLayout).getVisibility());
    assertEquals(View.GONE, mandatory.findViewById(R.id.toolbar).getVisibility());
    mandatory.onBackPressed();
    assertFalse(mandatory.isFinishing());

    // the country decides, not the language
    assertTrue(openWith("{\"isMandatory\":true,\"frequency\":24,\"countryCodes\":[\"de\"]}").isFinishing());

    // a cached value that does not parse closes the notice instead of stopping the app
    assertTrue(openWith("{broken").isFinishing());
  }
}
