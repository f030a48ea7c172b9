/*
 * Starts the landing screen as on a first launch and checks the consent popup. Crash reporting
 * stays off until a choice is made, and the dialog shows its German notice and agree button.
 * Tapping agree through Screens.consent switches on only the default purposes.
 */
package com.raltavik.landalia.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.microsoft.appcenter.crashes.Crashes;
import io.didomi.sdk.Didomi;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class ConsentPopupTest {

  @Test
  public void theFirstStartsPopupShowsItsNoticeAndAgreeTurnsTheDefaultPurposesOn() {
    LandingActivity landing = Screens.firstLanding();
    // before the first choice the app runs, with crash reports off
    assertFalse(Crashes.isEnabled().get());

    DialogFragment popup = (DialogFragment) landing.getSupportFragmentManager().findFragmentByTag("io.didomi.dialog.CONSENT_POPUP");
    List<String> words = Screens.words(popup.getDialog().getWindow().getDecorView());
    // The word list is the failure message, so a failing run shows the text the dialog actually
    // held.
    assertTrue(words.toString(), words.contains("Deine Privatsphäre") && words.contains("Zustimmen"));
    assertFalse(words.toString(), words.toString().contains("notice."));

    Screens.consent(landing, "io.didomi.dialog.CONSENT_POPUP", R.id.agreeButton);
    Didomi sdk = Didomi.getInstance();
    assertEquals(Boolean.TRUE, sdk.getUserConsentStatusForPurpose("custom_performance_individualised"));
    assertEquals(Boolean.TRUE, sdk.getUserConsentStatusForPurpose("custom_social_media"));
    // FALSE, not null, is expected, so agreeing must record an explicit refusal for these two
    // purposes.
    assertEquals(Boolean.FALSE, sdk.getUserConsentStatusForPurpose("custom_performance_anonymized"));
    assertEquals(Boolean.FALSE, sdk.getUserConsentStatusForPurpose("custom_performance_pseudonimized"));
  }
}
