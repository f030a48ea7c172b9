/*
 * Builds the screen-level objects of the dependency graph from one screen object. Each public
 * constructor funnels into the private one, which settles the context once. The package-private
 * provide methods are then read by the factories of this package, as ScreenExtraFactory reads
 * provideExtra. Most methods only cast the stored screen to the interface asked for, while several
 * others build a new object on each call, some from arguments the graph passes in rather than from
 * the screen.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.landalia.mobile.tool_id_new.common.network.ConnectivityListener;
import com.landalia.mobile.tool_id_new.common.network.ConnectivityMonitor;
import com.landalia.mobile.tool_id_new.common.network.ConnectivityWatcher;
import com.landalia.mobile.tool_id_new.common.ui.CommonUi;
import com.landalia.mobile.tool_id_new.common.ui.ble.permission.BlePermissionHelper;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestContracts;
import com.landalia.mobile.tool_id_new.common.util.ConfigHolder;
import com.landalia.mobile.tool_id_new.feature.decomission.ui.DecommissionManager;
import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.decoder.ScanManager;
import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui.ScanContract;
import com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation.BleActivateContract.BleActivateView;
import com.landalia.mobile.tool_id_new.module.businesscard.ui.BusinessCardContract;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingContract.LandingView;
import com.landalia.mobile.tool_id_new.module.landing.ui.contactus.ContactUsContract.ContactUsView;
import com.landalia.mobile.tool_id_new.module.landing.ui.filter.FilterContract.SingleSelectionView;
import com.landalia.mobile.tool_id_new.module.landing.ui.filter.MultipleSelectionContract;
import com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserwalkthrough.WalkThroughContract.ContractView;
import com.landalia.mobile.tool_id_new.module.landing.ui.scan.BleScanContract.BleScanView;
import com.landalia.mobile.tool_id_new.module.landing.ui.scan.NfcContract;
import com.landalia.mobile.tool_id_new.module.landing.ui.task.TaskContract;
import com.landalia.mobile.tool_id_new.module.landing.ui.toollist.ToolListContract;
import com.landalia.mobile.tool_id_new.module.login.locale.service.OptionsProvider;
import com.landalia.mobile.tool_id_new.module.login.ui.eula.EulaContract.EulaView;
import com.landalia.mobile.tool_id_new.module.login.ui.launcher.LauncherContract.LauncherView;
import com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleAdapter;
import com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleSelectionContract;
import com.landalia.mobile.tool_id_new.module.login.ui.login.LoginActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.login.LoginWebViewClient;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist.AddressListContract.AddressListView;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist.ContactListContract.ContactListView;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.share.ShareContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto.HowToContract.HowToView;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.serviceinfo.ServiceInfoContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo.ToolInfoContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolpersonalisation.ToolPersonalisationContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150UsageInfoContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.ToolUsageContract.ToolUsageListener;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.TroubleshootContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.UsageHistoryContract;
import com.landalia.mobile.tool_id_new.token.LoginRouter;
import com.landalia.mobile.tool_id_new.token.TokenExpiryPreferences;
import com.landalia.nfc.NfcReader;

/**
 * Screen-scoped module. It holds the screen it was made for (an activity, a fragment or a view)
 * and hands that screen out as each screen's View interface; the cast fails with
 * ClassCastException when a binding is asked of a screen that does not implement it. The
 * optional extra is the selection type or option key the screen was opened with.
 */
public class ScreenModule {

  /**
   * Untyped, so one module serves every screen; its type is checked only when a provide method
   * casts it.
   */
  private final Object screen;

  /**
   * Passed to the BLE permission helper and the connectivity monitor; it can be null, as worked
   * out in the private constructor.
   */
  private final Context context;

  /**
   * Null unless the module was made with the two-argument constructor.
   */
  private final String extra;

  /**
   * Null unless one of the three-argument constructors was used; createBleManager then falls back
   * to the screen.
   */
  private final BlePermissionHelper.BlePermissionCallback permissionCallback;

  /**
   * The screen is also the context here only when it is a Context itself, such as an activity.
   */
  public ScreenModule(Object screen) {
    this(screen, null, null, null);
  }

  /**
   * The extra is the option key or selection type, e.g. "COUNTRY" or "LANGUAGE".
   */
  public ScreenModule(Object screen, String extra) {
    this(screen, null, extra, null);
  }

  /**
   * A null context falls back to the screen when the screen is a Context.
   */
  public ScreenModule(Object screen, Context context, BlePermissionHelper.BlePermissionCallback permissionCallback) {
    this(screen, context, null, permissionCallback);
  }

  /**
   * For a view: its context comes first, then the view itself and its permission callback.
   */
  public ScreenModule(Context context, View screen, BlePermissionHelper.BlePermissionCallback permissionCallback) {
    // A View is not a Context, so its context must be passed here for the permission helper and
    // the connectivity monitor to get one.
    this(screen, context, null, permissionCallback);
  }

  /**
   * Every public constructor ends here, so the context fallback is decided in one place.
   */
  private ScreenModule(Object screen, Context context, String extra,
      BlePermissionHelper.BlePermissionCallback permissionCallback) {
    this.screen = screen;
    // For example, new ScreenModule(activity) uses the activity as context, while new
    // ScreenModule(fragment) with no context leaves it null.
    this.context = context != null ? context : screen instanceof Context ? (Context) screen : null;
    this.extra = extra;
    this.permissionCallback = permissionCallback;
  }

  /**
   * Lets a binding take the screen without committing to any of its interfaces.
   */
  Object provideScreen() {
    return screen;
  }

