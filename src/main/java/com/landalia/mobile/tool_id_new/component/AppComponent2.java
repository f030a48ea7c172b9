/*
 * Builds an object graph for the app's screens and one custom view, then fills their fields on
 * request. The constructor runs initialize and then initialize2, which create Provider objects in
 * dependency order. Most providers are wrapped in DoubleCheck, so the first get() builds the
 * object and later calls return that same instance for the life of this component. Objects that
 * live at application level, such as Context, Realm, Retrofit and schedulers, come from the parent
 * AppComponent through small adapter classes that ask the parent again on each get(). Each public
 * inject overload passes its target to a private injectMembers overload, which reads values from
 * the providers and writes them through injector helper classes.
 */
package com.landalia.mobile.tool_id_new.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.landalia.mobile.tool_id_new.base.ActivityInjector;
import com.landalia.mobile.tool_id_new.di.factory.ActivityModule;
import com.landalia.mobile.tool_id_new.di.factory.ApiModule;
import com.landalia.mobile.tool_id_new.di.factory.PresenterModule;
import com.landalia.mobile.tool_id_new.di.factory.ProvideAccuracyCalculatorFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideAccuracyCheckHistoryPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideAccuracyCheckHistoryViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideAccuracyCheckPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideAccuracyCheckUseCaseFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideAccuracyCheckViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideAccuracyEvaluatorFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideAccuracyHistoryFormatterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideAccuracyThresholdsFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideAccountRemoteDataSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideActivityLifecycleObserverFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideAddNewAddressPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideAddNewAddressViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideAddNewContactPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideAddNewContactViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideAddressCacheDataSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideAddressListPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideAddressListViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideAddressLocalDataSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideAddressRemoteDataSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideAddressRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideAddressUseCaseFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideAppRegionUseCaseFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideBleActivatePresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideBleActivateViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideBlePermissionHelperFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideBlePresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideBleStateCheckerFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideBleViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideCachePolicyFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideConnectionConfigFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideConnectionStateStoreFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideContactListPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideContactListViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideContactLocalDataSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideContactRemoteDataSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideContactRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideContactUsPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideContactUsViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideContactUseCaseFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideDD150UsageInfoPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideDD150UsageInfoSharePresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideDD150UsageInfoShareViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideDD150UsageInfoViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideDMCScanPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideDMCScanViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideDecodeCallbackFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideDecommissionManagerFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideDmcCodeParserFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideDmcDecoderFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideEulaPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideEulaViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideFirstTimeWalkThroughPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideFirstTimeWalkThroughViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideHistoryLocalDataSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideHistoryRemoteDataSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideHistoryRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideHistoryUseCaseFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideHowToPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideHowToViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideLaunchUseCaseFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideLauncherPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideLauncherViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideLocalToolStatusRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideLocaleAdapterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideLocaleCodeFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideLocaleSelectionPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideLocaleSelectionViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideLoginActivityFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideLoginPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideLoginStateUseCaseFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideLoginWebViewClientFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideMapPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideMapViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideNavigatorFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideNfcReaderFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideOrderSummaryPDFSharePresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideOrderSummaryPDFShareViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvidePdfCreatorFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvidePickupDeliveryPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvidePickupDeliveryViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideProductLocalDataSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideProductRemoteDataSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideProductRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideRegionUseCaseFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideRelatedProductsPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideRelatedProductsViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideRemoteToolStatusRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideRepairOrderLocalDataSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideRepairOrderRemoteDataSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideRepairOrderUseCaseFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideScanUseCaseFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideServiceEligibilityUseCaseFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideServiceRequestFormPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideServiceRequestFormViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideServiceRequestListPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideServiceRequestListViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideServiceRequestLocalDataSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideServiceRequestSubmissionPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideServiceRequestSubmissionViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideServiceRequestSummaryPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideServiceRequestSummaryViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideServiceRequestUseCaseFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideSessionUseCaseFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideSettingsPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideSettingsViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideShareHelperFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideSubmissionFormatterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideSubmissionLocalDataSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideSubmissionRemoteDataSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideSupportUseCaseFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideTechInfoPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideTechInfoViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideToolConnectionManagerFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideToolConnectionUseCaseFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideToolDashboardPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideToolDashboardViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideToolDetailLocalDataSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideToolDetailRemoteDataSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideToolDetailRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideToolInfoUseCaseFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideToolPersonalisationPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideToolPersonalisationViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideToolServiceRequestSubmitterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideToolStatusAssetReaderFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideToolStatusMapperFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideToolStatusRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideToolStatusUseCaseFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideToolSyncUseCaseFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideTroubleshootMapperFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideTroubleshootPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideTroubleshootViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideUsageHistoryInteractorFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideUsageHistoryPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideUsageHistoryViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideUsageLocalDataSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideUsageRemoteDataSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideUsageRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideUsageSyncRemoteSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideUsageSyncRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideUsageSyncUseCaseFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideUsageValueFormatterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideUserManagerFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProvideUserUseCaseFactory;
import com.landalia.mobile.tool_id_new.di.factory.RepositoryModule;
import com.landalia.mobile.tool_id_new.di.factory.UseCaseModule;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleCompositeView;
import com.landalia.mobile.tool_id_new.feature.decomission.ui.DecommissionCarouselActivity;
import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui.DMCScanActivity;
import com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation.BleActivateInstructionActivity;
import com.landalia.mobile.tool_id_new.module.common.ui.WebViewActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.contactus.ContactUsActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserdialog.FirstTimeDialogActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserwalkthrough.FirstTimeWalkThroughActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.scan.NFCScanInstructionActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.settings.SettingsActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.eula.EulaActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.launcher.LauncherActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleSelectionActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.login.LoginActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewaddress.AddNewAddressActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewcontact.AddNewContactActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist.AddressListActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist.ContactListActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.pickupdelivery.PickupDeliveryActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest.ServiceRequestFormActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist.ServiceRequestListActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.ServiceRequestSubmissionActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.share.OrderSummaryPDFShareActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsummary.ServiceRequestSummaryActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.ToolDashboardActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheck.AccuracyCheckActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.AccuracyCheckHistoryActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto.HowToActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.map.MapActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.relatedproducts.RelatedProductsActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.techinfo.TechInfoActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolpersonalisation.ToolPersonalisationActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150UsageInfoActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150UsageInfoShareActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.TroubleshootActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.UsageHistoryActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

/**
 * Component that wires the provider graph and injects the screens' dependencies.
 */
