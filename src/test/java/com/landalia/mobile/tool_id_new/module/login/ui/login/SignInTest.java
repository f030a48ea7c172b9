/*
 * Robolectric tests of sign-in, code rejection, logout and the expired-session login window. The
 * SignIn helper opens LoginActivity from a landing screen and completes the web sign-in, and
 * session() reads the application's AuthService, which holds the stored licence. The tests check
 * the licence's token, customer and contact after sign-in, its absence after a rejected code or a
 * logout, the result code 70 on success and the code challenge in each login page URL.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static com.landalia.mobile.tool_id_new.Screens.idle;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.SignIn;
import com.landalia.mobile.tool_id_new.common.LandaliaApplication;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.launcher.LauncherActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class SignInTest {

  private static AuthService session() {
    // The AuthService comes from the application's component through getConnectivity, and its
    // licence is the signed-in session; a null licence means signed out.
    return ((LandaliaApplication) RuntimeEnvironment.getApplication()).getComponent().getConnectivity();
  }

  @Test
  public void signInFromTheTasksTabStoresTheTokenAndLoadsTheCustomer() throws Exception {
    LoginActivity login = SignIn.open(Screens.startToLanding(), true);
    SignIn.complete(login);

    // A successful sign-in finishes LoginActivity with result code 70.
    assertEquals(70, shadowOf(login).getResultCode());
    assertFalse(session().getLicense().getAccessToken().isEmpty());
    assertEquals("1000001", session().getLicense().getCustomerId());
    // the contact read from the customer's records after sign-in
    assertEquals("Site manager", session().getLicense().getJobFunction());
  }

  private static String codeChallengeOf(LoginActivity login) {
    WebView web = login.findViewById(R.id.login_web_view);
    // The code_challenge query parameter is read from the last URL the login web view loaded.
    return Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("code_challenge");
  }

  @Test
  public void eachSignInPageHasItsOwnCodeChallengeAndSignInStillSucceeds() throws Exception {
    LandingActivity landing = Screens.startToLanding();
    // Two login screens are opened from the same landing screen; the first one's challenge is
    // compared with the second, and only the second is completed.
    String first = codeChallengeOf(SignIn.open(landing, true));
    LoginActivity login = SignIn.open(landing, true);

    assertNotNull(first);
    assertNotEquals(first, codeChallengeOf(login));
    SignIn.complete(login);
    assertEquals(70, shadowOf(login).getResultCode());
    assertFalse(session().getLicense().getAccessToken().isEmpty());
  }

  @Test
  public void aCodeTheBackEndRejectsShowsTheErrorDialog() throws Exception {
    LoginActivity login = SignIn.open(Screens.startToLanding(), false);
    WebView web = login.findViewById(R.id.login_web_view);
    // Calls the web view client directly with a callback URL carrying a code that the back end
    // rejects, the same way the web view would hand over a redirect.
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
        "https://localhost/toolid-app/oauth_callback?code=forged&state=1");
    SignIn.settle(login);

    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals(login.getString(R.string.error_generic_server_msg),
        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    // The rejected code leaves no licence stored.
    assertNull(session().getLicense());
  }

  @Test
  public void logoutClearsTheSession() throws Exception {
    LandingActivity landing = SignIn.fromTheTasksTab();
    assertNotNull(session().getLicense());

    landing.onOptionsItemSelected(new RoboMenuItem(R.id.action_logout));
    idle();

    // Logout clears the licence and starts the launcher.
    assertNull(session().getLicense());
    assertEquals(LauncherActivity.class.getName(),
        shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void aSignInForAnExpiredSessionRunsOverATransparentWindow() {
    LandingActivity landing = Screens.startToLanding();
    // as BaseActivity sends a screen whose request came back unauthorized
    LoginActivity.launchForResult(landing, 101, 80);
    // The intent launchForResult started is used to build the login screen as it would open.
    Intent refresh = shadowOf(landing).getNextStartedActivity();
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class, refresh).setup().get();
    // The window's decor view background is a ColorDrawable with a transparent color.
    assertEquals(Color.TRANSPARENT, ((ColorDrawable) login.getWindow().getDecorView().getBackground()).getColor());
  }
}