  /**
   * Null for screens opened without an option key or selection type.
   */
  String provideExtra() {
    return extra;
  }

  AddressListView provideAddressList() {
    return (AddressListView) screen;
  }

  BleActivateView provideBleActivation() {
    return (BleActivateView) screen;
  }

  /**
   * The helper reports to the permission callback given at construction, or to the screen.
   */
  BlePermissionHelper createBleManager() {
    // The cast to the callback type runs only when no callback was given, so a screen without that
    // interface fails here with ClassCastException rather than at construction.
    return new BlePermissionHelper(context, permissionCallback != null ? permissionCallback
        : (BlePermissionHelper.BlePermissionCallback) screen);
  }

  BusinessCardContract.View2 provideBusinessCard() {
    return (BusinessCardContract.View2) screen;
  }

  ContactListView provideContactList() {
    return (ContactListView) screen;
  }

  ContactUsView provideContactUs() {
    return (ContactUsView) screen;
  }

  DD150UsageInfoContract.View2 provideDd150ToolUsage() {
    return (DD150UsageInfoContract.View2) screen;
  }

  DecommissionManager createDecommissionView(OptionsProvider optionsProvider,
      FirebaseRemoteConfig remoteConfig, SharedPreferences sharedPreferences) {
    // Nothing here comes from the screen; the three dependencies are supplied by the graph, and a
    // new manager is made on each call.
    return new DecommissionManager(optionsProvider, remoteConfig, sharedPreferences);
  }

  ScanManager.Listener provideDmcScanResult() {
    return (ScanManager.Listener) screen;
  }

  ScanContract.View2 provideDmcScan() {
    return (ScanContract.View2) screen;
  }

  EulaView provideEula() {
    return (EulaView) screen;
  }

  HowToView provideHowTo() {
    return (HowToView) screen;
  }

  LandingView provideLanding() {
    return (LandingView) screen;
  }

  SingleSelectionView provideFilter() {
    return (SingleSelectionView) screen;
  }

  MultipleSelectionContract.MultipleSelectionView provideMultipleFilter() {
    return (MultipleSelectionContract.MultipleSelectionView) screen;
  }

  BleScanView provideScanView() {
    return (BleScanView) screen;
  }

  NfcContract.NfcView provideNfcView() {
    return (NfcContract.NfcView) screen;
  }

  LauncherView provideLauncher() {
    return (LauncherView) screen;
  }

  ToolUsageListener provideLegacyToolUsage() {
    return (ToolUsageListener) screen;
  }

  LocaleSelectionContract.View2 provideLocaleSelectionDetail() {
    return (LocaleSelectionContract.View2) screen;
  }

  LocaleAdapter provideLocaleSelection() {
    // A new adapter on each call, not tied to the screen.
    return new LocaleAdapter();
  }

  LoginActivity provideLoginActivity() {
    // Casts to the concrete login activity class, so this binding only works when the module was
    // made for that activity.
    return (LoginActivity) screen;
  }

  LoginWebViewClient createLoginPresenter(LoginActivity loginActivity) {
    // Wraps the activity the graph passes in, not the stored screen.
    return new LoginWebViewClient(loginActivity);
  }

  ToolPersonalisationContract.ToolPersonalisationView provideToolPersonalisation() {
    return (ToolPersonalisationContract.ToolPersonalisationView) screen;
  }

  TroubleshootContract.View2 provideTroubleshooting() {
    return (TroubleshootContract.View2) screen;
  }

  /**
   * The usage-history screen is handed out as its host interface, not as a View contract like the
   * others.
   */
  UsageHistoryContract.ActivityHost provideUsageHistory() {
    return (UsageHistoryContract.ActivityHost) screen;
  }

  ContractView provideFirstTimeWalkthrough() {
    return (ContractView) screen;
  }

  ShareContract.View2 provideAccuracyCheckShare() {
    return (ShareContract.View2) screen;
  }

  ServiceInfoContract.View provideServiceInfo() {
    return (ServiceInfoContract.View) screen;
  }

  ServiceRequestContracts.ServiceRequestView provideServiceRequestButton() {
    return (ServiceRequestContracts.ServiceRequestView) screen;
  }

  TaskContract.TaskView provideTask() {
    return (TaskContract.TaskView) screen;
  }

  ToolInfoContract.ToolInfoView provideToolInfo() {
    return (ToolInfoContract.ToolInfoView) screen;
  }

  ToolListContract.ToolListNavigator provideToolListNavigator() {
    return (ToolListContract.ToolListNavigator) screen;
  }

  /**
   * The reader reads tags for the screen's activity while that activity is in the foreground.
   */
  NfcReader provideNfcReader() {
    // The screen must be an Activity; a fragment or a view fails here with ClassCastException.
    return new NfcReader((Activity) screen);
  }

  /**
   * The monitor reports connectivity changes to the screen.
   */
  ConnectivityWatcher provideConnectivityWatcher() {
    // The screen must implement ConnectivityListener; the context may be null when the screen is
    // not a Context and none was given.
    return new ConnectivityMonitor(context, (ConnectivityListener) screen);
  }

  CommonUi provideCommonUi() {
    // A new instance on each call; it keeps no state of its own.
    return new CommonUi();
  }

  LoginRouter provideLoginRouter(TokenExpiryPreferences tokenPreferences, ConfigHolder configHolder) {
    // Both arguments come from the graph, and a new router is made on each call.
    return new LoginRouter(tokenPreferences, configHolder);
  }
}