public final class AppComponent2 implements ActivityMembersInjector {
    /**
     * Adapter over the parent's trackingUseCase(), not memoized here. It feeds the session,
     * accuracy-check and history use-case factories. The injectMembers methods do not use it: they
     * call appComponent.trackingUseCase() directly. Both routes end at the same parent method.
     */
    private TrackingUseCaseProvider trackingUseCaseProvider;
    /**
     * Adapter over the parent's AppLifecycleTracker. It goes to two consumers: the session use
     * case and the activity lifecycle observer. Because the adapter is not wrapped in DoubleCheck,
     * each get() asks the parent again, so any sharing of the tracker depends on the parent.
     */
    private AppLifecycleTrackerProvider appLifecycleTrackerProvider;
    /**
     * Central use case of the graph. The login-state, support, launch, launcher, login,
     * service-request, service-request-list, submitter, tool-status and order-summary-share
     * factories all receive this same memoized provider, so they share one SessionUseCase per
     * component.
     */
    private Provider<com.landalia.mobile.tool_id_new.common.usecase.session.SessionUseCase> sessionUseCaseProvider;
    /**
     * Injected into every activity that takes the common base fields, and into the decommission
     * carousel. The first get() on a new component also builds SessionUseCase and the whole graph
     * under it, so the first screen injected pays that setup cost.
     */
    private Provider<com.landalia.mobile.tool_id_new.common.usecase.login.LoginStateUseCase> loginStateUseCaseProvider;
    /**
     * Comes from ActivityModule with no other inputs. It is memoized, so each screen injected
     * through this component receives the same reader instance.
     */
    private Provider<com.landalia.nfc.NfcReader> nfcReaderProvider;
    /**
     * Built from the lifecycle tracker and the network monitor adapters. Like the other base
     * fields, one instance is created and then reused for every activity this component injects.
     */
    private Provider<com.landalia.mobile.tool_id_new.base.lifecycle.ActivityLifecycleObserver> activityLifecycleObserverProvider;
    /**
     * View contract for BLE activation. It comes from ActivityModule and is memoized, so the
     * presenter on the next line and any later lookup see the same view object.
     */
    private Provider<com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation.contract.BleActivateView> bleActivateViewProvider;
    /**
     * Adapter over the parent's BLE connection manager. It is created in initialize, but
     * initialize2 also hands it to the DD150 usage-info, usage-history and BLE presenter
     * factories. For that reason initialize must run first.
     */
    private BleConnectionManagerProvider bleConnectionManagerProvider;
    /**
     * Takes the BLE activation view and the connection manager. Injected only into
     * BleActivateInstructionActivity.
     */
    private Provider<com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation.BleActivatePresenter> bleActivatePresenterProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.landing.ui.contactus.contract.ContactUsView> contactUsViewProvider;
    /**
     * Built from context and the session use case. It is shared by the contact-us,
     * related-products and troubleshoot presenters, so all three talk to one SupportUseCase
     * instance.
     */
    private Provider<com.landalia.mobile.tool_id_new.common.usecase.support.SupportUseCase> supportUseCaseProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.landing.ui.contactus.contract.ContactUsPresenter> contactUsPresenterProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.login.ui.eula.EulaView> eulaViewProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.login.ui.eula.EulaPresenter> eulaPresenterProvider;
    /**
     * View contract for the launcher screen, supplied by ActivityModule and memoized alongside its
     * presenter.
     */
    private Provider<com.landalia.mobile.tool_id_new.module.login.ui.launcher.contract.LauncherView> launcherViewProvider;
    /**
     * Receives both user managers, the one built locally from RepositoryModule and the one taken
     * from the parent, plus the session use case.
     */
    private Provider<com.landalia.mobile.tool_id_new.module.login.domain.usecase.LaunchUseCase> launchUseCaseProvider;
    /**
     * Firebase Remote Config taken from the parent. The decommission manager factory is the only
     * consumer.
     */
    private RemoteConfigProvider remoteConfigProvider;
    /**
     * Built from the app-scoped region use case, remote config and shared preferences. The
     * launcher presenter receives it, and DecommissionCarouselActivity receives it directly.
     * Because it is memoized, both see one instance per component.
     */
    private Provider<com.landalia.mobile.tool_id_new.feature.decomission.ui.DecommissionManager> decommissionManagerProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.login.ui.launcher.contract.LauncherPresenter> launcherPresenterProvider;
    /**
     * A plain String from ActivityModule. DoubleCheck fixes the first value produced, so later
     * get() calls return that same code for the component's life. The locale-selection and
     * add-address presenters read it.
     */
    private Provider<String> localeCodeProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.contract.LocaleSelectionView> localeSelectionViewProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.contract.LocaleSelectionPresenter> localeSelectionPresenterProvider;
    /**
     * Adapter for the locale list, from ActivityModule. It is injected straight into
     * LocaleSelectionActivity and is not passed to any presenter.
     */
    private Provider<com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleAdapter> localeAdapterProvider;
    /**
     * The module supplies a LoginActivity instance as a dependency. The login presenter and the
     * login web view client both receive this memoized provider, so they hold the same activity
     * object.
     */
    private Provider<LoginActivity> loginActivityProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.login.ui.login.contract.LoginPresenter> loginPresenterProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.login.ui.login.LoginWebViewClient> loginWebViewClientProvider;
    /**
     * Kept so that injectMembers can call parent methods directly (trackingUseCase,
     * launcherDependency, networkMonitor) rather than going through adapter fields. It is assigned
     * inside initialize.
     */
    private AppComponent appComponent;
    private Provider<com.landalia.mobile.tool_id_new.common.data.tooldetail.local.ToolDetailLocalDataSource> toolDetailLocalDataSourceProvider;
    /**
     * Combines the tool-detail remote and local data sources. It is used alongside the product
     * repository by ToolInfoUseCase.
     */
    private Provider<com.landalia.mobile.tool_id_new.common.data.tooldetail.ToolDetailRepository> toolDetailRepositoryProvider;
    /**
     * Built from the product repository, schedulers and the tool-detail repository. Its consumers
     * are the service-eligibility, how-to, related-products, tech-info, tool-status and DMC scan
     * presenters or use cases.
     */
    private Provider<com.landalia.mobile.tool_id_new.common.usecase.tool.ToolInfoUseCase> toolInfoUseCaseProvider;
    /**
     * Combines the user use case with ToolInfoUseCase. Only the service request form presenter
     * receives it.
     */
    private Provider<com.landalia.mobile.tool_id_new.common.usecase.serviceeligibility.ServiceEligibilityUseCase> serviceEligibilityUseCaseProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest.contract.ServiceRequestFormPresenter> serviceRequestFormPresenterProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist.contract.ServiceRequestListView> serviceRequestListViewProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist.contract.ServiceRequestListPresenter> serviceRequestListPresenterProvider;
    /**
     * Retrofit service built from the shared Retrofit adapter. It is wrapped by the submission
     * remote data source.
     */
    private Provider<com.landalia.mobile.tool_id_new.module.servicerequest.network.RepairOrderEmailApi> repairOrderEmailApiProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.submission.SubmissionRemoteDataSource> submissionRemoteDataSourceProvider;
    /**
     * Formatter built from UseCaseModule with no inputs. It is handed to the submission local data
     * source, not to the remote one.
     */
    private Provider<com.landalia.mobile.tool_id_new.common.usecase.submission.SubmissionFormatter> submissionFormatterProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.submission.SubmissionLocalDataSource> submissionLocalDataSourceProvider;
    /**
     * Receives seven collaborators: contact use case, submission remote source, repair-order use
     * case, service-request use case, app user manager, session use case and submission local
     * source. It is the core of the submission presenter.
     */
    private Provider<com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.repository.ToolServiceRequestSubmitter> toolServiceRequestSubmitterProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.contract.ServiceRequestSubmissionView> serviceRequestSubmissionViewProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.contract.ServiceRequestSubmissionPresenter> serviceRequestSubmissionPresenterProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsummary.contract.ServiceRequestSummaryView> serviceRequestSummaryViewProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsummary.contract.ServiceRequestSummaryPresenter> serviceRequestSummaryPresenterProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto.contract.HowToView> howToViewProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto.contract.HowToPresenter> howToPresenterProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.relatedproducts.contract.RelatedProductsView> relatedProductsViewProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.relatedproducts.contract.RelatedProductsPresenter> relatedProductsPresenterProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.techinfo.contract.TechInfoView> techInfoViewProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.techinfo.contract.TechInfoPresenter> techInfoPresenterProvider;
    /**
     * Dashboard view contract. It is the first provider assigned in initialize2.
     */
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.contract.ToolDashboardView> toolDashboardViewProvider;
    /**
     * Adapter over the parent's AppUtils. Scan, tool connection, local tool status, usage sync,
     * accuracy history formatting, history and usage-history code all read it.
     */
    private AppUtilsProvider appUtilsProvider;
    /**
     * Memoized parser. The scan use case uses it, and ToolDashboardActivity also receives it
     * directly, so both hold the same parser instance.
     */
    private Provider<com.landalia.mobile.tool_id_new.feature.dmcscan.scan.decoder.DmcCodeParser> dmcCodeParserProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.usecase.scan.ScanUseCase> scanUseCaseProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.map.contract.MapView> mapViewProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.map.contract.MapPresenter> mapPresenterProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewaddress.AddNewAddressView> addNewAddressViewProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewaddress.AddNewAddressPresenter> addNewAddressPresenterProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewcontact.AddNewContactView> addNewContactViewProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewcontact.AddNewContactPresenter> addNewContactPresenterProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist.AddressListView> addressListViewProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist.AddressListPresenter> addressListPresenterProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist.contract.ContactListView> contactListViewProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist.contract.ContactListPresenter> contactListPresenterProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.pickupdelivery.contract.PickupDeliveryView> pickupDeliveryViewProvider;
    /**
     * Realm-backed store for service requests, built from the Realm and scheduler adapters. Only
     * the service-request use case receives it.
     */
    private Provider<com.landalia.mobile.tool_id_new.common.data.servicerequest.ServiceRequestLocalDataSource> serviceRequestLocalDataSourceProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.repairorder.RepairOrderLocalDataSource> repairOrderLocalDataSourceProvider;
    /**
     * Retrofit service for repair orders. The remote repair-order data source wraps it together
     * with schedulers and the app user manager.
     */
    private Provider<com.landalia.mobile.tool_id_new.module.businesscard.remote.RepairOrderService> repairOrderServiceProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.repairorder.RepairOrderRemoteDataSource> repairOrderRemoteDataSourceProvider;
    /**
     * Joins the local and remote repair-order sources. Seven factories across initialize share
     * this one provider.
     */
    private Provider<com.landalia.mobile.tool_id_new.common.usecase.repairorder.RepairOrderUseCase> repairOrderUseCaseProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.usecase.servicerequest.ServiceRequestUseCase> serviceRequestUseCaseProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.pickupdelivery.contract.PickupDeliveryPresenter> pickupDeliveryPresenterProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest.contract.ServiceRequestFormView> serviceRequestFormViewProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.product.remote.ProductApi> productApiProvider;
    /**
     * One cache policy, built from context and Realm. It is shared by the product and tool-detail
     * data sources, both remote and local, so all four follow the same policy instance.
     */
    private Provider<com.landalia.mobile.tool_id_new.common.data.cache.CachePolicy> cachePolicyProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.product.remote.ProductRemoteDataSource> productRemoteDataSourceProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.product.local.ProductLocalDataSource> productLocalDataSourceProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.product.repository.ProductRepository> productRepositoryProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.tooldetail.remote.ToolDetailApi> toolDetailApiProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.tooldetail.remote.ToolDetailRemoteDataSource> toolDetailRemoteDataSourceProvider;
    /**
     * Comes from ActivityModule with no inputs. It is the first field the base injection writes
     * into each activity.
     */
    private Provider<com.landalia.mobile.tool_id_new.common.navigation.Navigator> navigatorProvider;
    /**
     * Thresholds, calculator, evaluator and the history formatter are four memoized inputs. All of
     * them are handed to the accuracy-check use case factory in initialize2.
     */
    private Provider<com.landalia.mobile.tool_id_new.feature.accuracy.domain.AccuracyThresholds> accuracyThresholdsProvider;
    private Provider<com.landalia.mobile.tool_id_new.feature.accuracy.domain.AccuracyCalculator> accuracyCalculatorProvider;
    private Provider<com.landalia.mobile.tool_id_new.feature.accuracy.domain.AccuracyEvaluator> accuracyEvaluatorProvider;
    private Provider<com.landalia.mobile.tool_id_new.feature.accuracy.domain.AccuracyCheckUseCase> accuracyCheckUseCaseProvider;
    /**
     * Receives the DD150 view, the tool connection use case, the BLE connection manager and the
     * accuracy-check use case.
     */
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.contract.DD150UsageInfoPresenter> dd150UsageInfoPresenterProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.contract.TroubleshootView> troubleshootViewProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.TroubleshootMapper> troubleshootMapperProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.contract.TroubleshootPresenter> troubleshootPresenterProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserwalkthrough.contract.FirstTimeWalkThroughView> firstTimeWalkThroughViewProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserwalkthrough.contract.FirstTimeWalkThroughPresenter> firstTimeWalkThroughPresenterProvider;
    /**
     * Memoized helper from ActivityModule. It is shared by FirstTimeWalkThroughActivity and
     * BleCompositeView when both are injected through the same component.
     */
    private Provider<com.landalia.mobile.tool_id_new.common.ui.ble.permission.BlePermissionHelper> blePermissionHelperProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.history.local.HistoryLocalDataSource> historyLocalDataSourceProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.history.remote.HistoryApi> historyApiProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.history.remote.HistoryRemoteDataSource> historyRemoteDataSourceProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.history.HistoryRepository> historyRepositoryProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.usecase.history.HistoryUseCase> historyUseCaseProvider;
    /**
     * Built in PresenterModule from the history use case and AppUtils. It sits between the history
     * use case and the usage history presenter.
     */
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.UsageHistoryInteractor> usageHistoryInteractorProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.contract.UsageHistoryView> usageHistoryViewProvider;
    /**
     * PDF creator from RepositoryModule. The usage-history, order-summary-share and DD150 share
     * presenters all receive the same instance.
     */
    private Provider<com.landalia.mobile.tool_id_new.common.util.pdf.PdfCreator> pdfCreatorProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.format.UsageValueFormatter> usageValueFormatterProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.UsageHistoryPresenter> usageHistoryPresenterProvider;
    /**
     * Share helper from ActivityModule. It is injected directly into three activities: usage
     * history, order summary share and DD150 share.
     */
    private Provider<com.landalia.mobile.tool_id_new.common.ui.ShareHelper> shareHelperProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.landing.ui.settings.contract.SettingsView> settingsViewProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.landing.ui.settings.contract.SettingsPresenter> settingsPresenterProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.ui.ble.contract.BleView> bleViewProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.usecase.blestate.BleStateChecker> bleStateCheckerProvider;
    /**
     * Connection state store and connection config are no-argument providers from UseCaseModule.
     * Both feed ToolConnectionManager.
     */
    private Provider<com.landalia.mobile.tool_id_new.feature.toolconnection.data.ConnectionStateStore> connectionStateStoreProvider;
    private Provider<com.landalia.mobile.tool_id_new.feature.toolconnection.domain.ConnectionConfig> connectionConfigProvider;
    /**
     * Built from context, connection state store, AppUtils and connection config. The dashboard
     * presenter, the tool connection use case and the history use case all receive this one
     * memoized instance.
     */
    private Provider<com.landalia.mobile.tool_id_new.feature.toolconnection.domain.ToolConnectionManager> toolConnectionManagerProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.toolstatus.local.ToolStatusAssetReader> toolStatusAssetReaderProvider;
    /**
     * The same repository type is held three times. Here is the Realm and asset-reader backed
     * local one. Further down are the API backed remote one and a combined one that receives both.
     * ToolStatusUseCase depends only on the combined repository.
     */
    private Provider<com.landalia.mobile.tool_id_new.common.data.toolstatus.ToolStatusRepository> localToolStatusRepositoryProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.toolstatus.remote.ToolStatusApi> toolStatusApiProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.toolstatus.remote.ToolStatusMapper> toolStatusMapperProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.toolstatus.ToolStatusRepository> remoteToolStatusRepositoryProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.toolstatus.ToolStatusRepository> toolStatusRepositoryProvider;
    /**
     * Built from the combined tool-status repository, ToolInfoUseCase, the region use case and the
     * session use case. The tool sync use case and the DD150 share presenter consume it.
     */
    private Provider<com.landalia.mobile.tool_id_new.common.usecase.toolstatus.ToolStatusUseCase> toolStatusUseCaseProvider;
    private Provider<com.landalia.mobile.tool_id_new.feature.toolconnection.domain.ToolConnectionUseCase> toolConnectionUseCaseProvider;
    /**
     * Combines context, the tool-status use case and the tool connection use case. It drives both
     * the dashboard and the troubleshoot presenters.
     */
    private Provider<com.landalia.mobile.tool_id_new.feature.toolsync.ToolSyncUseCase> toolSyncUseCaseProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.ToolDashboardPresenter> toolDashboardPresenterProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.contract.DD150UsageInfoView> dd150UsageInfoViewProvider;
    private OkHttpClientProvider okHttpClientProvider;
    /**
     * Endpoint value from ApiModule with no inputs. Together with the OkHttp client and the logger
     * adapter, it goes into the usage API factory instead of the shared Retrofit.
     */
    private Provider<com.landalia.mobile.tool_id_new.common.data.usage.remote.UsageEndpoint> usageEndpointProvider;
    private HttpLoggerProvider httpLoggerProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.usage.remote.UsageApi> usageApiProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.usage.remote.UsageRemoteDataSource> usageRemoteDataSourceProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.usage.local.UsageLocalDataSource> usageLocalDataSourceProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.usage.UsageRepository> usageRepositoryProvider;
    /**
     * Unlike UsageApi, this API is created from the shared Retrofit adapter.
     */
    private Provider<com.landalia.mobile.tool_id_new.feature.usagesync.remote.UsageSyncApi> usageSyncApiProvider;
    private Provider<com.landalia.mobile.tool_id_new.feature.usagesync.remote.UsageSyncRemoteSource> usageSyncRemoteSourceProvider;
    private Provider<com.landalia.mobile.tool_id_new.feature.usagesync.domain.UsageSyncRepository> usageSyncRepositoryProvider;
    /**
     * Combines the usage repository, AppUtils and the usage-sync repository. It is one of the
     * seven inputs of the accuracy-check use case.
     */
    private Provider<com.landalia.mobile.tool_id_new.feature.usagesync.domain.UsageSyncUseCase> usageSyncUseCaseProvider;
    private Provider<com.landalia.mobile.tool_id_new.feature.accuracy.domain.AccuracyHistoryFormatter> accuracyHistoryFormatterProvider;
    /**
     * Adapter over the parent's Context. It is created at the start of initialize because most
     * data-source and use-case factories after it take it as an input.
     */
    private ContextProvider contextProvider;
    /**
     * BLE presenter built from the BLE view, the connection manager and the BLE state checker. It
     * is injected only into BleCompositeView.
     */
    private Provider<com.landalia.mobile.tool_id_new.common.ui.ble.contract.BlePresenter> blePresenterProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolpersonalisation.ToolPersonalisationView> toolPersonalisationViewProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolpersonalisation.ToolPersonalisationPresenter> toolPersonalisationPresenterProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.share.contract.OrderSummaryPDFShareView> orderSummaryPDFShareViewProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.share.contract.OrderSummaryPDFSharePresenter> orderSummaryPDFSharePresenterProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheck.contract.AccuracyCheckView> accuracyCheckViewProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheck.contract.AccuracyCheckPresenter> accuracyCheckPresenterProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.AccuracyCheckHistoryView> accuracyCheckHistoryViewProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.AccuracyCheckHistoryPresenter> accuracyCheckHistoryPresenterProvider;
    private Provider<com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui.contract.DMCScanView> dmcScanViewProvider;
    private Provider<com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui.contract.DMCScanPresenter> dmcScanPresenterProvider;
    /**
     * Decode callback from ActivityModule. It is the input to the DMC decoder together with
     * context.
     */
    private Provider<com.landalia.mobile.tool_id_new.feature.dmcscan.scan.decoder.callback.DecodeCallback> decodeCallbackProvider;
    private Provider<com.landalia.mobile.tool_id_new.feature.dmcscan.scan.decoder.DmcDecoder> dmcDecoderProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.sharecontract.DD150UsageInfoShareView> dd150UsageInfoShareViewProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.sharecontract.DD150UsageInfoSharePresenter> dd150UsageInfoSharePresenterProvider;
    /**
     * Adapter over the parent's RxSchedulers, created before any data source that needs threading.
     */
    private RxSchedulersProvider rxSchedulersProvider;
    /**
     * Adapter over the parent's Realm. Each get() asks the parent again. Consumers wrapped in
     * DoubleCheck read it only when they themselves are first built.
     */
    private RealmProvider realmProvider;
    /**
     * Two user managers and two region use cases exist side by side. userManagerProvider and
     * regionUseCaseProvider are built locally from RepositoryModule and UseCaseModule.
     * appUserManagerProvider comes from the parent, and appRegionUseCaseProvider is built on top
     * of it. Several factories receive both variants.
     */
    private Provider<com.landalia.mobile.tool_id_new.module.login.domain.UserManager> userManagerProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.login.domain.usecase.RegionUseCase> regionUseCaseProvider;
    private UserManagerProvider appUserManagerProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.login.domain.usecase.RegionUseCase> appRegionUseCaseProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.address.local.AddressLocalDataSource> addressLocalDataSourceProvider;
    /**
     * Adapter over the parent's Retrofit. Account, address, contact, repair order, product, tool
     * detail, email, tool status, usage sync and history API factories all draw on it.
     */
    private RetrofitProvider retrofitProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.account.AccountApi> accountApiProvider;
    /**
     * Wraps AccountApi. The address and contact remote sources both depend on it, so it has to be
     * assigned before either of them.
     */
    private Provider<com.landalia.mobile.tool_id_new.common.data.account.AccountRemoteDataSource> accountRemoteDataSourceProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.address.repository.AddressApi> addressApiProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.address.local.AddressCacheDataSource> addressCacheDataSourceProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.address.remote.AddressRemoteDataSource> addressRemoteDataSourceProvider;
    /**
     * Adapter over the parent's SharedPreferences. The address repository, the contact repository
     * and the decommission manager read it.
     */
    private SharedPreferencesProvider sharedPreferencesProvider;
    /**
     * Adapter over the parent's network monitor. The address and contact repositories and the
     * activity lifecycle observer receive it. ServiceRequestListActivity is given the monitor
     * straight from appComponent instead.
     */
    private NetworkMonitorProvider networkMonitorProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.address.AddressRepository> addressRepositoryProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.usecase.address.AddressUseCase> addressUseCaseProvider;
    private Provider<com.landalia.mobile.tool_id_new.module.businesscard.data.remote.api.ContactApi> contactApiProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.contact.remote.ContactRemoteDataSource> contactRemoteDataSourceProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.contact.local.ContactLocalDataSource> contactLocalDataSourceProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.data.contact.ContactRepository> contactRepositoryProvider;
    private Provider<com.landalia.mobile.tool_id_new.common.usecase.contact.ContactUseCase> contactUseCaseProvider;
    /**
     * Built from both user managers and context. Besides feeding many presenters, it is written
     * into every activity that receives the common base fields.
     */
    private Provider<com.landalia.mobile.tool_id_new.common.usecase.user.UserUseCase> userUseCaseProvider;

