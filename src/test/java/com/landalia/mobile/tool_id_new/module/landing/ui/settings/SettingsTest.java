/*
 * Robolectric tests of the settings screen. Each test reaches the landing screen first and then
 * builds SettingsActivity directly. Language choices are verified by rebuilding the screen, so
 * that it reads what was stored. Consent choices are verified in two ways: a tracked tap on the
 * language row either produces a log under the Analytics tag or it does not, and the crash-report
 * switch is read from the Crashes API.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.settings;

import static com.landalia.mobile.tool_id_new.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleSelectionActivity;
import com.microsoft.appcenter.crashes.Crashes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class SettingsTest {

  /** Opens the cookie settings and taps one of the purposes sheet's buttons. */
  private static void choose(SettingsActivity settings, int button) {
    // Opens the cookie settings and requires that the consent helper found the purposes sheet and
    // tapped the given button; otherwise the test fails at this point.
    Screens.click(settings, R.id.cookie_setting_layout);
    assertTrue(Screens.consent(settings, "io.didomi.dialog.PURPOSES", button));
  }

  /** Whether a tap on the language row (which the app tracks) reaches analytics. */
  private static boolean tracked(SettingsActivity settings) {
    // Old logs are cleared so that only the entries written by this one tap count.
    ShadowLog.clear();
    Screens.click(settings, R.id.language_layout);
    return !ShadowLog.getLogsForTag("Analytics").isEmpty();
  }

  @Test
  public void aLanguageChosenInSettingsIsShownAndTheAppFollowsIt() {
    Screens.startToLanding();
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    idle();
    Screens.click(settings, R.id.language_layout);
    // The language row opens LocaleSelectionActivity, and "English" is picked there.
    Screens.pick(Screens.next(settings, LocaleSelectionActivity.class), "English");

    // Rebuilt so the screen shows the stored language rather than its state before the pick.
    settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    idle();
    assertEquals("English", ((TextView) settings.findViewById(R.id.selected_language_text)).getText().toString());
    assertEquals("en", settings.getResources().getConfiguration().getLocales().get(0).getLanguage());
  }

  @Test
  public void settingsShowTheVersionAndConsentChoicesSwitchAnalyticsAndCrashReports() throws Exception {
    Screens.startToLanding();
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    idle();
    assertEquals("1.0.0", ((TextView) settings.findViewById(R.id.app_version_text)).getText().toString());
    // Before any change the language row shows Deutsch.
    assertEquals("Deutsch", ((TextView) settings.findViewById(R.id.selected_language_text)).getText().toString());
    // the landing screen's consent popup agreed to its preset: individualised statistics on, anonymized ones (crash reports) off
    assertTrue(tracked(settings));
    assertFalse(Crashes.isEnabled().get());

    // Agreeing to all purposes turns on both analytics tracking and crash reports.
    choose(settings, R.id.agreeButton);
    assertTrue(tracked(settings));
    assertTrue(Crashes.isEnabled().get());

    // Disagreeing turns both off again.
    choose(settings, R.id.disagreeButton);
    assertFalse(tracked(settings));
    assertFalse(Crashes.isEnabled().get());
  }
}
