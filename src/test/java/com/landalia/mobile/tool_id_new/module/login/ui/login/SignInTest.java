package com.landalia.mobile.tool_id_new.module.login.ui.login;

import static com.landalia.mobile.tool_id_new.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.common.LandaliaApplication;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.launcher.LauncherActivity;
import java.net.HttpURLConnection;
import java.net.URL;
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
    return ((LandaliaApplication) RuntimeEnvironment.getApplication()).getComponent().getConnectivity();
  }

  /** Lets the app's requests to the back end finish and their results reach the screen. */
  private static void settle(Activity activity) throws InterruptedException {
    for (int i = 0; i < 50 && !activity.isFinishing() && ShadowDialog.getLatestDialog() == null; i++) {
      Thread.sleep(100);
      idle();
    }
  }

  /** What the browser does with the sign-in page: the stand-in redirects to the app's callback. */
  private static String callbackFor(String authorizeUrl) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(authorizeUrl).openConnection();
    connection.setInstanceFollowRedirects(false);
    assertEquals(302, connection.getResponseCode());
    return connection.getHeaderField("Location");
  }

  /** The sign-in screen as the Tasks tab opens it; forResult says whether it was started for a result. */
  private static LoginActivity openSignIn(LandingActivity landing, boolean forResult) {
    landing.findViewById(R.id.button_sign_in).performClick();
    idle();
    Intent intent = shadowOf(landing).getNextStartedActivityForResult().intent;
    assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    if (forResult) {
      shadowOf(login).setCallingActivity(landing.getComponentName());
    }
    idle();
    return login;
  }

  private static void signIn(LoginActivity login) throws Exception {
    WebView web = login.findViewById(R.id.login_web_view);
    String authorize = shadowOf(web).getLastLoadedUrl();
    assertNotNull(authorize);
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, callbackFor(authorize));
    settle(login);
  }

  @Test
  public void signInFromTheTasksTabStoresTheTokenAndLoadsTheCustomer() throws Exception {
    LoginActivity login = openSignIn(Screens.startToLanding(), true);
    signIn(login);

    assertEquals(70, shadowOf(login).getResultCode());
    assertFalse(session().getLicense().getAccessToken().isEmpty());
    assertEquals("1000001", session().getLicense().getCustomerId());
    // the contact read from the customer's records after sign-in
    assertEquals("Site manager", session().getLicense().getJobFunction());
  }

  @Test
  public void aCodeTheBackEndRejectsShowsTheErrorDialog() throws Exception {
    LoginActivity login = openSignIn(Screens.startToLanding(), false);
    WebView web = login.findViewById(R.id.login_web_view);
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
        "https://localhost/toolid-app/oauth_callback?code=forged&state=1");
    settle(login);

    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals(login.getString(R.string.error_generic_server_msg),
        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    assertNull(session().getLicense());
  }

  @Test
  public void logoutClearsTheSession() throws Exception {
    LandingActivity landing = Screens.startToLanding();
    signIn(openSignIn(landing, true));
    assertNotNull(session().getLicense());

    landing.onOptionsItemSelected(new RoboMenuItem(R.id.action_logout));
    idle();

    assertNull(session().getLicense());
    assertEquals(LauncherActivity.class.getName(),
        shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
  }
}