    /**
     * Order matters. initialize2 passes fields set in initialize, such as contextProvider,
     * realmProvider, sessionUseCaseProvider, toolInfoUseCaseProvider and
     * bleConnectionManagerProvider, into its factories. Running it first would hand those
     * factories null references. Neither method builds any object yet; they only create providers.
     */
    private AppComponent2(Builder builder) {
        initialize(builder);
        initialize2(builder);
    }

    /**
     * Entry point for creating a component. Callers set the required modules and the parent on the
     * returned Builder, then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates providers for session, login, address, contact, service-request, product and
     * tool-info parts of the graph. Every field is assigned before any later line passes it to a
     * factory, so statements can only be reordered if that rule still holds.
     */
    private void initialize(Builder builder) {
        // No dependencies, so it is created first. DoubleCheck means one Navigator is shared by
        // every activity injected through this component.
        navigatorProvider = DoubleCheck.provider(ProvideNavigatorFactory.create(builder.activityModule));
        // The parent adapters for context, schedulers and Realm are created before any factory
        // that takes them as inputs.
        contextProvider = new ContextProvider(builder.appComponent);
        rxSchedulersProvider = new RxSchedulersProvider(builder.appComponent);
        realmProvider = new RealmProvider(builder.appComponent);
        // The locally built user manager reads context and Realm. It differs from
        // appUserManagerProvider assigned two lines below, which simply returns the parent's
        // instance.
        userManagerProvider = DoubleCheck.provider(ProvideUserManagerFactory.create(builder.repositoryModule, contextProvider, realmProvider));
        regionUseCaseProvider = DoubleCheck.provider(ProvideRegionUseCaseFactory.create(builder.useCaseModule, userManagerProvider, contextProvider));
        appUserManagerProvider = new UserManagerProvider(builder.appComponent);
        appRegionUseCaseProvider = DoubleCheck.provider(ProvideAppRegionUseCaseFactory.create(builder.useCaseModule, appUserManagerProvider, contextProvider));
        addressLocalDataSourceProvider = DoubleCheck.provider(ProvideAddressLocalDataSourceFactory.create(builder.repositoryModule, contextProvider, realmProvider, rxSchedulersProvider));
        retrofitProvider = new RetrofitProvider(builder.appComponent);
        accountApiProvider = DoubleCheck.provider(com.landalia.mobile.tool_id_new.di.factory.ProvideAccountApiFactory.create(builder.apiModule, retrofitProvider));
        accountRemoteDataSourceProvider = DoubleCheck.provider(ProvideAccountRemoteDataSourceFactory.create(builder.repositoryModule, accountApiProvider));
        addressApiProvider = DoubleCheck.provider(com.landalia.mobile.tool_id_new.di.factory.ProvideAddressApiFactory.create(builder.apiModule, retrofitProvider));
        addressCacheDataSourceProvider = DoubleCheck.provider(ProvideAddressCacheDataSourceFactory.create(builder.repositoryModule, realmProvider, rxSchedulersProvider));
        // Takes eight providers: context, schedulers, both user managers, the account remote
        // source, the address API and the address cache. Every one of them is assigned above this
        // line.
        addressRemoteDataSourceProvider = DoubleCheck.provider(ProvideAddressRemoteDataSourceFactory.create(builder.repositoryModule, contextProvider, rxSchedulersProvider, userManagerProvider, appUserManagerProvider, accountRemoteDataSourceProvider, addressApiProvider, addressCacheDataSourceProvider));
        sharedPreferencesProvider = new SharedPreferencesProvider(builder.appComponent);
        networkMonitorProvider = new NetworkMonitorProvider(builder.appComponent);
        addressRepositoryProvider = DoubleCheck.provider(ProvideAddressRepositoryFactory.create(builder.repositoryModule, addressLocalDataSourceProvider, addressRemoteDataSourceProvider, sharedPreferencesProvider, rxSchedulersProvider, networkMonitorProvider));
        addressUseCaseProvider = DoubleCheck.provider(ProvideAddressUseCaseFactory.create(builder.useCaseModule, addressRepositoryProvider));
        contactApiProvider = DoubleCheck.provider(com.landalia.mobile.tool_id_new.di.factory.ProvideContactApiFactory.create(builder.apiModule, retrofitProvider));
        contactRemoteDataSourceProvider = DoubleCheck.provider(ProvideContactRemoteDataSourceFactory.create(builder.repositoryModule, contactApiProvider, userManagerProvider, appUserManagerProvider, rxSchedulersProvider, accountRemoteDataSourceProvider));
        contactLocalDataSourceProvider = DoubleCheck.provider(ProvideContactLocalDataSourceFactory.create(builder.repositoryModule, contextProvider, realmProvider, rxSchedulersProvider));
        contactRepositoryProvider = DoubleCheck.provider(ProvideContactRepositoryFactory.create(builder.repositoryModule, contactRemoteDataSourceProvider, contactLocalDataSourceProvider, rxSchedulersProvider, sharedPreferencesProvider, networkMonitorProvider));
        contactUseCaseProvider = DoubleCheck.provider(ProvideContactUseCaseFactory.create(builder.useCaseModule, contactRepositoryProvider, rxSchedulersProvider));
        // Built from both user managers and context. Session, EULA, launcher, service eligibility,
        // usage history, settings and DMC scan all receive this same provider.
        userUseCaseProvider = DoubleCheck.provider(ProvideUserUseCaseFactory.create(builder.useCaseModule, appUserManagerProvider, userManagerProvider, contextProvider));
        trackingUseCaseProvider = new TrackingUseCaseProvider(builder.appComponent);
        appLifecycleTrackerProvider = new AppLifecycleTrackerProvider(builder.appComponent);
        // Takes eight providers. On the first get() it draws on the local and app region use
        // cases, address, contact and user use cases, tracking and the lifecycle tracker. Each of
        // these is memoized, so a presenter that later asks for ContactUseCase receives the same
        // instance that the session holds.
        sessionUseCaseProvider = DoubleCheck.provider(ProvideSessionUseCaseFactory.create(builder.useCaseModule, rxSchedulersProvider, regionUseCaseProvider, appRegionUseCaseProvider, addressUseCaseProvider, contactUseCaseProvider, userUseCaseProvider, trackingUseCaseProvider, appLifecycleTrackerProvider));
        // Combines context and the session use case. It is the second base field injected into
        // activities.
        loginStateUseCaseProvider = DoubleCheck.provider(ProvideLoginStateUseCaseFactory.create(builder.useCaseModule, contextProvider, sessionUseCaseProvider));
        nfcReaderProvider = DoubleCheck.provider(ProvideNfcReaderFactory.create(builder.activityModule));
        // Stored so that injectMembers can call parent methods directly. The adapters above
        // already hold their own reference to the parent.
        appComponent = builder.appComponent;
        // Built from the lifecycle tracker and network monitor adapters. It is the last of the
        // common base fields written into activities.
        activityLifecycleObserverProvider = DoubleCheck.provider(ProvideActivityLifecycleObserverFactory.create(builder.activityModule, appLifecycleTrackerProvider, networkMonitorProvider));
        bleActivateViewProvider = DoubleCheck.provider(ProvideBleActivateViewFactory.create(builder.activityModule));
        // Assigned here because its first consumer is on the next line. initialize2 reuses it for
        // three more factories.
        bleConnectionManagerProvider = new BleConnectionManagerProvider(builder.appComponent);
        bleActivatePresenterProvider = DoubleCheck.provider(ProvideBleActivatePresenterFactory.create(builder.presenterModule, bleActivateViewProvider, bleConnectionManagerProvider));
        contactUsViewProvider = DoubleCheck.provider(ProvideContactUsViewFactory.create(builder.activityModule));
        supportUseCaseProvider = DoubleCheck.provider(ProvideSupportUseCaseFactory.create(builder.useCaseModule, contextProvider, sessionUseCaseProvider));
        contactUsPresenterProvider = DoubleCheck.provider(ProvideContactUsPresenterFactory.create(builder.presenterModule, contactUsViewProvider, supportUseCaseProvider));
        eulaViewProvider = DoubleCheck.provider(ProvideEulaViewFactory.create(builder.activityModule));
        eulaPresenterProvider = DoubleCheck.provider(ProvideEulaPresenterFactory.create(builder.presenterModule, eulaViewProvider, userUseCaseProvider));
        launcherViewProvider = DoubleCheck.provider(ProvideLauncherViewFactory.create(builder.activityModule));
        // Launch logic gets both user managers and the session use case. The launcher presenter
        // then combines it with the user use case, session use case and decommission manager.
        launchUseCaseProvider = DoubleCheck.provider(ProvideLaunchUseCaseFactory.create(builder.useCaseModule, userManagerProvider, appUserManagerProvider, sessionUseCaseProvider));
        remoteConfigProvider = new RemoteConfigProvider(builder.appComponent);
        decommissionManagerProvider = DoubleCheck.provider(ProvideDecommissionManagerFactory.create(builder.activityModule, appRegionUseCaseProvider, remoteConfigProvider, sharedPreferencesProvider));
        launcherPresenterProvider = DoubleCheck.provider(ProvideLauncherPresenterFactory.create(builder.presenterModule, launcherViewProvider, launchUseCaseProvider, userUseCaseProvider, sessionUseCaseProvider, decommissionManagerProvider));
        localeCodeProvider = DoubleCheck.provider(ProvideLocaleCodeFactory.create(builder.activityModule));
        localeSelectionViewProvider = DoubleCheck.provider(ProvideLocaleSelectionViewFactory.create(builder.activityModule));
        // The locale-selection presenter receives both region use cases and the locale code. Its
        // view provider is assigned on the line before because the factory takes it as an input.
        localeSelectionPresenterProvider = DoubleCheck.provider(ProvideLocaleSelectionPresenterFactory.create(builder.presenterModule, regionUseCaseProvider, appRegionUseCaseProvider, localeCodeProvider, localeSelectionViewProvider));
        localeAdapterProvider = DoubleCheck.provider(ProvideLocaleAdapterFactory.create(builder.activityModule));
        loginActivityProvider = DoubleCheck.provider(ProvideLoginActivityFactory.create(builder.activityModule));
        loginPresenterProvider = DoubleCheck.provider(ProvideLoginPresenterFactory.create(builder.presenterModule, loginActivityProvider, sessionUseCaseProvider));
        loginWebViewClientProvider = DoubleCheck.provider(ProvideLoginWebViewClientFactory.create(builder.activityModule, loginActivityProvider));
        mapViewProvider = DoubleCheck.provider(ProvideMapViewFactory.create(builder.activityModule));
        mapPresenterProvider = DoubleCheck.provider(ProvideMapPresenterFactory.create(builder.presenterModule, mapViewProvider));
        addNewAddressViewProvider = DoubleCheck.provider(ProvideAddNewAddressViewFactory.create(builder.activityModule));
        // The add-address presenter takes the address use case, both region use cases and the
        // locale code. It is the second consumer of localeCodeProvider, after the locale-selection
        // presenter.
        addNewAddressPresenterProvider = DoubleCheck.provider(ProvideAddNewAddressPresenterFactory.create(builder.presenterModule, addNewAddressViewProvider, addressUseCaseProvider, regionUseCaseProvider, appRegionUseCaseProvider, localeCodeProvider));
        addNewContactViewProvider = DoubleCheck.provider(ProvideAddNewContactViewFactory.create(builder.activityModule));
        addNewContactPresenterProvider = DoubleCheck.provider(ProvideAddNewContactPresenterFactory.create(builder.presenterModule, addNewContactViewProvider, contactUseCaseProvider));
        addressListViewProvider = DoubleCheck.provider(ProvideAddressListViewFactory.create(builder.activityModule));
        addressListPresenterProvider = DoubleCheck.provider(ProvideAddressListPresenterFactory.create(builder.presenterModule, addressListViewProvider, addressUseCaseProvider));
        contactListViewProvider = DoubleCheck.provider(ProvideContactListViewFactory.create(builder.activityModule));
        contactListPresenterProvider = DoubleCheck.provider(ProvideContactListPresenterFactory.create(builder.presenterModule, contactListViewProvider, contactUseCaseProvider));
        pickupDeliveryViewProvider = DoubleCheck.provider(ProvidePickupDeliveryViewFactory.create(builder.activityModule));
        serviceRequestLocalDataSourceProvider = DoubleCheck.provider(ProvideServiceRequestLocalDataSourceFactory.create(builder.repositoryModule, realmProvider, rxSchedulersProvider));
        repairOrderLocalDataSourceProvider = DoubleCheck.provider(ProvideRepairOrderLocalDataSourceFactory.create(builder.repositoryModule, realmProvider, rxSchedulersProvider));
        repairOrderServiceProvider = DoubleCheck.provider(com.landalia.mobile.tool_id_new.di.factory.ProvideRepairOrderServiceFactory.create(builder.apiModule, retrofitProvider));
        repairOrderRemoteDataSourceProvider = DoubleCheck.provider(ProvideRepairOrderRemoteDataSourceFactory.create(builder.repositoryModule, repairOrderServiceProvider, rxSchedulersProvider, appUserManagerProvider));
        repairOrderUseCaseProvider = DoubleCheck.provider(ProvideRepairOrderUseCaseFactory.create(builder.useCaseModule, repairOrderLocalDataSourceProvider, repairOrderRemoteDataSourceProvider));
        // Takes the local service-request source together with the repair-order, contact, address
        // and session use cases. All of these are assigned earlier in this method.
        serviceRequestUseCaseProvider = DoubleCheck.provider(ProvideServiceRequestUseCaseFactory.create(builder.useCaseModule, serviceRequestLocalDataSourceProvider, repairOrderUseCaseProvider, contactUseCaseProvider, addressUseCaseProvider, sessionUseCaseProvider));
        pickupDeliveryPresenterProvider = DoubleCheck.provider(ProvidePickupDeliveryPresenterFactory.create(builder.presenterModule, pickupDeliveryViewProvider, serviceRequestUseCaseProvider, repairOrderUseCaseProvider));
        serviceRequestFormViewProvider = DoubleCheck.provider(ProvideServiceRequestFormViewFactory.create(builder.activityModule));
        productApiProvider = DoubleCheck.provider(com.landalia.mobile.tool_id_new.di.factory.ProvideProductApiFactory.create(builder.apiModule, retrofitProvider));
        cachePolicyProvider = DoubleCheck.provider(ProvideCachePolicyFactory.create(builder.repositoryModule, contextProvider, realmProvider));
        productRemoteDataSourceProvider = DoubleCheck.provider(ProvideProductRemoteDataSourceFactory.create(builder.repositoryModule, productApiProvider, appUserManagerProvider, cachePolicyProvider, rxSchedulersProvider));
        productLocalDataSourceProvider = DoubleCheck.provider(ProvideProductLocalDataSourceFactory.create(builder.repositoryModule, realmProvider, appUserManagerProvider, cachePolicyProvider));
        productRepositoryProvider = DoubleCheck.provider(ProvideProductRepositoryFactory.create(builder.repositoryModule, productRemoteDataSourceProvider, productLocalDataSourceProvider));
        toolDetailApiProvider = DoubleCheck.provider(com.landalia.mobile.tool_id_new.di.factory.ProvideToolDetailApiFactory.create(builder.apiModule, retrofitProvider));
        toolDetailRemoteDataSourceProvider = DoubleCheck.provider(ProvideToolDetailRemoteDataSourceFactory.create(builder.repositoryModule, toolDetailApiProvider, appUserManagerProvider, cachePolicyProvider, rxSchedulersProvider));
        toolDetailLocalDataSourceProvider = DoubleCheck.provider(ProvideToolDetailLocalDataSourceFactory.create(builder.repositoryModule, realmProvider, appUserManagerProvider, cachePolicyProvider));
        toolDetailRepositoryProvider = DoubleCheck.provider(ProvideToolDetailRepositoryFactory.create(builder.repositoryModule, toolDetailRemoteDataSourceProvider, toolDetailLocalDataSourceProvider));
        toolInfoUseCaseProvider = DoubleCheck.provider(ProvideToolInfoUseCaseFactory.create(builder.useCaseModule, productRepositoryProvider, rxSchedulersProvider, toolDetailRepositoryProvider));
        serviceEligibilityUseCaseProvider = DoubleCheck.provider(ProvideServiceEligibilityUseCaseFactory.create(builder.useCaseModule, userUseCaseProvider, toolInfoUseCaseProvider));
        // The form presenter draws on the repair-order, contact and service-eligibility use cases.
        // Eligibility in turn joins the user use case with the tool info use case.
        serviceRequestFormPresenterProvider = DoubleCheck.provider(ProvideServiceRequestFormPresenterFactory.create(builder.presenterModule, serviceRequestFormViewProvider, repairOrderUseCaseProvider, contactUseCaseProvider, serviceEligibilityUseCaseProvider));
        serviceRequestListViewProvider = DoubleCheck.provider(ProvideServiceRequestListViewFactory.create(builder.activityModule));
        serviceRequestListPresenterProvider = DoubleCheck.provider(ProvideServiceRequestListPresenterFactory.create(builder.presenterModule, serviceRequestUseCaseProvider, serviceRequestListViewProvider, repairOrderUseCaseProvider, sessionUseCaseProvider));
        repairOrderEmailApiProvider = DoubleCheck.provider(com.landalia.mobile.tool_id_new.di.factory.ProvideRepairOrderEmailApiFactory.create(builder.apiModule, retrofitProvider));
        submissionRemoteDataSourceProvider = DoubleCheck.provider(ProvideSubmissionRemoteDataSourceFactory.create(builder.repositoryModule, repairOrderEmailApiProvider, rxSchedulersProvider));
        submissionFormatterProvider = DoubleCheck.provider(ProvideSubmissionFormatterFactory.create(builder.useCaseModule));
        submissionLocalDataSourceProvider = DoubleCheck.provider(ProvideSubmissionLocalDataSourceFactory.create(builder.repositoryModule, realmProvider, rxSchedulersProvider, submissionFormatterProvider));
        toolServiceRequestSubmitterProvider = DoubleCheck.provider(ProvideToolServiceRequestSubmitterFactory.create(builder.useCaseModule, contactUseCaseProvider, submissionRemoteDataSourceProvider, repairOrderUseCaseProvider, serviceRequestUseCaseProvider, appUserManagerProvider, sessionUseCaseProvider, submissionLocalDataSourceProvider));
        serviceRequestSubmissionViewProvider = DoubleCheck.provider(ProvideServiceRequestSubmissionViewFactory.create(builder.activityModule));
        // The submission presenter receives the repair-order use case, the submitter and its view.
        // The argument order here differs from the other presenter factories, with the view passed
        // last.
        serviceRequestSubmissionPresenterProvider = DoubleCheck.provider(ProvideServiceRequestSubmissionPresenterFactory.create(builder.presenterModule, repairOrderUseCaseProvider, toolServiceRequestSubmitterProvider, serviceRequestSubmissionViewProvider));
        serviceRequestSummaryViewProvider = DoubleCheck.provider(ProvideServiceRequestSummaryViewFactory.create(builder.activityModule));
        serviceRequestSummaryPresenterProvider = DoubleCheck.provider(ProvideServiceRequestSummaryPresenterFactory.create(builder.presenterModule, serviceRequestUseCaseProvider, repairOrderUseCaseProvider, serviceRequestSummaryViewProvider));
        howToViewProvider = DoubleCheck.provider(ProvideHowToViewFactory.create(builder.activityModule));
        howToPresenterProvider = DoubleCheck.provider(ProvideHowToPresenterFactory.create(builder.presenterModule, toolInfoUseCaseProvider, howToViewProvider));
        relatedProductsViewProvider = DoubleCheck.provider(ProvideRelatedProductsViewFactory.create(builder.activityModule));
        relatedProductsPresenterProvider = DoubleCheck.provider(ProvideRelatedProductsPresenterFactory.create(builder.presenterModule, toolInfoUseCaseProvider, relatedProductsViewProvider, supportUseCaseProvider));
        techInfoViewProvider = DoubleCheck.provider(ProvideTechInfoViewFactory.create(builder.activityModule));
        techInfoPresenterProvider = DoubleCheck.provider(ProvideTechInfoPresenterFactory.create(builder.presenterModule, toolInfoUseCaseProvider, techInfoViewProvider));
    }

