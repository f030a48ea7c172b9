/*
 * Supplies behaviour shared by the app's screens. On creation, and again whenever consent changes,
 * it reads consent to switch crash reporting, Facebook SDK auto event logging and the
 * presenterReady analytics gate. The injected NFC reader runs between onResume and onPause; a
 * detected tag logs an event, reports the tag's location and opens the business card screen. Every
 * startActivityForResult call passes through the login router, which may return a login intent
 * launched under request 102; onActivityResult then resumes, redirects or abandons that request.
 * The injected fields stay null until ActivityInjector fills them, and sendScreenName,
 * getSessionKey, checkSession and startActivityForResult use them without a null check.
 */
package com.landalia.mobile.tool_id_new.base;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.FacebookSdk;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.token.LoginRouter;
import com.landalia.mobile.tool_id_new.common.LandaliaApplication;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.network.ConnectivityListener;
import com.landalia.mobile.tool_id_new.common.network.ConnectivityWatcher;
import com.landalia.mobile.tool_id_new.common.analytics.AnalyticsReporter;
import com.landalia.mobile.tool_id_new.common.service.location.LocationHelper;
import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.common.upload.ReportApi;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.util.LocaleHelper;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.di.component.ActivityComponent;
import com.landalia.mobile.tool_id_new.component.ToolComponent;
import com.landalia.mobile.tool_id_new.di.factory.ComponentProviders;
import com.landalia.mobile.tool_id_new.di.factory.PresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProviderModule;
import com.landalia.mobile.tool_id_new.di.factory.ProvidersModule;
import com.landalia.mobile.tool_id_new.di.factory.ScreenModule;
import com.landalia.mobile.tool_id_new.feature.consent.DidomiConsentManager;
import com.landalia.mobile.tool_id_new.module.businesscard.ui.BusinessCardActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.launcher.LauncherActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.login.LoginActivity;
import com.landalia.nfc.NfcListener;
import com.landalia.nfc.NfcReader;
import com.landalia.nfc.model.NfcTagData;
import com.microsoft.appcenter.crashes.Crashes;

/*
 * Common base for the app's activities: NFC tag handling, consent-driven
 * analytics and crash settings, toolbar helpers and login routing.
 */
