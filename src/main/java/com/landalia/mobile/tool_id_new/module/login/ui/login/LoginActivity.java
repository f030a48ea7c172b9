/*
 * Runs sign-in inside a WebView and turns the outcome into activity results or navigation.
 * onCreate injects the presenter and LoginWebViewClient. loadSessionState then reads refreshType
 * and isProactiveRefreshAction from the intent, sets the theme and loads the URL that
 * loginPresenter.getErrorMessage builds for that refresh type. LoginWebViewClient passes the
 * authorization code to showCountry and reports page loads, errors and logout back here, and the
 * presenter answers with onLoginComplete or onLoginFailure. Result codes are 70 on success and 72
 * on failure when a caller waits for a result, 71 on an unblocked back press and 73 on logout.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.LandaliaApplication;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;

public class LoginActivity extends BaseActivity implements LoginContract.View2 {

  LoginContract.Presenter loginPresenter;
  LoginWebViewClient webViewClient;

  @BindView(R.id.progress_frame_layout) FrameLayout progressBarFrameLayout;
  @BindView(R.id.login_web_view) WebView loginWebView;
  @BindView(R.id.login_layout) FrameLayout frameLayout;

  private int refreshType;
  /**
   * When refreshType is not 83, this picks between a spinner over a transparent page and a fully
   * hidden page.
   */
  private boolean proactiveRefresh = false;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    buildActivityComponent().build().inject(this);
    loadSessionState();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  public void loadSessionState() {
    if (getIntent() != null) {
      // 83 is used when the extra is absent.
      refreshType = getIntent().getIntExtra("refreshType", 83);
      proactiveRefresh = getIntent().getBooleanExtra("isProactiveRefreshAction", false);
    }
    // 83 is the default refresh type and shows the full login page
    if (refreshType != 83) {
      // The theme is set before setContentView so it applies to the inflated layout.
      setTheme(R.style.AppsTheme_Landalia_Transparent);
    } else {
      sendScreenName("User Login Screen");
      setTheme(R.style.AppsTheme_Landalia);
    }
    setContentView(R.layout.activity_login);
    ButterKnife.bind(this);
    setNfcScanEnabled(false);
    showLoading();
    // 82 finishes without loading the login page
    if (refreshType != 82) {
      // The presenter returns the authorize URL for this refresh type, and configureWebView loads
      // it.
      configureWebView(loginPresenter.getErrorMessage(refreshType));
    } else {
      finish();
    }
  }

  @Override public void dismissDialog() {
    hideLoading();
    // hideLoading may block back presses for the full login page, so the block is lifted after it.
    setBackPressBlocked(false);
  }

  public void showCountry(String code) {
    loginPresenter.authenticate(code);
  }

  @Override public void showLoading() {
    if (progressBarFrameLayout != null) {
      progressBarFrameLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override public void hideLoading() {
    // On a nonce login page the full page is shown first; that also turns the spinner on, and the
    // next step turns it off again.
    if (loginWebView.getUrl().contains("login?nonce") || loginWebView.getUrl()
        .contains("login-huat?nonce")) {
      emptyExtras();
    }
    if (progressBarFrameLayout != null) {
      progressBarFrameLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Dismissing this dialog finishes the activity through onDialogDismissed, whatever refreshType
   * is passed.
   */
  public void showGenericError(int refreshType) {
    showErrorDialog(new ToolCredentials(getString(R.string.general_error_title),
        getString(R.string.error_generic_server_msg), null, null));
  }

  @Override public void onLoginComplete() {
    // getCallingActivity is non-null only when this screen was started for a result, and then the
    // screen returns 70. Otherwise it clears the user component and opens the landing screen.
    if (getCallingActivity() != null) {
      LoginActivity.this.setResult(70);
      LoginActivity.this.finish();
    } else {
      ((LandaliaApplication) getApplication()).clearUserComponent();
      LandingActivity.start(LoginActivity.this);
    }
  }

  @Override public void onLoginFailure(int refreshType) {
    setBackPressBlocked(false);
    // Callers waiting for a result get 72, and a standalone screen shows a generic error dialog
    // instead.
    if (getCallingActivity() != null) {
      LoginActivity.this.setResult(72);
      LoginActivity.this.finish();
    } else {
      showGenericError(refreshType);
    }
  }

  private void configureWebView(String message) {
    timber.log.Timber.d(message);
    // JavaScript and third-party cookies are enabled for the sign-in page.
    loginWebView.getSettings().setJavaScriptEnabled(true);
    loginWebView.setWebViewClient(webViewClient);
    loginWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    loginWebView.getSettings().setDisplayZoomControls(false);
    WebView.setWebContentsDebuggingEnabled(false);
    CookieManager.getInstance().setAcceptThirdPartyCookies(loginWebView, true);
    // A blank URL leaves the WebView empty, but the layout below is still set up.
    if (StringUtils.isNotBlank(message)) {
      loginWebView.loadUrl(message);
    }
    // Type 83 shows the full white page. Other types show a spinner over an invisible page when
    // the launch is proactive, or hide the layout completely when it is not.
    if (refreshType == 83) {
      emptyExtras();
    } else {
      if (proactiveRefresh) {
        showTransparentLoginPage();
      } else {
        hideLoginPage();
      }
    }
  }

  /**
   * Shows the full login page on white and blocks back presses until dismissDialog lifts the
   * block.
   */
  public void emptyExtras() {
    frameLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
    loginWebView.setVisibility(View.VISIBLE);
    progressBarFrameLayout.setVisibility(View.VISIBLE);
    frameLayout.setVisibility(View.VISIBLE);
    setBackPressBlocked(true);
  }

  /**
   * Keeps the page invisible over a transparent background with only the spinner showing, and
   * blocks back presses.
   */
  public void showTransparentLoginPage() {
    frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    loginWebView.setVisibility(View.INVISIBLE);
    progressBarFrameLayout.setVisibility(View.VISIBLE);
    frameLayout.setVisibility(View.VISIBLE);
    setBackPressBlocked(true);
  }

  /**
   * Hides the whole layout and leaves the back-press block as it was.
   */
  public void hideLoginPage() {
    frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    frameLayout.setVisibility(View.GONE);
  }

  @Override public void showErrorDialog(ToolCredentials message) {
    DialogUtils.showDialog(this, message, dialog -> onDialogDismissed(dialog));
  }

  private void onDialogDismissed(DialogInterface dialog) {
    if (dialog != null) {
      dialog.dismiss();
    }
    finish();
  }

  @Override public void showError(int toastText, int titleText) {
  }

  @Override public Context getContext() {
    return this;
  }

  /**
   * Without isProactiveRefreshAction, a refreshType other than 83 hides the page entirely.
   */
  public static void launchForResult(BaseActivity activity, int requestCode,
      int refreshType) {
    if (activity != null) {
      Intent intent = new Intent(activity, LoginActivity.class);
      intent.putExtra("refreshType", refreshType);
      activity.startActivityForResult(intent, requestCode);
    }
  }

  /**
   * No refreshType extra is set, so 83 applies. With no extras at all, a back press does not clear
   * the session.
   */
  public static void launch(BaseActivity loginActivity, int loggedInRequestCode) {
    if (loginActivity != null) {
      loginActivity.startActivityForResult(new Intent(loginActivity, LoginActivity.class),
          loggedInRequestCode);
    }
  }

  /**
   * Marks the launch as proactive, so types other than 83 show the spinner overlay.
   */
  public static Intent createIntent(Context context, int refreshType) {
    Intent intent =  new Intent(context, LoginActivity.class);
    intent.putExtra("refreshType", refreshType);
    intent.putExtra("isProactiveRefreshAction", true);
    return intent;
  }

  /**
   * Cookies are removed and flushed to storage before the presenter clears the stored session.
   */
  private void clearSession() {
    CookieManager.getInstance().removeAllCookies(null);
    CookieManager.getInstance().flush();
    loginPresenter.resetSession();
  }

  @Override public void onBackPressed() {
    // backPressBlocked comes from BaseActivity. When it is set, only the session clear and result
    // 71 are skipped, and super.onBackPressed runs either way.
    if (!backPressBlocked) {
      if (getIntent().getExtras() != null) {
        clearSession();
      }
      setResult(71);
    }
    super.onBackPressed();
  }

  /**
   * Called by LoginWebViewClient when a logout page finishes loading.
   */
  public void onLogout() {
    clearSession();
    setResult(73);
    finish();
  }
}