    /**
     * Creates the providers for the dashboard, tool connection and status, usage and accuracy,
     * history, BLE, sharing and DMC scan parts of the graph. It reads several fields that
     * initialize assigns, so the constructor calls it second.
     */
    private void initialize2(Builder builder) {
        toolDashboardViewProvider = DoubleCheck.provider(ProvideToolDashboardViewFactory.create(builder.activityModule));
        // Adapter over the parent's AppUtils. It is created at the top because the scan,
        // connection, status, usage, history and formatter factories below all take it.
        appUtilsProvider = new AppUtilsProvider(builder.appComponent);
        dmcCodeParserProvider = DoubleCheck.provider(ProvideDmcCodeParserFactory.create(builder.useCaseModule));
        scanUseCaseProvider = DoubleCheck.provider(ProvideScanUseCaseFactory.create(builder.useCaseModule, appUtilsProvider, dmcCodeParserProvider));
        connectionStateStoreProvider = DoubleCheck.provider(ProvideConnectionStateStoreFactory.create(builder.useCaseModule));
        connectionConfigProvider = DoubleCheck.provider(ProvideConnectionConfigFactory.create(builder.useCaseModule));
        toolConnectionManagerProvider = DoubleCheck.provider(ProvideToolConnectionManagerFactory.create(builder.useCaseModule, contextProvider, connectionStateStoreProvider, appUtilsProvider, connectionConfigProvider));
        toolStatusAssetReaderProvider = DoubleCheck.provider(ProvideToolStatusAssetReaderFactory.create(builder.repositoryModule, contextProvider));
        localToolStatusRepositoryProvider = DoubleCheck.provider(ProvideLocalToolStatusRepositoryFactory.create(builder.repositoryModule, realmProvider, rxSchedulersProvider, appUtilsProvider, toolStatusAssetReaderProvider));
        toolStatusApiProvider = DoubleCheck.provider(com.landalia.mobile.tool_id_new.di.factory.ProvideToolStatusApiFactory.create(builder.apiModule, retrofitProvider));
        toolStatusMapperProvider = DoubleCheck.provider(ProvideToolStatusMapperFactory.create(builder.repositoryModule));
        remoteToolStatusRepositoryProvider = DoubleCheck.provider(ProvideRemoteToolStatusRepositoryFactory.create(builder.repositoryModule, rxSchedulersProvider, toolStatusApiProvider, toolStatusMapperProvider));
        toolStatusRepositoryProvider = DoubleCheck.provider(ProvideToolStatusRepositoryFactory.create(builder.repositoryModule, localToolStatusRepositoryProvider, remoteToolStatusRepositoryProvider));
        toolStatusUseCaseProvider = DoubleCheck.provider(ProvideToolStatusUseCaseFactory.create(builder.useCaseModule, toolStatusRepositoryProvider, toolInfoUseCaseProvider, regionUseCaseProvider, sessionUseCaseProvider));
        toolConnectionUseCaseProvider = DoubleCheck.provider(ProvideToolConnectionUseCaseFactory.create(builder.useCaseModule, toolConnectionManagerProvider, contextProvider));
        toolSyncUseCaseProvider = DoubleCheck.provider(ProvideToolSyncUseCaseFactory.create(builder.useCaseModule, contextProvider, toolStatusUseCaseProvider, toolConnectionUseCaseProvider));
        toolDashboardPresenterProvider = DoubleCheck.provider(ProvideToolDashboardPresenterFactory.create(builder.presenterModule, toolDashboardViewProvider, scanUseCaseProvider, toolConnectionManagerProvider, toolSyncUseCaseProvider));
        dd150UsageInfoViewProvider = DoubleCheck.provider(ProvideDD150UsageInfoViewFactory.create(builder.activityModule));
        okHttpClientProvider = new OkHttpClientProvider(builder.appComponent);
        usageEndpointProvider = DoubleCheck.provider(com.landalia.mobile.tool_id_new.di.factory.ProvideUsageEndpointFactory.create(builder.apiModule));
        httpLoggerProvider = new HttpLoggerProvider(builder.appComponent);
        // The usage API is assembled from the OkHttp client, the endpoint and the logger adapter
        // rather than from the shared Retrofit, so changes to the parent's Retrofit do not reach
        // it.
        usageApiProvider = DoubleCheck.provider(com.landalia.mobile.tool_id_new.di.factory.ProvideUsageApiFactory.create(builder.apiModule, okHttpClientProvider, usageEndpointProvider, httpLoggerProvider));
        usageRemoteDataSourceProvider = DoubleCheck.provider(ProvideUsageRemoteDataSourceFactory.create(builder.repositoryModule, rxSchedulersProvider, usageApiProvider));
        usageLocalDataSourceProvider = DoubleCheck.provider(ProvideUsageLocalDataSourceFactory.create(builder.repositoryModule, realmProvider, rxSchedulersProvider));
        usageRepositoryProvider = DoubleCheck.provider(ProvideUsageRepositoryFactory.create(builder.repositoryModule, usageRemoteDataSourceProvider, usageLocalDataSourceProvider));
        usageSyncApiProvider = DoubleCheck.provider(com.landalia.mobile.tool_id_new.di.factory.ProvideUsageSyncApiFactory.create(builder.apiModule, retrofitProvider));
        usageSyncRemoteSourceProvider = DoubleCheck.provider(ProvideUsageSyncRemoteSourceFactory.create(builder.repositoryModule, rxSchedulersProvider, usageSyncApiProvider));
        usageSyncRepositoryProvider = DoubleCheck.provider(ProvideUsageSyncRepositoryFactory.create(builder.repositoryModule, usageSyncRemoteSourceProvider));
        usageSyncUseCaseProvider = DoubleCheck.provider(ProvideUsageSyncUseCaseFactory.create(builder.useCaseModule, usageRepositoryProvider, appUtilsProvider, usageSyncRepositoryProvider));
        accuracyHistoryFormatterProvider = DoubleCheck.provider(ProvideAccuracyHistoryFormatterFactory.create(builder.repositoryModule, appUtilsProvider));
        accuracyThresholdsProvider = DoubleCheck.provider(ProvideAccuracyThresholdsFactory.create(builder.repositoryModule));
        accuracyCalculatorProvider = DoubleCheck.provider(ProvideAccuracyCalculatorFactory.create(builder.useCaseModule));
        accuracyEvaluatorProvider = DoubleCheck.provider(ProvideAccuracyEvaluatorFactory.create(builder.repositoryModule));
        accuracyCheckUseCaseProvider = DoubleCheck.provider(ProvideAccuracyCheckUseCaseFactory.create(builder.useCaseModule, trackingUseCaseProvider, usageSyncUseCaseProvider, toolConnectionUseCaseProvider, accuracyHistoryFormatterProvider, accuracyThresholdsProvider, accuracyCalculatorProvider, accuracyEvaluatorProvider));
        dd150UsageInfoPresenterProvider = DoubleCheck.provider(ProvideDD150UsageInfoPresenterFactory.create(builder.presenterModule, dd150UsageInfoViewProvider, toolConnectionUseCaseProvider, bleConnectionManagerProvider, accuracyCheckUseCaseProvider));
        troubleshootViewProvider = DoubleCheck.provider(ProvideTroubleshootViewFactory.create(builder.activityModule));
        troubleshootMapperProvider = DoubleCheck.provider(ProvideTroubleshootMapperFactory.create(builder.presenterModule));
        // The troubleshoot presenter uses tool sync, a mapper from PresenterModule and the support
        // use case created in initialize.
        troubleshootPresenterProvider = DoubleCheck.provider(ProvideTroubleshootPresenterFactory.create(builder.presenterModule, troubleshootViewProvider, toolSyncUseCaseProvider, troubleshootMapperProvider, supportUseCaseProvider));
        firstTimeWalkThroughViewProvider = DoubleCheck.provider(ProvideFirstTimeWalkThroughViewFactory.create(builder.activityModule));
        firstTimeWalkThroughPresenterProvider = DoubleCheck.provider(ProvideFirstTimeWalkThroughPresenterFactory.create(builder.presenterModule, firstTimeWalkThroughViewProvider));
        // Memoized, so the walkthrough activity and BleCompositeView receive the same permission
        // helper when injected through one component.
        blePermissionHelperProvider = DoubleCheck.provider(ProvideBlePermissionHelperFactory.create(builder.activityModule));
        historyLocalDataSourceProvider = DoubleCheck.provider(ProvideHistoryLocalDataSourceFactory.create(builder.repositoryModule, realmProvider, rxSchedulersProvider));
        historyApiProvider = DoubleCheck.provider(com.landalia.mobile.tool_id_new.di.factory.ProvideHistoryApiFactory.create(builder.apiModule, retrofitProvider));
        historyRemoteDataSourceProvider = DoubleCheck.provider(ProvideHistoryRemoteDataSourceFactory.create(builder.repositoryModule, rxSchedulersProvider, historyApiProvider, appUtilsProvider));
        historyRepositoryProvider = DoubleCheck.provider(ProvideHistoryRepositoryFactory.create(builder.repositoryModule, historyLocalDataSourceProvider, historyRemoteDataSourceProvider));
        historyUseCaseProvider = DoubleCheck.provider(ProvideHistoryUseCaseFactory.create(builder.useCaseModule, toolConnectionManagerProvider, historyRepositoryProvider, trackingUseCaseProvider, appUtilsProvider));
        usageHistoryInteractorProvider = DoubleCheck.provider(ProvideUsageHistoryInteractorFactory.create(builder.presenterModule, historyUseCaseProvider, appUtilsProvider));
        usageHistoryViewProvider = DoubleCheck.provider(ProvideUsageHistoryViewFactory.create(builder.activityModule));
        pdfCreatorProvider = DoubleCheck.provider(ProvidePdfCreatorFactory.create(builder.repositoryModule));
        usageValueFormatterProvider = DoubleCheck.provider(ProvideUsageValueFormatterFactory.create(builder.repositoryModule, contextProvider));
        usageHistoryPresenterProvider = DoubleCheck.provider(ProvideUsageHistoryPresenterFactory.create(builder.presenterModule, usageHistoryInteractorProvider, usageHistoryViewProvider, bleConnectionManagerProvider, pdfCreatorProvider, appUtilsProvider, userUseCaseProvider, usageValueFormatterProvider));
        shareHelperProvider = DoubleCheck.provider(ProvideShareHelperFactory.create(builder.activityModule));
        settingsViewProvider = DoubleCheck.provider(ProvideSettingsViewFactory.create(builder.activityModule));
        settingsPresenterProvider = DoubleCheck.provider(ProvideSettingsPresenterFactory.create(builder.presenterModule, userUseCaseProvider, settingsViewProvider));
        bleViewProvider = DoubleCheck.provider(ProvideBleViewFactory.create(builder.activityModule));
        bleStateCheckerProvider = DoubleCheck.provider(ProvideBleStateCheckerFactory.create(builder.useCaseModule));
        blePresenterProvider = DoubleCheck.provider(ProvideBlePresenterFactory.create(builder.presenterModule, bleViewProvider, bleConnectionManagerProvider, bleStateCheckerProvider));
        toolPersonalisationViewProvider = DoubleCheck.provider(ProvideToolPersonalisationViewFactory.create(builder.activityModule));
        toolPersonalisationPresenterProvider = DoubleCheck.provider(ProvideToolPersonalisationPresenterFactory.create(builder.presenterModule, toolPersonalisationViewProvider, toolConnectionUseCaseProvider));
        orderSummaryPDFShareViewProvider = DoubleCheck.provider(ProvideOrderSummaryPDFShareViewFactory.create(builder.activityModule));
        // The order-summary share presenter reuses the PDF creator and the session use case. Its
        // activity also receives shareHelperProvider directly.
        orderSummaryPDFSharePresenterProvider = DoubleCheck.provider(ProvideOrderSummaryPDFSharePresenterFactory.create(builder.presenterModule, orderSummaryPDFShareViewProvider, pdfCreatorProvider, sessionUseCaseProvider));
        accuracyCheckViewProvider = DoubleCheck.provider(ProvideAccuracyCheckViewFactory.create(builder.activityModule));
        accuracyCheckPresenterProvider = DoubleCheck.provider(ProvideAccuracyCheckPresenterFactory.create(builder.presenterModule, accuracyCheckViewProvider, accuracyCheckUseCaseProvider));
        accuracyCheckHistoryViewProvider = DoubleCheck.provider(ProvideAccuracyCheckHistoryViewFactory.create(builder.activityModule));
        // The accuracy-history presenter shares the tool connection and accuracy-check use cases
        // with the DD150 and accuracy-check presenters, so all three work on one instance of each.
        accuracyCheckHistoryPresenterProvider = DoubleCheck.provider(ProvideAccuracyCheckHistoryPresenterFactory.create(builder.presenterModule, accuracyCheckHistoryViewProvider, toolConnectionUseCaseProvider, accuracyCheckUseCaseProvider));
        dmcScanViewProvider = DoubleCheck.provider(ProvideDMCScanViewFactory.create(builder.activityModule));
        dmcScanPresenterProvider = DoubleCheck.provider(ProvideDMCScanPresenterFactory.create(builder.presenterModule, dmcScanViewProvider, toolInfoUseCaseProvider, userUseCaseProvider));
        decodeCallbackProvider = DoubleCheck.provider(ProvideDecodeCallbackFactory.create(builder.activityModule));
        dmcDecoderProvider = DoubleCheck.provider(ProvideDmcDecoderFactory.create(builder.useCaseModule, decodeCallbackProvider, contextProvider));
        dd150UsageInfoShareViewProvider = DoubleCheck.provider(ProvideDD150UsageInfoShareViewFactory.create(builder.activityModule));
        // The DD150 share presenter reuses the PDF creator and the tool-status use case. Its
        // activity also gets the shared share helper.
        dd150UsageInfoSharePresenterProvider = DoubleCheck.provider(ProvideDD150UsageInfoSharePresenterFactory.create(builder.presenterModule, dd150UsageInfoShareViewProvider, pdfCreatorProvider, toolStatusUseCaseProvider));
    }