public abstract class BaseActivity extends AppCompatActivity implements
		NfcListener, ConnectivityListener, DidomiConsentManager.ConsentChangedListener {

	/**
	 * Public so ActivityInjector can assign them; each stays null until its inject call runs.
	 */
	@Nullable
	public ReportApi locationRecorder;
	@Nullable
	public ConnectivityWatcher sessionTracker;
	@Nullable
	public Settings2 deviceStore;
	@Nullable
	public NfcReader nfcListener;
	@Nullable
	public AnalyticsReporter tagRecorder;
	@Nullable
	public LoginRouter appComponent;

	/**
	 * Cached after the first location lookup returns; while set, later tags report against it
	 * without a new lookup.
	 */
	private Location lastLocation;
	/**
	 * Created lazily by the first showLoading call and reused after that.
	 */
	private LinearLayout loadingDialog;

	/**
	 * Set when a login screen is launched under request 101 and cleared when that result returns,
	 * so repeated redirects launch only one login screen.
	 */
	private boolean loginRedirectPending = false;
	/**
	 * Only stored and returned through its getter and setter here.
	 */
	private int requestedAction;

	private  DidomiConsentManager consentManager;
	private boolean nfcScanEnabled = true;
	/**
	 * While true, onBackPressed ignores the press.
	 */
	protected boolean backPressBlocked = false;
	/**
	 * True when anonymized performance data is not refused; onLogoutComplete applies it to crash
	 * reporting.
	 */
	private boolean crashFlag = false;
	/**
	 * Gates every send* analytics method, which return silently while this is false. Starts false
	 * and becomes true once consent loads with performance statistics agreed (isPerformanceRefused false).
	 */
	private boolean presenterReady = false;

	@CallSuper
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The manager must exist before loadSessionState uses it; this activity is also its
		// listener, so consent changes call onConsentChanged and reload the flags.
		consentManager = new DidomiConsentManager(this,this);

		loadSessionState();
	}

	@CallSuper
	@Override
	protected void onDestroy() {
		// Releases the manager created in onCreate before the activity itself is torn down.
		consentManager.release();
		super.onDestroy();
	}

	@Override
	public void onConsentChanged() {
		loadSessionState();
	}

	private void loadSessionState() {

		// On success, both flags are set from consent before they are applied. On failure, the
		// error is logged and crash settings are applied with whatever crashFlag already holds,
		// which is false until a load succeeds.
		consentManager.createConsentObservable()
				.subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
					@Override
					public void onComplete() {

						crashFlag = !consentManager.isAnonymizedPerformanceRefused();
						presenterReady = !consentManager.isPerformanceRefused();

						// The social-media consent switches Facebook SDK auto event logging
						// through the single-argument showLoading.
						showLoading(consentManager.isSocialMediaEnabled());
						onLogoutComplete();
					}

					@Override
					public void onError(Throwable throwable) {
						timber.log.Timber.e(throwable);
						onLogoutComplete();
					}
				});
	}
	protected void startTracking() {

			// Opens the consent manager's preferences screen.
			consentManager.openConsentPreferences();

	}

	protected void stopTracking() {

		// Resets the consent stored by the consent manager.
		consentManager.resetConsent();
	}

	/**
	 * Only toggles Facebook SDK automatic app event logging; it shows no view.
	 */
	private void showLoading (boolean switchLogging)
	{
		FacebookSdk.setAutoLogAppEventsEnabled(switchLogging);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The reader runs only while the activity is in the foreground; onPause stops it.
		if (nfcListener != null)
			nfcListener.start(this);
	}

	@NonNull
	public ActivityComponent.Builder buildActivityComponent() {
		// Each call builds a fresh set of modules and attaches the application's component.
		return ActivityComponent.builder()
				.applicationModule(new ScreenModule(this))
				.networkModule(new PresenterFactory())
				.uiModule(new ProviderModule())
				.storageModule(new ComponentProviders())
				.repositoryModule(new ProvidersModule(this))
				.applicationComponent(((LandaliaApplication) getApplication()).getComponent());
	}

	@NonNull
	public ToolComponent.Builder buildComponentWithApp() {
		LandaliaApplication landaliaApplication = (LandaliaApplication) getApplication();
		// Builds the application's user component first if none exists yet, so it can serve as the
		// dependency below.
		if (landaliaApplication.getUserComponent() == null)
			landaliaApplication.buildUserComponent();
		return ToolComponent.builder()
				.setServiceModule(new ScreenModule(this))
				.setApiModule(new PresenterFactory())
				.setUiModule(new ProviderModule())
				.setCacheModule(new ComponentProviders())
				.setDataModule(new ProvidersModule(this))
				.setComponentDependency(landaliaApplication.getUserComponent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		String action = intent.getAction();
		// Only the NDEF and TECH discovered NFC actions reach the reader; a blank or any other
		// action is ignored.
		if (StringUtils.isNotBlank(action)) {
			boolean isDispatchId = NfcAdapter.ACTION_NDEF_DISCOVERED
					.equals(action)
					|| NfcAdapter.ACTION_TECH_DISCOVERED.equals(action);
			if (isDispatchId) {
				if (nfcListener != null) {
					nfcListener.handleIntent(intent);
				}
			}
		}
	}

	// Blocks or allows handling of NFC scans on this screen
	protected void setNfcScanEnabled(boolean enabled) {
		this.nfcScanEnabled = enabled;
	}

	@Override
	public void onTagDetected(@Nullable NfcTagData tagData) {
		// When scanning is switched off, the tag is logged and dropped with no event and no
		// navigation.
		if (!nfcScanEnabled) {
			timber.log.Timber.d("NFC Scan block on : " + getLocalClassName());
			return;
		}

		if (tagData != null) {
			String mCode = String.valueOf(tagData.getMaterialCode());
			// Leading zeros are stripped from the serial number, so "00451" becomes "451".
			String sNo = StringUtils.stripLeadingZeros(String.valueOf(tagData.getSerialNumber()));
			if (StringUtils.isNotBlank(mCode)
					&& StringUtils.isNotBlank(sNo)) {
				// Dropped silently when the presenterReady gate is closed.
				sendEventWithValue("identification",
						"scan_nfc_tool", mCode);

				// Report the tag location, fetching the last known location first if needed
				if (lastLocation != null) {
					// The barcode joins both parts, so material 2000 with serial 451 gives
					// "TID-2000-451".
					showCountry("TID-" + mCode + "-" + sNo);
				} else {
					// The callback caches the location in lastLocation before reporting, so later
					// tags skip this lookup.
					LocationHelper.getLastLocation(getApplicationContext(), (loc) -> recordTagLocation(mCode, sNo, loc));
				}

				// The business card opens right away with source "NFC"; it does not wait for the
				// location report.
				BusinessCardActivity
						.startBusinessCard(this, mCode, sNo, "NFC");
			}
		}
	}

	private void recordTagLocation(String mCode, String sNo, Location loc) {
		lastLocation = loc;
		showCountry("TID-" + mCode + "-" + sNo);
	}

	private void showCountry(String barcode) {
		// Nothing is reported when there is no location yet, no recorder has been injected, or the
		// barcode is blank.
		if (lastLocation != null && locationRecorder != null && StringUtils.isNotBlank(barcode)) {
			locationRecorder.reportLocation(lastLocation, barcode);
		}
	}

	@Nullable
	protected String getSessionKey() {
		// Requires deviceStore to be injected; returns the stored email.
		return deviceStore.getEmail();
	}

	@Override
	public void onError(int errorCode) {
		// Codes 1 and 2 show the generic scan-error dialog, 3 and 4 show nothing, and any other
		// code shows the second message with no title.
		switch (errorCode) {
		case 1:
		case 2:
			DialogUtils
					.showDialog(
							this,
							new ToolCredentials(
									getString(R.string.title_error_nfc_scan_generic),
									getString(R.string.msg_error_nfc_scan_generic),
									getString(R.string.ok_button_text)));
			break;

		case 3:
		case 4:
			// no dialog for these codes
			break;

		default:
			DialogUtils
					.showDialog(
							this,
							new ToolCredentials(null,
									getString(R.string.msg_error_nfc_scan_non_landalia_tool),
									getString(R.string.ok_button_text)));
			break;
		}
	}

	private void onLogoutComplete() {
		// A true crashFlag enables crash reporting and always sends reports; false disables it and
		// sends none.
		Crashes.setEnabled(crashFlag);
		Crashes.notifyUserConfirmation(crashFlag ? Crashes.ALWAYS_SEND : Crashes.DONT_SEND);
	}

	@Override
	public void onState(int state) {

	}

	@Override
	public void onDisconnected() {

	}


	protected boolean isLoginRequest(int requestCode) {
		// True for exactly the two request values that onLoginResult maps to a login redirect.
		return requestCode == 90
				|| requestCode == 91;
	}

	/**
	 * Hook run from onActivityResult when request 101 returns result 70.
	 */
	protected void onLoginSuccess() {

	}

	/**
	 * Hook run from onActivityResult when request 101 returns result 71 or 72.
	 */
	protected void onLoginFailure() {

	}

	/**
	 * The first call inflates the loading layout and adds it over the screen's content; every call
	 * shows it until hideLoading.
	 */
	public void showLoading ()
	{
		if (loadingDialog == null) {
			loadingDialog = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_loading, null);
			addContentView(loadingDialog, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		loadingDialog.setVisibility(View.VISIBLE);
	}

	public void hideLoading ()
	{
		// Does nothing if showLoading has never been called.
		if (loadingDialog != null)
			loadingDialog.setVisibility(View.GONE);
	}

	@CallSuper
	public void onBackPressed() {

		// While blocked, the press is swallowed and the screen stays open.
		if (!backPressBlocked)
			super.onBackPressed();
	}

	public void hideKeyboard() {
		final InputMethodManager inputMethodManager = (InputMethodManager)
				getSystemService(INPUT_METHOD_SERVICE);
		final View focusView = getCurrentFocus();
		// Hides the keyboard only when some view holds focus.
		if (focusView != null && inputMethodManager != null) {
			inputMethodManager.hideSoftInputFromWindow(
					focusView.getWindowToken(), 0);
		}
	}

	public void hideKeyBoard(View v) {

		// A null view does nothing. Otherwise the keyboard is hidden for the focused view and then
		// for v's own window, which also covers a v that is not focused.
		if (v == null)
			return;

		hideKeyboard();

		InputMethodManager imm = (InputMethodManager)v.getContext().
				getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// The base context is wrapped before super receives it, so every resource lookup in this
		// activity resolves in the saved language.
		LocaleHelper localeHelper = new LocaleHelper(newBase);
		localeHelper.setLanguage(localeHelper.getCurrentLanguage());
		super.attachBaseContext(localeHelper.createLocalizedContext());
	}

	public void applyToolbar(Toolbar toolbar, boolean showBackHC,
			String toolbarTitle) {
		setSupportActionBar(toolbar);
		final ActionBar ab = getSupportActionBar();

		if (ab != null) {
			ab.setDisplayHomeAsUpEnabled(showBackHC);
			// The action bar title is cleared so that only the custom toolbar_title view shows
			// text; a blank toolbarTitle leaves that view unchanged.
			ab.setTitle("");
		}

		if (StringUtils.isNotBlank(toolbarTitle)) {
			TextView title = toolbar.findViewById(R.id.toolbar_title);
			title.setText(toolbarTitle);
		}

	}

	public void applyToolbarWithSubtitle(Toolbar toolbar, boolean showBackHC,
										 String toolbarTitle, String subtitleTitle) {

		// A blank subtitle is cleared and hidden with GONE so it takes no space; otherwise it is
		// set and shown.
		applyToolbar(toolbar, showBackHC, toolbarTitle);

		if (toolbar != null) {
			TextView subtitle = toolbar.findViewById(R.id.toolbar_subtitle_text_view);
			if (subtitle != null) {
				if (StringUtils.isNotBlank(subtitleTitle)) {
					subtitle.setText(subtitleTitle);
					subtitle.setVisibility(View.VISIBLE);
				} else {
					subtitle.setText("");
					subtitle.setVisibility(View.GONE);
				}
			}
		}

	}

	public void sendScreenName(String screen) {
		// While the gate is closed, any input returns quietly; a blank screen name throws
		// IllegalArgumentException only once the gate is open.
		if(!presenterReady)
			return;

		if (StringUtils.isNotBlank(screen)) {
			tagRecorder.sendScreen(screen, emptyExtras());
		} else {
			throw new IllegalArgumentException();
		}
	}

	public void sendEvent(String category, String action) {
		if(!presenterReady)
			return;

		if (!StringUtils.isNotBlank(category) || !StringUtils.isNotBlank(action))
			throw new IllegalArgumentException();

		// Posting to the UI thread lets callers send from any thread; sendEventNow itself skips
		// both the gate and the argument checks.
		runOnUiThread(() -> sendEventNow(category, action));
	}

	public void sendEventNow(String category, String action) {
		tagRecorder.sendEvent(category, action, "", emptyExtras());
	}

	public void sendEventWithValue(String category, String action, String value) {
		if(!presenterReady)
			return;

		if (!StringUtils.isNotBlank(category) || !StringUtils.isNotBlank(action)) {
			throw new IllegalArgumentException();
		}

		runOnUiThread(() -> sendEventWithValueNow(category, action, value));
	}

	private void sendEventWithValueNow(String category, String action, String value) {
		tagRecorder.sendEvent(category, action, value, emptyExtras());
	}

	public void sendTimedEvent(String category, String action, String value, long time) {
		if(!presenterReady)
			return;

		// Only category and action are checked; value may be blank.
		if (!StringUtils.isNotBlank(category) || !StringUtils.isNotBlank(action)) {
			throw new IllegalArgumentException();
		}

		runOnUiThread(() -> sendTimedEventNow(category, action, value, time));
	}

	private void sendTimedEventNow(String category, String action, String value, long time) {
		tagRecorder.sendEventWithValue(category, action, value, time, emptyExtras());
	}

	@NonNull
	private SparseArray<String> emptyExtras() {
		// Each call returns a new array holding one key, 21, mapped to an empty string.
		SparseArray<String> extras = new SparseArray<>();
		extras.put(21, "");
		return extras;
	}

	protected void onSessionPrepare() {
	}

	protected void onSessionPrepared() {
	}

	@CallSuper
	public void onLoginResult(int requestType) {
		// Request 91 redirects with 81, request 90 with 80, and any other value is ignored.
		if (requestType == 91) {
			redirectToLogin(81);
		} else if (requestType == 90) {
			redirectToLogin(80);
		}
	}

	protected void redirectToLogin(int requestType) {
		// Ignored while an earlier login launch is still waiting for its result.
		if (!loginRedirectPending) {
			loginRedirectPending = true;
			LoginActivity.launchForResult(this, 101,
					requestType);
		}
	}

	@CallSuper
	@Override
	public void onConnected() {
		// Every reconnect goes through checkSession, which acts only while the tracker is
		// listening.
		checkSession();
	}

	/**
	 * Stops listening for connectivity and runs the session setup if it was listening
	 */
	protected void checkSession() {
		// Requires sessionTracker to be injected. Listening is disabled before onSessionReady
		// runs, so later onConnected calls do not run the session setup again.
		if (sessionTracker.isListening()) {
			sessionTracker.disableListening();
			onSessionReady();
		}
	}

	protected void startIntentAndFinish(Intent intent) {
		// A null intent does nothing; otherwise the new screen starts, this one finishes, and the
		// transition animation is suppressed.
		if (intent != null) {
			startActivity(intent);
			finish();
			overridePendingTransition(0, 0);
		}
	}

	/**
	 * Called once the connection becomes available
	 */
	protected void onSessionReady() {
		// Calls the prepare hook, then the prepared hook; both are no-ops unless a subclass
		// overrides them.
		onSessionPrepare();
		onSessionPrepared();
	}


	@CallSuper
	@Override
	protected void onPause() {
		super.onPause();
		// Connectivity and NFC stop on pause, pairing with the reader start in onResume.
		if (sessionTracker != null) {
			sessionTracker.unregister();
		}
		if (nfcListener != null) {
			nfcListener.stop();
		}
		overridePendingTransition(0, 0);
	}

	@CallSuper
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 101 always clears the pending flag. Result 70 then calls the success hook, 71 or
		// 72 call the failure hook, and any other result only clears the flag.
		if (requestCode == 101) {
			loginRedirectPending = false;
			if (resultCode == 70) {
				onLoginSuccess();
			} else if (resultCode == 71
					|| resultCode == 72) {
				onLoginFailure();
			}
		} else if (requestCode == 102) {
			if (resultCode == 71) {
				// Result 71 sends the user to the landing screen unless this activity is already
				// the launcher or landing screen.
				if (!(this instanceof LauncherActivity) && !(this instanceof LandingActivity)) {
					LandingActivity.start(this);
					finish();
				}
			} else if (resultCode == 72) {
				// Result 72 starts the router's pending intent through super, so it bypasses the
				// routing done by the override below.
				super.startActivityForResult(appComponent.getPendingIntent(),
						appComponent.getRequestCode());
			} else {
				// Any other result lets the router resume the request it held back.
				appComponent.resumePendingRequest(this);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Starts the login screen first when the login router returns an intent for it,
	 * otherwise starts the requested intent.
	 */
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// Requires appComponent to be injected; a login intent goes out under request 102, which
		// ties its result to the branch in onActivityResult.
		Intent loginIntent = appComponent.routeToLogin(this, intent, -1);
		if (loginIntent != null) {
			super.startActivityForResult(loginIntent, 102);
		} else {
			super.startActivityForResult(intent, requestCode);
		}
	}

	public void startIntentNoResult(Intent intent) {
		// Calls super directly to bypass the login router; a negative request code means no result
		// is delivered.
		super.startActivityForResult(intent, -1);
	}

	public int getRequestedAction() {
		return requestedAction;
	}

	public void setRequestedAction(int actionCode) {
		requestedAction = actionCode;
	}

	public void setBackPressBlocked(boolean backPressBlocked) {
		this.backPressBlocked = backPressBlocked;
	}

}
