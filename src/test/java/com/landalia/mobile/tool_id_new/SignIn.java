package com.landalia.mobile.tool_id_new;

import static com.landalia.mobile.tool_id_new.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.login.LoginActivity;
import java.net.HttpURLConnection;
import java.net.URL;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Signs in as a user does: the Tasks tab's sign-in, the sign-in page of the back-end stand-in, its callback. */
public final class SignIn {

  private SignIn() {
  }

  /** Lets the app's requests to the back end finish and their results reach the screen. */
  public static void settle(Activity activity) throws InterruptedException {
    for (int i = 0; i < 50 && !activity.isFinishing() && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); i++) {
      Thread.sleep(100);
      idle();
    }
  }

  /** What the browser does with the sign-in page: the stand-in redirects to the app's callback. */
  public static String callbackFor(String authorizeUrl) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(authorizeUrl).openConnection();
    connection.setInstanceFollowRedirects(false);
    assertEquals(302, connection.getResponseCode());
    return connection.getHeaderField("Location");
  }

  /** The sign-in screen as the Tasks tab opens it; forResult says whether it was started for a result. */
  public static LoginActivity open(LandingActivity landing, boolean forResult) {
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

  public static void complete(LoginActivity login) throws Exception {
    WebView web = login.findViewById(R.id.login_web_view);
    String authorize = shadowOf(web).getLastLoadedUrl();
    assertNotNull(authorize);
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, callbackFor(authorize));
    settle(login);
  }

  /** From the first start to a signed-in user on the landing screen. */
  public static LandingActivity fromTheTasksTab() throws Exception {
    LandingActivity landing = Screens.startToLanding();
    complete(open(landing, true));
    return landing;
  }
}