    /**
     * Each public overload delegates to the private injectMembers overload with the same parameter
     * type. Java picks that overload from the declared type at compile time.
     */
    @Override
    public void inject(BleActivateInstructionActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(ContactUsActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(EulaActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(LauncherActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(LocaleSelectionActivity activity) {
        injectMembers(activity);
    }

    /**
     * Injecting a LoginActivity fills its fields from this component. The login presenter and the
     * web view client, however, come from the module-supplied LoginActivity provider, not from the
     * instance passed in here.
     */
    @Override
    public void inject(LoginActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(MapActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(AddNewAddressActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(AddNewContactActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(AddressListActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(ContactListActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(PickupDeliveryActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(ServiceRequestFormActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(ServiceRequestListActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(ServiceRequestSubmissionActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(ServiceRequestSummaryActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(HowToActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(RelatedProductsActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(TechInfoActivity activity) {
        injectMembers(activity);
    }

    /**
     * The dashboard path is the one that first builds the scan, connection, tool status and sync
     * providers from initialize2, because its presenter depends on all of them.
     */
    @Override
    public void inject(ToolDashboardActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(DD150UsageInfoActivity activity) {
        injectMembers(activity);
    }

    /**
     * WebViewActivity receives only the common base fields and no screen-specific presenter.
     */
    @Override
    public void inject(WebViewActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(TroubleshootActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(FirstTimeWalkThroughActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(FirstTimeDialogActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(UsageHistoryActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(SettingsActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(NFCScanInstructionActivity activity) {
        injectMembers(activity);
    }

    /**
     * BleCompositeView is the one non-activity target. Its overload writes only the BLE presenter
     * and the permission helper, skipping the activity base fields.
     */
    @Override
    public void inject(BleCompositeView view) {
        injectMembers(view);
    }

    @Override
    public void inject(ToolPersonalisationActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(OrderSummaryPDFShareActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(AccuracyCheckActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(AccuracyCheckHistoryActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(DMCScanActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(DD150UsageInfoShareActivity activity) {
        injectMembers(activity);
    }

    /**
     * The decommission carousel receives only two fields, the decommission manager and the
     * login-state use case, without the common activity base fields.
     */
    @Override
    public void inject(DecommissionCarouselActivity activity) {
        injectMembers(activity);
    }

    /**
     * The six base fields are written in this order in every activity overload below that uses
     * them: navigator, login state, user use case, NFC reader, tracking, lifecycle observer.
     * Screen-specific fields follow. On a new component, the first get() of
     * loginStateUseCaseProvider builds the whole session graph. Later injections reuse the
     * memoized objects.
     */
    private BleActivateInstructionActivity injectMembers(BleActivateInstructionActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        // Tracking is read from the parent on each injection rather than through
        // trackingUseCaseProvider. Preconditions.checkNotNull throws a NullPointerException with
        // the given message if the parent returns null.
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // Screen-specific values are written through the activity's own injector helper class,
        // after the shared ActivityInjector calls.
        com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation.BleActivateInstructionActivityInjector.inject(activity, bleActivatePresenterProvider.get());
        return activity;
    }

    private ContactUsActivity injectMembers(ContactUsActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // The contact-us presenter's first get() also builds the support use case, which reuses
        // the session use case already created for the login-state field.
        com.landalia.mobile.tool_id_new.module.landing.ui.contactus.ContactUsActivityInjector.inject(activity, contactUsPresenterProvider.get());
        return activity;
    }

    private EulaActivity injectMembers(EulaActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        com.landalia.mobile.tool_id_new.module.login.ui.eula.EulaActivityInjector.inject(activity, eulaPresenterProvider.get());
        return activity;
    }

    private LauncherActivity injectMembers(LauncherActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // The launcher presenter resolves the launch use case, user use case, session use case and
        // decommission manager. Only the decommission manager is new at this point, because the
        // others were built for the base fields.
        com.landalia.mobile.tool_id_new.module.login.ui.launcher.LauncherActivityInjector.inject(activity, launcherPresenterProvider.get());
        // A second launcher field comes straight from the parent's launcherDependency(). The same
        // null check as for tracking applies.
        com.landalia.mobile.tool_id_new.module.login.ui.launcher.LauncherActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.launcherDependency(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    private LocaleSelectionActivity injectMembers(LocaleSelectionActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // The locale-selection screen receives both its presenter and the locale adapter. Both are
        // memoized per component.
        com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleSelectionActivityInjector.inject(activity, localeSelectionPresenterProvider.get());
        com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleSelectionActivityInjector.inject(activity, localeAdapterProvider.get());
        return activity;
    }

    private LoginActivity injectMembers(LoginActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // The login presenter and web view client are written through the same injector helper.
        // The overload used depends on each argument's type.
        com.landalia.mobile.tool_id_new.module.login.ui.login.LoginActivityInjector.inject(activity, loginPresenterProvider.get());
        com.landalia.mobile.tool_id_new.module.login.ui.login.LoginActivityInjector.inject(activity, loginWebViewClientProvider.get());
        return activity;
    }

    private MapActivity injectMembers(MapActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // The map presenter depends only on its view, so this injection adds no new data-layer
        // objects.
        com.landalia.mobile.tool_id_new.module.tooldashboard.ui.map.MapActivityInjector.inject(activity, mapPresenterProvider.get());
        return activity;
    }

    private AddNewAddressActivity injectMembers(AddNewAddressActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // On first use, the add-address presenter builds the address use case and region use
        // cases, unless the session graph has already created them.
        com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewaddress.AddNewAddressActivityInjector.inject(activity, addNewAddressPresenterProvider.get());
        return activity;
    }

    private AddNewContactActivity injectMembers(AddNewContactActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // The add-contact presenter reuses the contact use case that SessionUseCase also holds.
        com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewcontact.AddNewContactActivityInjector.inject(activity, addNewContactPresenterProvider.get());
        return activity;
    }

    private AddressListActivity injectMembers(AddressListActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // The address list presenter shares the address use case with the add-address presenter.
        com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist.AddressListActivityInjector.inject(activity, addressListPresenterProvider.get());
        return activity;
    }

    private ContactListActivity injectMembers(ContactListActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // The contact list presenter shares the contact use case with the add-contact presenter.
        com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist.ContactListActivityInjector.inject(activity, contactListPresenterProvider.get());
        return activity;
    }

    private PickupDeliveryActivity injectMembers(PickupDeliveryActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // The pickup-delivery presenter pulls in the service-request and repair-order use cases,
        // which brings in the Realm stores and the repair-order service the first time.
        com.landalia.mobile.tool_id_new.module.servicerequest.ui.pickupdelivery.PickupDeliveryActivityInjector.inject(activity, pickupDeliveryPresenterProvider.get());
        return activity;
    }

    private ServiceRequestFormActivity injectMembers(ServiceRequestFormActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // The service request form presenter is where the product and tool-detail repositories are
        // first built, through service eligibility and tool info.
        com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest.ServiceRequestFormActivityInjector.inject(activity, serviceRequestFormPresenterProvider.get());
        return activity;
    }

    private ServiceRequestListActivity injectMembers(ServiceRequestListActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // The list presenter shares the service-request and repair-order use cases with the
        // pickup-delivery and summary screens.
        com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist.ServiceRequestListActivityInjector.inject(activity, serviceRequestListPresenterProvider.get());
        // The network monitor is written from the parent directly. It does not go through
        // networkMonitorProvider, although both read the same parent method.
        com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist.ServiceRequestListActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.networkMonitor(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    private ServiceRequestSubmissionActivity injectMembers(ServiceRequestSubmissionActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // The submission presenter's first get() assembles the email API, the submission sources
        // and the submitter.
        com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.ServiceRequestSubmissionActivityInjector.inject(activity, serviceRequestSubmissionPresenterProvider.get());
        return activity;
    }

    private ServiceRequestSummaryActivity injectMembers(ServiceRequestSummaryActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // The summary presenter reuses the service-request and repair-order use cases, with no new
        // data sources.
        com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsummary.ServiceRequestSummaryActivityInjector.inject(activity, serviceRequestSummaryPresenterProvider.get());
        return activity;
    }

    private HowToActivity injectMembers(HowToActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // The how-to, related-products and tech-info presenters all depend on the same memoized
        // ToolInfoUseCase.
        com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto.HowToActivityInjector.inject(activity, howToPresenterProvider.get());
        return activity;
    }

    private RelatedProductsActivity injectMembers(RelatedProductsActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        com.landalia.mobile.tool_id_new.module.tooldashboard.ui.relatedproducts.RelatedProductsActivityInjector.inject(activity, relatedProductsPresenterProvider.get());
        return activity;
    }

    private TechInfoActivity injectMembers(TechInfoActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        com.landalia.mobile.tool_id_new.module.tooldashboard.ui.techinfo.TechInfoActivityInjector.inject(activity, techInfoPresenterProvider.get());
        return activity;
    }

    private ToolDashboardActivity injectMembers(ToolDashboardActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // The dashboard receives its presenter and, separately, the same DMC code parser that its
        // scan use case holds.
        com.landalia.mobile.tool_id_new.module.tooldashboard.ui.ToolDashboardActivityInjector.inject(activity, toolDashboardPresenterProvider.get());
        com.landalia.mobile.tool_id_new.module.tooldashboard.ui.ToolDashboardActivityInjector.inject(activity, dmcCodeParserProvider.get());
        return activity;
    }

    private DD150UsageInfoActivity injectMembers(DD150UsageInfoActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // The DD150 presenter's first get() builds the accuracy-check use case and the usage and
        // usage-sync pipeline beneath it.
        com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150UsageInfoActivityInjector.inject(activity, dd150UsageInfoPresenterProvider.get());
        return activity;
    }

    private WebViewActivity injectMembers(WebViewActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        return activity;
    }

    private TroubleshootActivity injectMembers(TroubleshootActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // The troubleshoot presenter shares the tool sync use case with the dashboard presenter.
        com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.TroubleshootActivityInjector.inject(activity, troubleshootPresenterProvider.get());
        return activity;
    }

    private FirstTimeWalkThroughActivity injectMembers(FirstTimeWalkThroughActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // The walkthrough presenter depends only on its view. The permission helper written next
        // is the same instance that BleCompositeView receives.
        com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserwalkthrough.FirstTimeWalkThroughActivityInjector.inject(activity, firstTimeWalkThroughPresenterProvider.get());
        com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserwalkthrough.FirstTimeWalkThroughActivityInjector.inject(activity, blePermissionHelperProvider.get());
        return activity;
    }

    private FirstTimeDialogActivity injectMembers(FirstTimeDialogActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        // FirstTimeDialogActivity receives only the common base fields.
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        return activity;
    }

    private UsageHistoryActivity injectMembers(UsageHistoryActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // The usage-history screen gets its presenter and the shared share helper. The presenter's
        // first get() builds the history repository and its interactor.
        com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.UsageHistoryActivityInjector.inject(activity, usageHistoryPresenterProvider.get());
        com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.UsageHistoryActivityInjector.inject(activity, shareHelperProvider.get());
        return activity;
    }

    private SettingsActivity injectMembers(SettingsActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // The settings presenter depends only on the user use case and its view.
        com.landalia.mobile.tool_id_new.module.landing.ui.settings.SettingsActivityInjector.inject(activity, settingsPresenterProvider.get());
        return activity;
    }

    private NFCScanInstructionActivity injectMembers(NFCScanInstructionActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        // NFCScanInstructionActivity receives only the common base fields, including the memoized
        // NFC reader.
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        return activity;
    }

    private BleCompositeView injectMembers(BleCompositeView view) {
        // No activity base fields are written here. The BLE presenter's first get() resolves the
        // parent's BLE connection manager and the state checker.
        com.landalia.mobile.tool_id_new.common.ui.ble.BleCompositeViewInjector.inject(view, blePresenterProvider.get());
        com.landalia.mobile.tool_id_new.common.ui.ble.BleCompositeViewInjector.inject(view, blePermissionHelperProvider.get());
        return view;
    }

    private ToolPersonalisationActivity injectMembers(ToolPersonalisationActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // The personalisation presenter shares the tool connection use case with the DD150 and
        // accuracy screens.
        com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolpersonalisation.ToolPersonalisationActivityInjector.inject(activity, toolPersonalisationPresenterProvider.get());
        return activity;
    }

    private OrderSummaryPDFShareActivity injectMembers(OrderSummaryPDFShareActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // This screen receives both its presenter and the shared share helper through the same
        // injector helper class.
        com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.share.OrderSummaryPDFShareActivityInjector.inject(activity, orderSummaryPDFSharePresenterProvider.get());
        com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.share.OrderSummaryPDFShareActivityInjector.inject(activity, shareHelperProvider.get());
        return activity;
    }

    private AccuracyCheckActivity injectMembers(AccuracyCheckActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // The accuracy-check presenter shares its use case with the DD150 and accuracy-history
        // presenters.
        com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheck.AccuracyCheckActivityInjector.inject(activity, accuracyCheckPresenterProvider.get());
        return activity;
    }

    private AccuracyCheckHistoryActivity injectMembers(AccuracyCheckHistoryActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // The accuracy-history presenter takes the tool connection use case and the accuracy-check
        // use case.
        com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.AccuracyCheckHistoryActivityInjector.inject(activity, accuracyCheckHistoryPresenterProvider.get());
        return activity;
    }

    private DMCScanActivity injectMembers(DMCScanActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // The DMC scan screen gets its presenter (tool info and user use case) and the decoder
        // built over the module's decode callback.
        com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui.DMCScanActivityInjector.inject(activity, dmcScanPresenterProvider.get());
        com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui.DMCScanActivityInjector.inject(activity, dmcDecoderProvider.get());
        return activity;
    }

    private DD150UsageInfoShareActivity injectMembers(DD150UsageInfoShareActivity activity) {
        ActivityInjector.inject(activity, navigatorProvider.get());
        ActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        ActivityInjector.inject(activity, userUseCaseProvider.get());
        ActivityInjector.inject(activity, nfcReaderProvider.get());
        ActivityInjector.inject(activity,
                Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.inject(activity, activityLifecycleObserverProvider.get());
        // The DD150 share presenter is where the tool-status use case may first be built, if the
        // dashboard has not already created it.
        com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150UsageInfoShareActivityInjector.inject(activity, dd150UsageInfoSharePresenterProvider.get());
        com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150UsageInfoShareActivityInjector.inject(activity, shareHelperProvider.get());
        return activity;
    }

    private DecommissionCarouselActivity injectMembers(DecommissionCarouselActivity activity) {
        // Two fields only. The login-state field still triggers the session graph on a new
        // component, the same as for the base activities.
        com.landalia.mobile.tool_id_new.feature.decomission.ui.DecommissionCarouselActivityInjector.inject(activity, decommissionManagerProvider.get());
        com.landalia.mobile.tool_id_new.feature.decomission.ui.DecommissionCarouselActivityInjector.inject(activity, loginStateUseCaseProvider.get());
        return activity;
    }

    /**
     * Collects the modules and the parent component before construction. Fields left unset are
     * either filled with defaults or rejected in build().
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private UseCaseModule useCaseModule;
        private RepositoryModule repositoryModule;
        private ApiModule apiModule;
        private PresenterModule presenterModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * ActivityModule, RepositoryModule and the parent AppComponent are required.
         * UseCaseModule, ApiModule and PresenterModule are created with their no-argument
         * constructors if missing. The checks run in that order, so a builder missing both
         * ActivityModule and RepositoryModule reports ActivityModule.
         */
        public ActivityMembersInjector build() {
            // There is no default for ActivityModule. Leaving it unset throws
            // IllegalStateException, and the message uses the module's canonical class name.
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            // A fresh UseCaseModule is substituted when none was set.
            if (useCaseModule == null) {
                useCaseModule = new UseCaseModule();
            }
            // RepositoryModule is required in the same way as ActivityModule.
            if (repositoryModule == null) {
                throw new IllegalStateException(RepositoryModule.class.getCanonicalName() + " must be set");
            }
            if (apiModule == null) {
                apiModule = new ApiModule();
            }
            if (presenterModule == null) {
                presenterModule = new PresenterModule();
            }
            // The parent component must be present, because every adapter and direct parent call
            // reads from it.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName()
                        + " must be set");
            }
            // The return type is ActivityMembersInjector, so callers only see the inject methods
            // and not the concrete component.
            return new AppComponent2(this);
        }

        /**
         * Each setter rejects null through Preconditions.checkNotNull, which throws
         * NullPointerException. A null module therefore fails here instead of in build(). Calling
         * a setter again replaces the earlier value.
         */
        public Builder activityModule(ActivityModule module) {
            activityModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder presenterModule(PresenterModule module) {
            presenterModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder useCaseModule(UseCaseModule module) {
            useCaseModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder repositoryModule(RepositoryModule module) {
            repositoryModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder apiModule(ApiModule module) {
            apiModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * The same parent reference is later passed to every adapter and stored in the component's
         * appComponent field.
         */
        public Builder appComponent(AppComponent component) {
            appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }

    /**
     * Every adapter has the same shape. A raw Provider get() returns Object by calling the typed
     * provide(), which asks the parent on each call and null-checks the result. None of the
     * adapters cache anything.
     */
    private static class ContextProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        ContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * It calls appComponent.context() each time. If the parent returns null, it throws
         * NullPointerException with the component-method message.
         */
        public Context provide() {
            return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Schedulers adapter. Every data source that needs threading receives it.
     */
    private static class RxSchedulersProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        RxSchedulersProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public com.landalia.mobile.tool_id_new.common.data.rx.RxSchedulers provide() {
            return Preconditions.checkNotNull(appComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Realm adapter. Each call asks the parent. Local data sources, the cache policy and the user
     * manager take it.
     */
    private static class RealmProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        RealmProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public x provide() {
            return Preconditions.checkNotNull(appComponent.realm(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the parent's user manager unchanged. It backs appUserManagerProvider and so
     * appRegionUseCaseProvider.
     */
    private static class UserManagerProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        UserManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public com.landalia.mobile.tool_id_new.module.login.domain.UserManager provide() {
            return Preconditions.checkNotNull(appComponent.userManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The declared return type is retrofit2.Retrofit. The adapter only null-checks appComponent.retrofit() and
     * passes the value through.
     */
    private static class RetrofitProvider implements Provider {
        /**
         * Like the other adapters, it holds only the parent reference and asks it again on every
         * call.
         */
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        RetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public retrofit2.Retrofit provide() {
            return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * SharedPreferences adapter for the address and contact repositories and the decommission
     * manager.
     */
    private static class SharedPreferencesProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        SharedPreferencesProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public SharedPreferences provide() {
            return Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Network monitor adapter. The same parent method is also called directly when injecting
     * ServiceRequestListActivity.
     */
    private static class NetworkMonitorProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        NetworkMonitorProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public com.landalia.mobile.tool_id_new.common.util.NetworkMonitor provide() {
            return Preconditions.checkNotNull(appComponent.networkMonitor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs trackingUseCaseProvider. The injectMembers methods call the same parent method
     * themselves.
     */
    private static class TrackingUseCaseProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        TrackingUseCaseProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public com.landalia.mobile.tool_id_new.common.usecase.tracking.TrackingUseCase provide() {
            return Preconditions.checkNotNull(appComponent.trackingUseCase(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Lifecycle tracker adapter used by the session use case and the activity lifecycle observer.
     */
    private static class AppLifecycleTrackerProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        AppLifecycleTrackerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public com.landalia.mobile.tool_id_new.base.lifecycle.AppLifecycleTracker provide() {
            return Preconditions.checkNotNull(appComponent.appLifecycleTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * BLE connection manager adapter. It is created in initialize and used by both initialize
     * methods.
     */
    private static class BleConnectionManagerProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        BleConnectionManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public com.landalia.mobile.tool_id_new.feature.toolsearch.BleConnectionManager provide() {
            return Preconditions.checkNotNull(appComponent.bleConnectionManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Firebase Remote Config adapter. The decommission manager factory is its one consumer.
     */
    private static class RemoteConfigProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        RemoteConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public com.google.firebase.remoteconfig.FirebaseRemoteConfig provide() {
            return Preconditions.checkNotNull(appComponent.remoteConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * AppUtils adapter, created at the start of initialize2.
     */
    private static class AppUtilsProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        AppUtilsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public com.landalia.mobile.tool_id_new.common.util.AppUtils provide() {
            return Preconditions.checkNotNull(appComponent.appUtils(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The declared return type is okhttp3.OkHttpClient. The usage API factory is the only one that receives
     * this adapter.
     */
    private static class OkHttpClientProvider implements Provider {
        /**
         * Null-checks the parent's OkHttp client on every get() and passes it through.
         */
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        OkHttpClientProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public okhttp3.OkHttpClient provide() {
            return Preconditions.checkNotNull(appComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The declared return type is retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory. Like the adapter above, it is used only by the usage
     * API factory.
     */
    private static class HttpLoggerProvider implements Provider {
        /**
         * Reads the parent's httpLogger() method and null-checks it on every get().
         */
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        HttpLoggerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory provide() {
            return Preconditions.checkNotNull(appComponent.httpLogger(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
