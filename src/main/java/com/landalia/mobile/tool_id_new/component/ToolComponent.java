/*
 * Wires a dependency graph from three required inputs (a ScreenModule, a ProvidersModule and a
 * SubComponent parent) plus three modules that fall back to defaults, then fills activities,
 * fragments and one view with objects taken from it. The Builder checks those inputs and
 * constructs ToolComponent, whose constructor assigns the provider fields in two passes,
 * initializeSingletons then initializeFactories, each field built only from fields assigned before
 * it. Most fields wrap a module factory in DoubleCheck, so an object is created on its first get()
 * and the same one is reused for the life of the component. The nested provider classes instead
 * ask the parent SubComponent on every call and reject null. The thirteen inject overloads each
 * hand off to a helper that reads these fields; the eight activity helpers first set the same six
 * base members through ActivityInjector, then the screen's own presenter and collaborators.
 */
package com.landalia.mobile.tool_id_new.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.landalia.mobile.tool_id_new.base.ActivityInjector;
import com.landalia.mobile.tool_id_new.token.LoginRouter;
import com.landalia.mobile.tool_id_new.token.TokenExpiryPreferences;
import com.landalia.mobile.tool_id_new.common.network.ConnectivityWatcher;
import com.landalia.mobile.tool_id_new.common.persistence.address.AddressDataSource;
import com.landalia.mobile.tool_id_new.common.address.realm.AddressSelection;
import com.landalia.mobile.tool_id_new.common.address.repository.AddressApi;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.data.product.BusinessCardRepository;
import com.landalia.mobile.tool_id_new.common.data.repository.RealmProductRepository;
import com.landalia.mobile.tool_id_new.common.product.repository.ProductRepository;
import com.landalia.mobile.tool_id_new.common.contact.repository2.ContactDataSource;
import com.landalia.mobile.tool_id_new.common.locale.LanguageProvider;
import com.landalia.mobile.tool_id_new.common.pickup.PickupRepository;
import com.landalia.mobile.tool_id_new.common.product.cache.CachedProductRepository;
import com.landalia.mobile.tool_id_new.common.product.remote.ProductApi;
import com.landalia.mobile.tool_id_new.common.product.remote.RemoteProductRepository;
import com.landalia.mobile.tool_id_new.common.queue.QueueApi;
import com.landalia.mobile.tool_id_new.common.queue.QueueService;
import com.landalia.mobile.tool_id_new.common.repairhistory.RepairHistoryStore;
import com.landalia.mobile.tool_id_new.common.repair.cache.RepairOrderCache;
import com.landalia.mobile.tool_id_new.common.repair.remote.RepairOrderApi;
import com.landalia.mobile.tool_id_new.common.repair.remote.RepairOrderRepository;
import com.landalia.mobile.tool_id_new.common.remote.servicerequest.ServiceRequestStore;
import com.landalia.mobile.tool_id_new.common.remote.servicerequest.ServiceRequestSubmitter;
import com.landalia.mobile.tool_id_new.common.repository.cache.DataSource;
import com.landalia.mobile.tool_id_new.common.snapshot.cache.ToolSnapshotLocalDataSource;
import com.landalia.mobile.tool_id_new.common.snapshot.remote.ToolSnapshotApi;
import com.landalia.mobile.tool_id_new.common.snapshot.remote.ToolSnapshotConverterFactory;
import com.landalia.mobile.tool_id_new.common.snapshot.remote.ToolSnapshotRemoteDataSource;
import com.landalia.mobile.tool_id_new.common.toolrepo.BusinessCardSource;
import com.landalia.mobile.tool_id_new.common.troubleshoot.data.TroubleshootingRepository;
import com.landalia.mobile.tool_id_new.common.troubleshoot.data.local.TroubleshootingStatusFactory;
import com.landalia.mobile.tool_id_new.common.troubleshooting.mapper.ResponseMapper;
import com.landalia.mobile.tool_id_new.common.troubleshooting.mapper.TroubleshootingApi;
import com.landalia.mobile.tool_id_new.common.analytics.AnalyticsReporter;
import com.landalia.mobile.tool_id_new.common.service.authorization.ToolAuthorizationPolicy;
import com.landalia.mobile.tool_id_new.common.device.DeviceManager;
import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.i.reminder.ReminderProviderImpl;
import com.landalia.mobile.tool_id_new.common.i.reminder.ReminderService;
import com.landalia.mobile.tool_id_new.common.i.reminder.ToolIdWhitelist;
import com.landalia.mobile.tool_id_new.common.domain.ordersupport.RepairOrderSupportSource;
import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.common.store.StoreInfo;
import com.landalia.mobile.tool_id_new.common.remote.sync.ToolDetailSource;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.common.toolrepo.ToolRepository;
import com.landalia.mobile.tool_id_new.common.troubleshooting.TroubleshootingInfoSource;
import com.landalia.mobile.tool_id_new.common.upload.ReportApi;
import com.landalia.mobile.tool_id_new.common.ui.CommonUi;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestButton;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestButtonBinder;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestContracts;
import com.landalia.mobile.tool_id_new.common.ui.state.StateSource;
import com.landalia.mobile.tool_id_new.common.util.ConfigHolder;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.common.util.VersionChecker;
import com.landalia.mobile.tool_id_new.common.export.ExporterFactory;
import com.landalia.mobile.tool_id_new.di.factory.AccuracyCheckShareFactory;
import com.landalia.mobile.tool_id_new.di.factory.AccuracyCheckSharePresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ApiClientFactory;
import com.landalia.mobile.tool_id_new.di.factory.ApiServiceFactory;
import com.landalia.mobile.tool_id_new.di.factory.ApiServiceFactory2;
import com.landalia.mobile.tool_id_new.di.factory.ApiServiceFactory3;
import com.landalia.mobile.tool_id_new.di.factory.AppDataStoreFactory;
import com.landalia.mobile.tool_id_new.di.factory.AuthRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.BusinessCardContextFactory;
import com.landalia.mobile.tool_id_new.di.factory.BusinessCardFactory;
import com.landalia.mobile.tool_id_new.di.factory.BusinessCardFactory2;
import com.landalia.mobile.tool_id_new.di.factory.BusinessCardFactory3;
import com.landalia.mobile.tool_id_new.di.factory.BusinessCardFactory4;
import com.landalia.mobile.tool_id_new.di.factory.BusinessCardPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.CommonServiceFactory;
import com.landalia.mobile.tool_id_new.di.factory.CommonServiceFactory2;
import com.landalia.mobile.tool_id_new.di.factory.CommonUiFactory;
import com.landalia.mobile.tool_id_new.di.factory.ComponentProviders;
import com.landalia.mobile.tool_id_new.di.factory.CompositeRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.ConfigRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.ContextBoundFactory;
import com.landalia.mobile.tool_id_new.di.factory.DashboardPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.DataStoreFactory;
import com.landalia.mobile.tool_id_new.di.factory.DeviceStoreFactory;
import com.landalia.mobile.tool_id_new.di.factory.DmcRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.ErrorHandlerFactory;
import com.landalia.mobile.tool_id_new.di.factory.ExportFormatterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ToolDataSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.FeatureCoordinatorFactory;
import com.landalia.mobile.tool_id_new.di.factory.FeatureFactory;
import com.landalia.mobile.tool_id_new.di.factory.FeatureProcessorFactory;
import com.landalia.mobile.tool_id_new.di.factory.FeatureServiceFactory;
import com.landalia.mobile.tool_id_new.di.factory.FeatureServiceFactory2;
import com.landalia.mobile.tool_id_new.di.factory.FilterPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ImportRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.LandingFactory;
import com.landalia.mobile.tool_id_new.di.factory.LandingFactory2;
import com.landalia.mobile.tool_id_new.di.factory.LandingFilterFactory;
import com.landalia.mobile.tool_id_new.di.factory.LandingFilterFactory2;
import com.landalia.mobile.tool_id_new.di.factory.LandingFilterFactory3;
import com.landalia.mobile.tool_id_new.di.factory.LandingScanFactory;
import com.landalia.mobile.tool_id_new.di.factory.LandingScanPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.LegacyToolUsageFactory;
import com.landalia.mobile.tool_id_new.di.factory.LegacyUsageFactory;
import com.landalia.mobile.tool_id_new.di.factory.LocalTaskStoreFactory;
import com.landalia.mobile.tool_id_new.di.factory.LocationFactory;
import com.landalia.mobile.tool_id_new.di.factory.LoginDataFactory;
import com.landalia.mobile.tool_id_new.di.factory.LoginFlowFactory;
import com.landalia.mobile.tool_id_new.di.factory.LoginManagerFactory;
import com.landalia.mobile.tool_id_new.di.factory.LoginModuleFactory;
import com.landalia.mobile.tool_id_new.di.factory.LoginSessionFactory;
import com.landalia.mobile.tool_id_new.di.factory.LoginSessionFactory2;
import com.landalia.mobile.tool_id_new.di.factory.LoginSessionFactory3;
import com.landalia.mobile.tool_id_new.di.factory.NetworkClientFactory;
import com.landalia.mobile.tool_id_new.di.factory.NetworkClientFactory2;
import com.landalia.mobile.tool_id_new.di.factory.PresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProfileRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProviderModule;
import com.landalia.mobile.tool_id_new.di.factory.ProvidersModule;
import com.landalia.mobile.tool_id_new.di.factory.RealmCacheFactory;
import com.landalia.mobile.tool_id_new.di.factory.RealmDataStoreFactory;
import com.landalia.mobile.tool_id_new.di.factory.RealmStoreFactory;
import com.landalia.mobile.tool_id_new.di.factory.ReportApiFactory;
import com.landalia.mobile.tool_id_new.di.factory.ReportRepoFactory;
import com.landalia.mobile.tool_id_new.di.factory.ReportRepoPairFactory;
import com.landalia.mobile.tool_id_new.di.factory.ReportRepoWithFormatterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ReportServiceFactory;
import com.landalia.mobile.tool_id_new.di.factory.RepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.ScanFactory;
import com.landalia.mobile.tool_id_new.di.factory.ScanPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ScanSettingsFactory;
import com.landalia.mobile.tool_id_new.di.factory.ScreenModule;
import com.landalia.mobile.tool_id_new.di.factory.ServiceFactory;
import com.landalia.mobile.tool_id_new.di.factory.ServiceFactory2;
import com.landalia.mobile.tool_id_new.di.factory.ServiceInfoFactory;
import com.landalia.mobile.tool_id_new.di.factory.ServiceInfoPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ServiceProviderFactory;
import com.landalia.mobile.tool_id_new.di.factory.ServiceRequestButtonFactory;
import com.landalia.mobile.tool_id_new.di.factory.ServiceRequestButtonPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ServiceRequestFactory2;
import com.landalia.mobile.tool_id_new.di.factory.ServiceRequestFactory3;
import com.landalia.mobile.tool_id_new.di.factory.ServiceRequestRepoFactory;
import com.landalia.mobile.tool_id_new.di.factory.SessionStoreFactory;
import com.landalia.mobile.tool_id_new.di.factory.SettingsFactory;
import com.landalia.mobile.tool_id_new.di.factory.SettingsLocalSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.SettingsRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.SettingsStoreFactory;
import com.landalia.mobile.tool_id_new.di.factory.SyncManagerFactory2;
import com.landalia.mobile.tool_id_new.di.factory.SyncRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.SyncRepositoryFactory2;
import com.landalia.mobile.tool_id_new.di.factory.SyncStoreFactory;
import com.landalia.mobile.tool_id_new.di.factory.TaskFactory;
import com.landalia.mobile.tool_id_new.di.factory.TaskPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.TaskRepoFactory;
import com.landalia.mobile.tool_id_new.di.factory.TaskSyncerFactory;
import com.landalia.mobile.tool_id_new.di.factory.ToolCacheRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.ToolCatalogFactory;
import com.landalia.mobile.tool_id_new.di.factory.ToolDaoFactory;
import com.landalia.mobile.tool_id_new.di.factory.ToolInfoFactory;
import com.landalia.mobile.tool_id_new.di.factory.ToolInfoFactory2;
import com.landalia.mobile.tool_id_new.di.factory.ToolInfoFactory3;
import com.landalia.mobile.tool_id_new.di.factory.ToolListFactory;
import com.landalia.mobile.tool_id_new.di.factory.ToolListFactory2;
import com.landalia.mobile.tool_id_new.di.factory.ToolListPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ToolLocalStoreFactory;
import com.landalia.mobile.tool_id_new.di.factory.ToolRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.ToolRepositoryFactory2;
import com.landalia.mobile.tool_id_new.di.factory.ToolRepositoryFactory3;
import com.landalia.mobile.tool_id_new.di.factory.UiComponentFactory;
import com.landalia.mobile.tool_id_new.di.factory.UsageCommandFactory;
import com.landalia.mobile.tool_id_new.feature.maintenance.data.MaintenanceDataSource;
import com.landalia.mobile.tool_id_new.feature.maintenance.data.PropSetListSource;
import com.landalia.mobile.tool_id_new.feature.gson.ToolIotApi;
import com.landalia.mobile.tool_id_new.feature.gson.ToolIotRemoteDataSource;
import com.landalia.mobile.tool_id_new.feature.hidamo.CommandFactory;
import com.landalia.mobile.tool_id_new.feature.toolsearch.BleConnectionManager;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolLoader;
import com.landalia.mobile.tool_id_new.feature.toolstatus.ToolStatusSource;
import com.landalia.mobile.tool_id_new.module.businesscard.remote.ContactService;
import com.landalia.mobile.tool_id_new.module.businesscard.remote.ProductService;
import com.landalia.mobile.tool_id_new.module.businesscard.remote.RepairOrderService;
import com.landalia.mobile.tool_id_new.module.businesscard.ui.BusinessCardActivity;
import com.landalia.mobile.tool_id_new.module.businesscard.ui.BusinessCardActivityBinder;
import com.landalia.mobile.tool_id_new.module.businesscard.ui.BusinessCardContract;
import com.landalia.mobile.tool_id_new.module.businesscard.ui.RowViewModelFactory;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivityInjector;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingContract;
import com.landalia.mobile.tool_id_new.module.landing.ui.filter.FilterContract;
import com.landalia.mobile.tool_id_new.module.landing.ui.filter.MultipleSelectionContract;
import com.landalia.mobile.tool_id_new.module.landing.ui.filter.MultipleSelectionsFilterBinder;
import com.landalia.mobile.tool_id_new.module.landing.ui.filter.MultipleSelectionsFilterFragment;
import com.landalia.mobile.tool_id_new.module.landing.ui.filter.SingleSelectionFilterBinder;
import com.landalia.mobile.tool_id_new.module.landing.ui.filter.SingleSelectionFilterFragment;
import com.landalia.mobile.tool_id_new.module.landing.ui.scan.BLEScanActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.scan.BleScanActivityInjector;
import com.landalia.mobile.tool_id_new.module.landing.ui.scan.BleScanContract;
import com.landalia.mobile.tool_id_new.module.landing.ui.scan.NfcContract;
import com.landalia.mobile.tool_id_new.module.landing.ui.scan.ScanFragment;
import com.landalia.mobile.tool_id_new.module.landing.ui.scan.ScanFragmentInjector;
import com.landalia.mobile.tool_id_new.module.landing.ui.task.TaskContract;
import com.landalia.mobile.tool_id_new.module.landing.ui.task.TaskFragment;
import com.landalia.mobile.tool_id_new.module.landing.ui.task.TaskFragmentInjector;
import com.landalia.mobile.tool_id_new.module.landing.ui.toollist.ToolListActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.toollist.ToolListActivityInjector;
import com.landalia.mobile.tool_id_new.module.landing.ui.toollist.ToolListContract;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.module.login.locale.service.OptionsProvider;
import com.landalia.mobile.tool_id_new.module.servicerequest.network.RepairOrderEmailApi;
import com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.repository.ToolServiceRequestSubmitter;
import com.landalia.mobile.tool_id_new.module.tooldashboard.repairhistory.RepairHistoryDataSource;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.share.AccuracyCheckHistoryShareActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.share.ShareActivityInjector;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.share.ShareContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.serviceinfo.ServiceInfoActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.serviceinfo.ServiceInfoContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.serviceinfo.ServiceInfoInjector;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo.ToolInfoActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo.ToolInfoActivityInjector;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo.ToolInfoContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.FasteningToolUsageInfoActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.ToolUsageActivityInjector;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.ToolUsageContract;
import com.landalia.nfc.NfcReader;

import io.realm.Realm;

/**
 * Dependency graph that builds the presenters and data sources of the tool screens and injects
 * them into activities, fragments and views.
 */
public final class ToolComponent implements FeatureViewInjector {
  /**
   * Built by ConfigRepositoryFactory from the application context and loginContract, so it can
   * only be assigned after loginContract. Each of the eight activities receives this one memoized
   * instance as its tag recorder.
   */
  private javax.inject.Provider<AnalyticsReporter> analyticsReporter;

  /**
   * Comes from AppDataStoreFactory with no input but the ScreenModule; the same reader goes to
   * each activity through injectNfcListener.
   */
  private javax.inject.Provider<NfcReader> nfcReader;

  /**
   * Fields typed with the nested provider classes are stored exactly as constructed, so each read
   * calls the parent component again. The other fields hold whatever dagger.internal.DoubleCheck.a returned for their
   * factory.
   */
  private ConfigProvider configurationProvider;

  /**
   * Supplies the parent's TokenExpiryPreferences on every get(), uncached. It is read by
   * DmcRepositoryFactory for loginContract and by UsageCommandFactory for databaseHelper.
   */
  private AccuracyCheckProvider sessionProvider;

  /**
   * Holds a LoginRouter, built by UsageCommandFactory from sessionProvider and userProvider; each
   * activity gets it through ActivityInjector.injectAppComponent.
   */
  private javax.inject.Provider<LoginRouter> databaseHelper;

  /**
   * View built from the ScreenModule alone; its only consumer is ToolInfoFactory, which pairs it
   * with toolInfoPresenter.
   */
  private javax.inject.Provider<ToolInfoContract.ToolInfoView> toolInfoView;

  /**
   * Unlike the DoubleCheck fields, this asks the parent for a ToolInfoService on each get(). Ten
   * factories take it: ToolInfoFactory, ScanSettingsFactory and ToolListPresenterFactory in the
   * first pass, and seven presenter factories in initializeFactories.
   */
  private LocationProvider locationProvider;

  /**
   * The parent's OkHttpClient, fetched on each call; used only by NetworkClientFactory2 to build
   * toolSnapshotApi.
   */
  private OkHttpClientProvider okHttpClient;

  /**
   * Converter factory built from the ProviderModule alone and consumed only by
   * NetworkClientFactory2.
   */
  private javax.inject.Provider<ToolSnapshotConverterFactory> toolSnapshotConverterFactory;

  /**
   * This yields an RxJava2CallAdapterFactory from getSubApiClient, not a Retrofit; the Retrofit
   * the other API factories receive comes from apiProvider.
   */
  private RetrofitProvider retrofit;

  /**
   * The only API field whose factory is not handed apiProvider. NetworkClientFactory2 instead
   * receives okHttpClient, toolSnapshotConverterFactory and retrofit.
   */
  private javax.inject.Provider<ToolSnapshotApi> toolSnapshotApi;

  /**
   * Remote half of the snapshot pair, built from dataSourceProvider and toolSnapshotApi.
   */
  private javax.inject.Provider<ToolSnapshotRemoteDataSource> toolSnapshotRemoteDataSource;

  /**
   * Realm half of the snapshot pair, built from realmProvider and dataSourceProvider.
   */
  private javax.inject.Provider<ToolSnapshotLocalDataSource> toolSnapshotLocalDataSource;

  /**
   * TaskRepoFactory joins the remote and local snapshot sources into one DataSource. Its only
   * consumer is FeatureCoordinatorFactory, for maintenanceDataSource.
   */
  private javax.inject.Provider<DataSource> toolSnapshotDataSource;

  /**
   * Yields the parent's MaterialCatalog from getSubPreferenceHelper on every call. It feeds
   * maintenanceDataSource here and, in initializeFactories, localTroubleshootingRepository,
   * toolLoader and businessCardPresenter, so it has to be assigned in the first pass.
   */
  private AnalyticsProvider analyticsTracker;

  /**
   * First link of a three-step chain: this API from apiProvider, then toolIotRemoteSource, then
   * propSetListSource.
   */
  private javax.inject.Provider<ToolIotApi> toolIotApi;

  /**
   * Wraps toolIotApi together with dataSourceProvider.
   */
  private javax.inject.Provider<ToolIotRemoteDataSource> toolIotRemoteSource;

  /**
   * Takes only toolIotRemoteSource and becomes the third input of maintenanceDataSource.
   */
  private javax.inject.Provider<PropSetListSource> propSetListSource;

  /**
   * Combines the snapshot pair, analyticsTracker and propSetListSource. Because it is memoized,
   * ToolInfoFactory and LegacyToolUsageFactory share the same instance within one component.
   */
  private javax.inject.Provider<MaintenanceDataSource> maintenanceDataSource;

  /**
   * Yields the parent's DeviceManager from getSubConfig, uncached; taken by ToolInfoFactory and
   * LegacyToolUsageFactory.
   */
  private NetworkMonitorProvider networkMonitor;

  /**
   * Memoized, so a second ToolInfoActivity injected from the same component receives the same
   * presenter object as the first. Its inputs are toolInfoView, locationProvider, loginContract,
   * maintenanceDataSource and networkMonitor.
   */
  private javax.inject.Provider<ToolInfoContract.ToolInfoPresenter> toolInfoPresenter;

  /**
   * ToolRepository built from realmProvider and dataSourceProvider. It feeds repairReturnSource
   * and is also set directly on LandingActivity.
   */
  private javax.inject.Provider<ToolRepository> toolListRepository;

  /**
   * API from apiProvider whose only consumer is businessCardSource.
   */
  private javax.inject.Provider<RepairOrderService> repairOrderService;

  /**
   * Built from repairOrderService, dataSourceProvider and loginApiProvider. It is read by
   * repairReturnSource and, in the second pass, by repairOrderSupportSource.
   */
  private javax.inject.Provider<BusinessCardSource> businessCardSource;

  /**
   * Joins toolListRepository and businessCardSource. Five factories take it: stateSource,
   * toolDetailSource, toolServiceRequestSubmitter, serviceRequestButtonPresenter and
   * landingActivityPresenter.
   */
  private javax.inject.Provider<RepairReturnSource> repairReturnSource;

  /**
   * Most stores and presenters below take this LoginContract as an input. It must be assigned
   * before ConfigRepositoryFactory, its first consumer.
   */
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.service.login.LoginContract> loginContract;

  /**
   * Settings2 from AuthRepositoryFactory. Each activity receives it through injectDeviceStore. It
   * also feeds loginContract, toolAuthorizationPolicy, landingActivityPresenter,
   * accuracyCheckPresenter and scanTagPresenter, so it must be assigned before
   * DmcRepositoryFactory runs.
   */
  private javax.inject.Provider<Settings2> userSettings;

  /**
   * Kept so the inject helpers can call the parent directly. getSubRealmStore, getSubSessionStore
   * and getSubPreferenceHelper are fetched anew at each injection instead of through a memoized
   * field.
   */
  private SubComponent appComponent;

  /**
   * Context-bound factory whose only consumer is localTroubleshootingRepository.
   */
  private javax.inject.Provider<TroubleshootingStatusFactory> troubleshootingStatusFactory;

  /**
   * This is the first of three TroubleshootingRepository bindings. ReportRepoPairFactory combines
   * it with remoteTroubleshootingRepository into troubleshootingRepository. Swapping same-typed fields would
   * still compile but change which binding each consumer sees.
   */
  private javax.inject.Provider<TroubleshootingRepository> localTroubleshootingRepository;

  /**
   * Troubleshooting API from apiProvider, one input of remoteTroubleshootingRepository.
   */
  private javax.inject.Provider<TroubleshootingApi> troubleshootingApi;

  /**
   * Needs only the ProvidersModule; consumed by remoteTroubleshootingRepository alongside
   * troubleshootingApi.
   */
  private javax.inject.Provider<ResponseMapper> responseMapper;

  /**
   * Second TroubleshootingRepository, built from dataSourceProvider, troubleshootingApi and
   * responseMapper.
   */
  private javax.inject.Provider<TroubleshootingRepository> remoteTroubleshootingRepository;

  /**
   * Third TroubleshootingRepository; troubleshootingInfoSource is its only reader.
   */
  private javax.inject.Provider<TroubleshootingRepository> troubleshootingRepository;

  /**
   * Takes the combined repository, materialRepository, languageOptionsProvider and loginContract,
   * and in turn feeds toolStatusSource.
   */
  private javax.inject.Provider<TroubleshootingInfoSource> troubleshootingInfoSource;

  /**
   * Needs only the ComponentProviders module; its one consumer is toolLoader.
   */
  private javax.inject.Provider<CommandFactory> commandFactory;

  /**
   * Also needs only the ComponentProviders module and is read only by toolLoader.
   */
  private javax.inject.Provider<BleConnectionManager> bleConnectionManager;

  /**
   * Built from the context, commandFactory, analyticsTracker and bleConnectionManager. Being
   * memoized, toolSearchDataSource and legacyUsagePresenter receive the same loader.
   */
  private javax.inject.Provider<ToolLoader> toolLoader;

  /**
   * This is fully qualified because a second ToolDataSource from common.data.product is held in
   * toolDataSource. An import of either would clash.
   */
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.feature.toolsearch.ToolDataSource> toolSearchDataSource;

  /**
   * Joins troubleshootingInfoSource and toolSearchDataSource. It feeds businessCardPresenter and
   * is also set on BLEScanActivity.
   */
  private javax.inject.Provider<ToolStatusSource> toolStatusSource;

  /**
   * Context-bound row factory, the eleventh argument of businessCardPresenter.
   */
  private javax.inject.Provider<RowViewModelFactory> rowViewModelFactory;

  /**
   * Attached to BusinessCardActivity. Its first get() builds every not-yet-built object beneath
   * it, including the troubleshooting and tool search chains reached through toolStatusSource.
   */
  private javax.inject.Provider<BusinessCardContract.Presenter> businessCardPresenter;

  /**
   * View from the ScreenModule, read only by taskPresenter.
   */
  private javax.inject.Provider<TaskContract.TaskView> taskView;

  /**
   * Built from taskView, reminderService and loginContract; it is the only member TaskFragment
   * receives.
   */
  private javax.inject.Provider<TaskContract.TaskPresenter> taskPresenter;

  /**
   * View from the ScreenModule for serviceRequestButtonPresenter.
   */
  private javax.inject.Provider<ServiceRequestContracts.ServiceRequestView> serviceRequestButtonView;

  /**
   * Built from userSettings and materialRepository; read only by serviceRequestButtonPresenter.
   */
  private javax.inject.Provider<ToolAuthorizationPolicy> toolAuthorizationPolicy;

  /**
   * Wraps businessCardSource; read only by serviceRequestButtonPresenter.
   */
  private javax.inject.Provider<RepairOrderSupportSource> repairOrderSupportSource;

  /**
   * Takes nine inputs. Being memoized, every ServiceRequestButton injected from one component is
   * bound to this single presenter.
   */
  private javax.inject.Provider<ServiceRequestContracts.ServiceRequestPresenter> serviceRequestButtonPresenter;

  /**
   * Filter views come from the ScreenModule, and each filter presenter takes only its view.
   */
  private javax.inject.Provider<FilterContract.SingleSelectionView> singleFilterView;

  /**
   * Bound into SingleSelectionFilterFragment; it has no data-layer input.
   */
  private javax.inject.Provider<FilterContract.SingleSelectionPresenter> singleFilterPresenter;

  /**
   * Multi-selection counterpart of singleFilterView.
   */
  private javax.inject.Provider<MultipleSelectionContract.MultipleSelectionView> multiFilterView;

  /**
   * Bound into MultipleSelectionsFilterFragment; its only input is multiFilterView.
   */
  private javax.inject.Provider<MultipleSelectionContract.MultipleSelectionPresenter> multiFilterPresenter;

  /**
   * View from the ScreenModule for scanResultPresenter.
   */
  private javax.inject.Provider<BleScanContract.BleScanView> scanResultView;

  /**
   * Built from scanResultView, locationProvider, materialRepository and loginContract. The same
   * memoized instance goes to BLEScanActivity and to ScanFragment as its BLE scan presenter.
   */
  private javax.inject.Provider<BleScanContract.BleScanPresenter> scanResultPresenter;

  /**
   * Built from repairReturnSource and loginContract in the first pass, so it exists before any
   * inject helper reads it.
   */
  private javax.inject.Provider<StateSource> stateSource;

  /**
   * Holds a ToolListNavigator from the ScreenModule; its only consumer is
   * ToolListPresenterFactory. The presenter ToolListActivity receives is toolListSource.
   */
  private javax.inject.Provider<ToolListContract.ToolListNavigator> toolListPresenter;

  /**
   * Product API from apiProvider, first link of the chain ending in businessCardRepository.
   */
  private javax.inject.Provider<ProductService> productService;

  /**
   * LanguageProvider built from context and Realm; four product factories take it together with
   * loginApiProvider.
   */
  private javax.inject.Provider<LanguageProvider> languageProvider;

  /**
   * Built from productService, loginApiProvider, languageProvider and dataSourceProvider.
   */
  private javax.inject.Provider<ProductRepository> productRepository;

  /**
   * Built from realmProvider, loginApiProvider and languageProvider, and paired with
   * productRepository.
   */
  private javax.inject.Provider<RealmProductRepository> realmProductRepository;

  /**
   * Joins productRepository and realmProductRepository; one of the three inputs of
   * materialRepository.
   */
  private javax.inject.Provider<BusinessCardRepository> businessCardRepository;

  /**
   * Second product API from apiProvider, feeding remoteProductRepository.
   */
  private javax.inject.Provider<ProductApi> productApi;

  /**
   * Same input shape as productRepository, but fed by productApi instead of productService.
   */
  private javax.inject.Provider<RemoteProductRepository> remoteProductRepository;

  /**
   * Same input shape as realmProductRepository.
   */
  private javax.inject.Provider<CachedProductRepository> cachedProductRepository;

  /**
   * Joins remoteProductRepository and cachedProductRepository; the last input of
   * materialRepository, after businessCardRepository and dataSourceProvider.
   */
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.datasource.ToolDataSource> toolDataSource;

  /**
   * This field holds a MaterialRepository used as an input by many factories. The presenter
   * LandingActivity receives is landingActivityPresenter.
   */
  private javax.inject.Provider<MaterialRepository> materialRepository;

  /**
   * StoreInfo built from context and loginContract; read by toolListSource,
   * serviceRequestButtonPresenter and landingActivityPresenter.
   */
  private javax.inject.Provider<StoreInfo> storeInfo;

  /**
   * RepairOrderEmailApi from apiProvider; its only consumer is serviceRequestRepo.
   */
  private javax.inject.Provider<RepairOrderEmailApi> serviceRequestApi;

  /**
   * Built from serviceRequestApi and dataSourceProvider; one input of toolServiceRequestSubmitter.
   */
  private javax.inject.Provider<ServiceRequestSubmitter> serviceRequestRepo;

  /**
   * Built from realmProvider and dataSourceProvider; read only by toolDetailSource.
   */
  private javax.inject.Provider<PickupRepository> pickupRepository;

  /**
   * Built from pickupRepository, repairReturnSource, contactRepository, addressRepository and
   * loginContract; read by toolServiceRequestSubmitter and businessCardPresenter.
   */
  private javax.inject.Provider<ToolDetailSource> toolDetailSource;

  private javax.inject.Provider<ToolIdWhitelist> toolIdWhitelist;

  /**
   * Built from realmProvider, dataSourceProvider and toolIdWhitelist; one input of
   * toolServiceRequestSubmitter.
   */
  private javax.inject.Provider<ServiceRequestStore> serviceRequestStore;

  /**
   * Its only consumer is reminderProvider, so this whole service request chain is built the first
   * time reminderService is resolved.
   */
  private javax.inject.Provider<ToolServiceRequestSubmitter> toolServiceRequestSubmitter;

  /**
   * Built from materialRepository, toolServiceRequestSubmitter and toolIdWhitelist; read only by
   * reminderService.
   */
  private javax.inject.Provider<ReminderProviderImpl> reminderProvider;

  /**
   * Built from reminderProvider, locationProvider and loginContract. Five presenters take it:
   * toolListSource, businessCardPresenter, taskPresenter, landingActivityPresenter and
   * serviceInfoPresenter.
   */
  private javax.inject.Provider<ReminderService> reminderService;

  /**
   * Needs only the ProvidersModule; toolListSource reads it as well.
   */
  private javax.inject.Provider<ExporterFactory> exporterFactory;

  /**
   * Typed as a ToolListView yet injected as ToolListActivity's presenter. It is built from eight
   * inputs, including toolListPresenter, reminderService and exporterFactory.
   */
  private javax.inject.Provider<ToolListContract.ToolListView> toolListSource;

  /**
   * Needs only the ScreenModule. Being memoized, the two activities that receive it get one
   * object.
   */
  private javax.inject.Provider<CommonUi> commonUi;

  /**
   * View from the ScreenModule, first input of businessCardPresenter.
   */
  private javax.inject.Provider<BusinessCardContract.View2> businessCardView;

  /**
   * View from the ScreenModule for landingActivityPresenter.
   */
  private javax.inject.Provider<LandingContract.LandingView> landingView;

  /**
   * Built from repairReturnSource, storeInfo, loginContract, userSettings, landingView,
   * reminderService and locationProvider. The view is the fifth argument here, not the second as
   * in most presenter factories.
   */
  private javax.inject.Provider<LandingContract.LandingPresenter> landingActivityPresenter;

  /**
   * View from the ScreenModule for accuracyCheckPresenter.
   */
  private javax.inject.Provider<ShareContract.View2> accuracyCheckView;

  /**
   * Built from accuracyCheckView, exporterFactory, locationProvider and userSettings; set on
   * AccuracyCheckHistoryShareActivity.
   */
  private javax.inject.Provider<ShareContract.Presenter> accuracyCheckPresenter;

  /**
   * Built from realmProvider and dataSourceProvider; with repairOrderRepository it forms
   * repairHistoryStore.
   */
  private javax.inject.Provider<RepairOrderCache> repairOrderCache;

  /**
   * Repair order API from apiProvider, read only by repairOrderRepository.
   */
  private javax.inject.Provider<RepairOrderApi> repairOrderApi;

  /**
   * Built from repairOrderApi, dataSourceProvider and loginApiProvider.
   */
  private javax.inject.Provider<RepairOrderRepository> repairOrderRepository;

  /**
   * Joins repairOrderCache and repairOrderRepository; read only by repairHistoryDataSource.
   */
  private javax.inject.Provider<RepairHistoryStore> repairHistoryStore;

  /**
   * Wraps repairHistoryStore; read only by serviceInfoPresenter.
   */
  private javax.inject.Provider<RepairHistoryDataSource> repairHistoryDataSource;

  /**
   * View from the ScreenModule for serviceInfoPresenter.
   */
  private javax.inject.Provider<ServiceInfoContract.View> serviceInfoView;

  /**
   * Takes seven inputs. The view is the sixth argument, after locationProvider,
   * repairHistoryDataSource, loginApiProvider and userRepository.
   */
  private javax.inject.Provider<ServiceInfoContract.Presenter> serviceInfoPresenter;

  /**
   * ToolUsageListener from the ScreenModule, first input of LegacyToolUsageFactory.
   */
  private javax.inject.Provider<ToolUsageContract.ToolUsageListener> legacyUsageListener;

  /**
   * Typed ToolUsageView but injected as FasteningToolUsageInfoActivity's presenter.
   */
  private javax.inject.Provider<ToolUsageContract.ToolUsageView> legacyUsagePresenter;

  /**
   * Needs only ComponentProviders; injected as FasteningToolUsageInfoActivity's listener.
   */
  private javax.inject.Provider<VersionChecker> versionChecker;

  /**
   * NFC view from the ScreenModule for scanTagPresenter.
   */
  private javax.inject.Provider<NfcContract.NfcView> scanTagView;

  /**
   * Built from scanTagView and userSettings; set on ScanFragment as its NFC presenter.
   */
  private javax.inject.Provider<NfcContract.NfcPresenter> scanTagPresenter;

  /**
   * Assigned first in initializeSingletons from the ScreenModule; each activity receives it
   * through injectSessionTracker.
   */
  private javax.inject.Provider<ConnectivityWatcher> connectivityWatcher;

  /**
   * Returns the parent's application Context from getSubAppContext on each get(), uncached; many
   * factories in both passes take it.
   */
  private ContextProvider contextProvider;

  /**
   * Yields the parent's AuthService from getSubConnectivity on each call; many repository and data
   * source factories take it.
   */
  private DataSourceProvider dataSourceProvider;

  /**
   * Asks the parent for a Realm on each get(). This class does not cache it, so whether factories
   * share one Realm depends on the parent.
   */
  private RealmProvider realmProvider;

  /**
   * UserRepository built from context and Realm. A second, separate UserRepository comes from
   * loginApiProvider; factories that take both, such as SettingsStoreFactory,
   * ProfileRepositoryFactory and AuthRepositoryFactory, keep them apart only by argument position.
   */
  private javax.inject.Provider<UserRepository> userRepository;

  /**
   * languageOptionsProvider and countryOptionsProvider are both OptionsProvider. Only the argument
   * position in DmcRepositoryFactory keeps them apart.
   */
  private javax.inject.Provider<OptionsProvider> languageOptionsProvider;

  /**
   * Returns the parent's UserRepository from getSubLoginService on every call, uncached.
   */
  private LoginProvider loginApiProvider;

  /**
   * Built from loginApiProvider and context, whereas languageOptionsProvider is built from
   * userRepository and context.
   */
  private javax.inject.Provider<OptionsProvider> countryOptionsProvider;

  /**
   * Three AddressRepository types from different packages are held here, in remoteAddressRepository and in
   * addressRepository. They stay fully qualified so that none shadows another.
   */
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.address.realm.AddressRepository> realmAddressRepository;

  /**
   * The parent's Retrofit, fetched on each call. Ten API fields are created from it through
   * ProviderModule factories.
   */
  private ApiProvider apiProvider;

  /**
   * Queue API from apiProvider; read only by queueService.
   */
  private javax.inject.Provider<QueueApi> queueApi;

  /**
   * Built from queueApi and shared by remoteAddressRepository and contactDataSource.
   */
  private javax.inject.Provider<QueueService> queueService;

  /**
   * Address API from apiProvider, one input of remoteAddressRepository.
   */
  private javax.inject.Provider<AddressApi> addressApi;

  /**
   * Built from realmProvider and dataSourceProvider; last argument of remoteAddressRepository.
   */
  private javax.inject.Provider<AddressSelection> addressSelection;

  /**
   * Takes seven inputs, including both UserRepository sources, queueService and addressApi.
   */
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.address.repository.AddressRepository> remoteAddressRepository;

  /**
   * SharedPreferences from the parent on each call; read by addressDataSource and
   * contactsRepository.
   */
  private SharedPreferencesProvider preferencesProvider;

  /**
   * Yields the parent's ConfigHolder from getSubNetworkStateUtil; read by addressDataSource,
   * contactsRepository and databaseHelper.
   */
  private UserSessionProvider userProvider;

  /**
   * Joins the Realm and remote address repositories with preferencesProvider, dataSourceProvider
   * and userProvider.
   */
  private javax.inject.Provider<AddressDataSource> addressDataSource;

  /**
   * Wraps addressDataSource; read by loginContract, toolDetailSource and businessCardPresenter.
   */
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.repository.AddressRepository> addressRepository;

  /**
   * Contact API from apiProvider, first input of contactDataSource.
   */
  private javax.inject.Provider<ContactService> contactService;

  /**
   * Built from contactService, userRepository, loginApiProvider, dataSourceProvider and
   * queueService, mirroring remoteAddressRepository.
   */
  private javax.inject.Provider<ContactDataSource> contactDataSource;

  /**
   * Takes the same inputs as realmAddressRepository.
   */
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.contact.repository.ContactRealmRepository> contactRealmRepository;

  /**
   * Same input shape as addressDataSource: the remote and Realm contact sources,
   * dataSourceProvider, preferencesProvider and userProvider.
   */
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.contacts.repository.ContactRepository> contactsRepository;

  /**
   * Wraps contactsRepository; read by loginContract, toolDetailSource, toolServiceRequestSubmitter
   * and businessCardPresenter.
   */
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.contact.repository3.ContactRepository> contactRepository;

  /**
   * The singletons must be initialized first, because initializeFactories reads contextProvider,
   * realmProvider, dataSourceProvider, analyticsTracker, loginContract, materialRepository and
   * others assigned there. Swapped, those arguments would still be null.
   */
  private ToolComponent(Builder builder) {
    initializeSingletons(builder);
    initializeFactories(builder);
  }

  /**
   * The Builder constructor is private, so this is the only way to obtain one; each call returns a
   * fresh, empty Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns fields in dependency order. Each create call stores the provider objects it is handed,
   * not their values, so nothing is built until a first get(); a field still unassigned at that
   * point would be handed over as null. The nested provider classes implement raw Provider, hence
   * the unchecked warning.
   */
  @SuppressWarnings("unchecked")
  private void initializeSingletons(final Builder builder) {
    // Needs only the ScreenModule, so it can come first.
    this.connectivityWatcher = dagger.internal.DoubleCheck.provider(CommonServiceFactory2.create(builder.serviceModule));
    // The parent-backed providers only store the SubComponent, so creating them costs nothing;
    // they must exist before the factories below capture them.
    this.contextProvider = new ContextProvider(builder.componentDependency);
    this.dataSourceProvider = new DataSourceProvider(builder.componentDependency);
    this.realmProvider = new RealmProvider(builder.componentDependency);
    // userRepository precedes languageOptionsProvider, remoteAddressRepository, contactDataSource
    // and userSettings, which all take it.
    this.userRepository = dagger.internal.DoubleCheck.provider(LoginModuleFactory.create(builder.dataModule, contextProvider, realmProvider));
    this.languageOptionsProvider = dagger.internal.DoubleCheck.provider(LoginDataFactory.create(builder.cacheModule, userRepository, contextProvider));
    this.loginApiProvider = new LoginProvider(builder.componentDependency);
    this.countryOptionsProvider = dagger.internal.DoubleCheck.provider(LoginSessionFactory2.create(builder.cacheModule, loginApiProvider, contextProvider));
    // Realm half of the address chain; remoteAddressRepository and addressDataSource complete it.
    this.realmAddressRepository = dagger.internal.DoubleCheck.provider(SettingsLocalSourceFactory.create(builder.dataModule, contextProvider, realmProvider, dataSourceProvider));
    this.apiProvider = new ApiProvider(builder.componentDependency);
    this.queueApi = dagger.internal.DoubleCheck.provider(ServiceFactory2.create(builder.uiModule, apiProvider));
    // queueService is built here because both the address chain and the contact chain below take
    // it.
    this.queueService = dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(builder.dataModule, queueApi));
    this.addressApi = dagger.internal.DoubleCheck.provider(ServiceFactory.create(builder.uiModule, apiProvider));
    this.addressSelection = dagger.internal.DoubleCheck.provider(RealmCacheFactory.create(builder.dataModule, realmProvider, dataSourceProvider));
    // All seven inputs must already be assigned above, so this line cannot move before
    // queueService or addressSelection.
    this.remoteAddressRepository = dagger.internal.DoubleCheck.provider(SettingsStoreFactory.create(builder.dataModule, contextProvider, dataSourceProvider, userRepository, loginApiProvider, queueService, addressApi, addressSelection));
    this.preferencesProvider = new SharedPreferencesProvider(builder.componentDependency);
    this.userProvider = new UserSessionProvider(builder.componentDependency);
    // The address chain merges here; addressRepository then wraps it for loginContract.
    this.addressDataSource = dagger.internal.DoubleCheck.provider(SettingsRepositoryFactory.create(builder.dataModule, realmAddressRepository, remoteAddressRepository, preferencesProvider, dataSourceProvider, userProvider));
    this.addressRepository = dagger.internal.DoubleCheck.provider(DeviceStoreFactory.create(builder.cacheModule, addressDataSource));
    // The contact chain mirrors the address chain: API, remote source, Realm store, composite,
    // wrapper.
    this.contactService = dagger.internal.DoubleCheck.provider(BusinessCardFactory.create(builder.uiModule, apiProvider));
    this.contactDataSource = dagger.internal.DoubleCheck.provider(ProfileRepositoryFactory.create(builder.dataModule, contactService, userRepository, loginApiProvider, dataSourceProvider, queueService));
    this.contactRealmRepository = dagger.internal.DoubleCheck.provider(RealmStoreFactory.create(builder.dataModule, contextProvider, realmProvider, dataSourceProvider));
    this.contactsRepository = dagger.internal.DoubleCheck.provider(CompositeRepositoryFactory.create(builder.dataModule, contactDataSource, contactRealmRepository, dataSourceProvider, preferencesProvider, userProvider));
    this.contactRepository = dagger.internal.DoubleCheck.provider(LocationFactory.create(builder.cacheModule, contactsRepository, dataSourceProvider));
    // userSettings is built before loginContract because DmcRepositoryFactory takes it as an
    // input.
    this.userSettings = dagger.internal.DoubleCheck.provider(AuthRepositoryFactory.create(builder.cacheModule, loginApiProvider, userRepository, contextProvider));
    // configurationProvider and sessionProvider are the last inputs of loginContract, so they are
    // created just before it.
    this.configurationProvider = new ConfigProvider(builder.componentDependency);
    this.sessionProvider = new AccuracyCheckProvider(builder.componentDependency);
    // This takes nine inputs spanning the login, address, contact and settings chains. Every later
    // factory that receives loginContract relies on this line coming first.
    this.loginContract = dagger.internal.DoubleCheck.provider(DmcRepositoryFactory.create(builder.cacheModule, dataSourceProvider, languageOptionsProvider, countryOptionsProvider, addressRepository, contactRepository, userSettings, configurationProvider, sessionProvider));
    // First consumer of loginContract in this method.
    this.analyticsReporter = dagger.internal.DoubleCheck.provider(ConfigRepositoryFactory.create(builder.cacheModule, contextProvider, loginContract));
    this.nfcReader = dagger.internal.DoubleCheck.provider(AppDataStoreFactory.create(builder.serviceModule));
    // Stored for the inject helpers, which call the parent directly.
    this.appComponent = builder.componentDependency;
    // databaseHelper depends on sessionProvider and userProvider, both already set above.
    this.databaseHelper = dagger.internal.DoubleCheck.provider(UsageCommandFactory.create(builder.serviceModule, sessionProvider, userProvider));
    this.toolInfoView = dagger.internal.DoubleCheck.provider(ToolInfoFactory3.create(builder.serviceModule));
    // locationProvider supplies a ToolInfoService and feeds ToolInfoFactory as well as most
    // presenter factories in initializeFactories.
    this.locationProvider = new LocationProvider(builder.componentDependency);
    // okHttpClient, the converter factory and retrofit are the three inputs of toolSnapshotApi
    // below.
    this.okHttpClient = new OkHttpClientProvider(builder.componentDependency);
    this.toolSnapshotConverterFactory = dagger.internal.DoubleCheck.provider(ApiServiceFactory3.create(builder.uiModule));
    this.retrofit = new RetrofitProvider(builder.componentDependency);
    this.toolSnapshotApi = dagger.internal.DoubleCheck.provider(NetworkClientFactory2.create(builder.uiModule, okHttpClient, toolSnapshotConverterFactory, retrofit));
    this.toolSnapshotRemoteDataSource = dagger.internal.DoubleCheck.provider(TaskSyncerFactory.create(builder.dataModule, dataSourceProvider, toolSnapshotApi));
    this.toolSnapshotLocalDataSource = dagger.internal.DoubleCheck.provider(LocalTaskStoreFactory.create(builder.dataModule, realmProvider, dataSourceProvider));
    // Both snapshot halves must be assigned before this pair.
    this.toolSnapshotDataSource = dagger.internal.DoubleCheck.provider(TaskRepoFactory.create(builder.dataModule, toolSnapshotRemoteDataSource, toolSnapshotLocalDataSource));
    // analyticsTracker is set here because maintenanceDataSource needs it two lines below and the
    // second pass reads it too.
    this.analyticsTracker = new AnalyticsProvider(builder.componentDependency);
    this.toolIotApi = dagger.internal.DoubleCheck.provider(FeatureServiceFactory2.create(builder.uiModule, apiProvider));
    this.toolIotRemoteSource = dagger.internal.DoubleCheck.provider(FeatureProcessorFactory.create(builder.dataModule, dataSourceProvider, toolIotApi));
    this.propSetListSource = dagger.internal.DoubleCheck.provider(FeatureServiceFactory.create(builder.dataModule, toolIotRemoteSource));
    // maintenanceDataSource must precede toolInfoPresenter and legacyUsagePresenter, which both
    // take it.
    this.maintenanceDataSource = dagger.internal.DoubleCheck.provider(FeatureCoordinatorFactory.create(builder.cacheModule, toolSnapshotDataSource, analyticsTracker, propSetListSource));
    this.networkMonitor = new NetworkMonitorProvider(builder.componentDependency);
    // Uses toolInfoView, locationProvider, loginContract, maintenanceDataSource and
    // networkMonitor, all assigned above.
    this.toolInfoPresenter = dagger.internal.DoubleCheck.provider(ToolInfoFactory.create(builder.apiModule, toolInfoView, locationProvider, loginContract, maintenanceDataSource, networkMonitor));
    this.toolListRepository = dagger.internal.DoubleCheck.provider(ImportRepositoryFactory.create(builder.dataModule, realmProvider, dataSourceProvider));
    this.repairOrderService = dagger.internal.DoubleCheck.provider(BusinessCardFactory4.create(builder.uiModule, apiProvider));
    this.businessCardSource = dagger.internal.DoubleCheck.provider(ExportFormatterFactory.create(builder.dataModule, repairOrderService, dataSourceProvider, loginApiProvider));
    // repairReturnSource must precede stateSource, toolDetailSource and
    // toolServiceRequestSubmitter below.
    this.repairReturnSource = dagger.internal.DoubleCheck.provider(RepositoryFactory.create(builder.cacheModule, toolListRepository, businessCardSource));
    // stateSource is built in this first pass so three activities can read it.
    this.stateSource = dagger.internal.DoubleCheck.provider(UiComponentFactory.create(builder.cacheModule, repairReturnSource, loginContract));
    // Only ToolListPresenterFactory reads this navigator, further down.
    this.toolListPresenter = dagger.internal.DoubleCheck.provider(ToolListFactory2.create(builder.serviceModule));
    this.productService = dagger.internal.DoubleCheck.provider(BusinessCardFactory2.create(builder.uiModule, apiProvider));
    this.languageProvider = dagger.internal.DoubleCheck.provider(SyncStoreFactory.create(builder.dataModule, contextProvider, realmProvider));
    // Two parallel product chains follow; they meet in materialRepository.
    this.productRepository = dagger.internal.DoubleCheck.provider(ToolCatalogFactory.create(builder.dataModule, productService, loginApiProvider, languageProvider, dataSourceProvider));
    this.realmProductRepository = dagger.internal.DoubleCheck.provider(SessionStoreFactory.create(builder.dataModule, realmProvider, loginApiProvider, languageProvider));
    this.businessCardRepository = dagger.internal.DoubleCheck.provider(ToolRepositoryFactory.create(builder.dataModule, productRepository, realmProductRepository));
    this.productApi = dagger.internal.DoubleCheck.provider(SyncRepositoryFactory2.create(builder.uiModule, apiProvider));
    this.remoteProductRepository = dagger.internal.DoubleCheck.provider(LoginManagerFactory.create(builder.dataModule, productApi, loginApiProvider, languageProvider, dataSourceProvider));
    this.cachedProductRepository = dagger.internal.DoubleCheck.provider(LoginSessionFactory.create(builder.dataModule, realmProvider, loginApiProvider, languageProvider));
    this.toolDataSource = dagger.internal.DoubleCheck.provider(LoginFlowFactory.create(builder.dataModule, remoteProductRepository, cachedProductRepository));
    // materialRepository must be set before reminderProvider here and several presenters in
    // initializeFactories.
    this.materialRepository = dagger.internal.DoubleCheck.provider(ToolRepositoryFactory3.create(builder.cacheModule, businessCardRepository, dataSourceProvider, toolDataSource));
    // storeInfo is needed by toolListSource here and by two presenters in the second pass.
    this.storeInfo = dagger.internal.DoubleCheck.provider(ApiClientFactory.create(builder.cacheModule, contextProvider, loginContract));
    this.serviceRequestApi = dagger.internal.DoubleCheck.provider(ServiceRequestFactory3.create(builder.uiModule, apiProvider));
    this.serviceRequestRepo = dagger.internal.DoubleCheck.provider(ServiceRequestRepoFactory.create(builder.dataModule, serviceRequestApi, dataSourceProvider));
    this.pickupRepository = dagger.internal.DoubleCheck.provider(RealmDataStoreFactory.create(builder.dataModule, realmProvider, dataSourceProvider));
    // toolDetailSource needs pickupRepository, repairReturnSource, contactRepository,
    // addressRepository and loginContract, all set above.
    this.toolDetailSource = dagger.internal.DoubleCheck.provider(CommonServiceFactory.create(builder.cacheModule, pickupRepository, repairReturnSource, contactRepository, addressRepository, loginContract));
    // toolIdWhitelist depends only on cacheModule. It must precede SyncRepositoryFactory and
    // NetworkClientFactory, which both take it.
    this.toolIdWhitelist = dagger.internal.DoubleCheck.provider(ErrorHandlerFactory.create(builder.cacheModule));
    this.serviceRequestStore = dagger.internal.DoubleCheck.provider(SyncRepositoryFactory.create(builder.dataModule, realmProvider, dataSourceProvider, toolIdWhitelist));
    // This takes seven inputs from across this method. toolDetailSource and serviceRequestStore
    // must already be set.
    this.toolServiceRequestSubmitter = dagger.internal.DoubleCheck.provider(ServiceRequestFactory2.create(builder.cacheModule, contactRepository, serviceRequestRepo, repairReturnSource, toolDetailSource, loginApiProvider, loginContract, serviceRequestStore));
    // reminderProvider precedes reminderService, which five presenters take.
    this.reminderProvider = dagger.internal.DoubleCheck.provider(NetworkClientFactory.create(builder.cacheModule, materialRepository, toolServiceRequestSubmitter, toolIdWhitelist));
    // reminderService depends on reminderProvider, locationProvider and loginContract.
    this.reminderService = dagger.internal.DoubleCheck.provider(ScanSettingsFactory.create(builder.cacheModule, reminderProvider, locationProvider, loginContract));
    // exporterFactory is shared with AccuracyCheckSharePresenterFactory in initializeFactories.
    this.exporterFactory = dagger.internal.DoubleCheck.provider(ServiceProviderFactory.create(builder.dataModule));
    // Eight inputs, with exporterFactory assigned on the line before.
    this.toolListSource = dagger.internal.DoubleCheck.provider(ToolListPresenterFactory.create(builder.apiModule, toolListPresenter, loginContract, materialRepository, locationProvider, storeInfo, reminderService, exporterFactory));
    // commonUi needs only the ScreenModule; it is placed last in this pass.
    this.commonUi = dagger.internal.DoubleCheck.provider(CommonUiFactory.create(builder.serviceModule));
  }

  /**
   * Runs after initializeSingletons and reads many fields from it, including contextProvider,
   * realmProvider, loginContract, materialRepository, reminderService and locationProvider.
   * Assignment order inside this method follows the same rule: inputs first.
   */
  @SuppressWarnings("unchecked")
  private void initializeFactories(final Builder builder) {
    // businessCardView is created first, although businessCardPresenter is built further down once
    // toolStatusSource and rowViewModelFactory exist.
    this.businessCardView = dagger.internal.DoubleCheck.provider(BusinessCardFactory3.create(builder.serviceModule));
    this.troubleshootingStatusFactory = dagger.internal.DoubleCheck.provider(ContextBoundFactory.create(builder.dataModule, contextProvider));
    // The three troubleshooting repositories are assigned in order, local and remote before the
    // pair that joins them.
    this.localTroubleshootingRepository = dagger.internal.DoubleCheck.provider(ReportRepoFactory.create(builder.dataModule, realmProvider, dataSourceProvider, analyticsTracker, troubleshootingStatusFactory));
    this.troubleshootingApi = dagger.internal.DoubleCheck.provider(DataStoreFactory.create(builder.uiModule, apiProvider));
    this.responseMapper = dagger.internal.DoubleCheck.provider(ReportApiFactory.create(builder.dataModule));
    this.remoteTroubleshootingRepository = dagger.internal.DoubleCheck.provider(ReportRepoWithFormatterFactory.create(builder.dataModule, dataSourceProvider, troubleshootingApi, responseMapper));
    this.troubleshootingRepository = dagger.internal.DoubleCheck.provider(ReportRepoPairFactory.create(builder.dataModule, localTroubleshootingRepository, remoteTroubleshootingRepository));
    // troubleshootingInfoSource needs the combined repository, so it must follow it.
    this.troubleshootingInfoSource = dagger.internal.DoubleCheck.provider(LoginSessionFactory3.create(builder.cacheModule, troubleshootingRepository, materialRepository, languageOptionsProvider, loginContract));
    this.commandFactory = dagger.internal.DoubleCheck.provider(ToolListFactory.create(builder.cacheModule));
    this.bleConnectionManager = dagger.internal.DoubleCheck.provider(ToolRepositoryFactory2.create(builder.cacheModule));
    // toolLoader needs commandFactory and bleConnectionManager from the two lines above.
    this.toolLoader = dagger.internal.DoubleCheck.provider(ToolInfoFactory2.create(builder.cacheModule, contextProvider, commandFactory, analyticsTracker, bleConnectionManager));
    this.toolSearchDataSource = dagger.internal.DoubleCheck.provider(ToolDataSourceFactory.create(builder.cacheModule, toolLoader, contextProvider));
    // toolStatusSource needs troubleshootingInfoSource and toolSearchDataSource, so both chains
    // must be complete by now.
    this.toolStatusSource = dagger.internal.DoubleCheck.provider(FeatureFactory.create(builder.cacheModule, contextProvider, troubleshootingInfoSource, toolSearchDataSource));
    this.rowViewModelFactory = dagger.internal.DoubleCheck.provider(BusinessCardContextFactory.create(builder.apiModule, contextProvider));
    // This takes twelve inputs. toolStatusSource and rowViewModelFactory come from earlier in this
    // method, the rest from initializeSingletons.
    this.businessCardPresenter = dagger.internal.DoubleCheck.provider(BusinessCardPresenterFactory.create(builder.apiModule, businessCardView, loginContract, toolDetailSource, addressRepository, contactRepository, materialRepository, locationProvider, toolStatusSource, reminderService, rowViewModelFactory, analyticsTracker));
    this.taskView = dagger.internal.DoubleCheck.provider(TaskFactory.create(builder.serviceModule));
    // The task presenter needs taskView from the line above.
    this.taskPresenter = dagger.internal.DoubleCheck.provider(TaskPresenterFactory.create(builder.apiModule, taskView, reminderService, loginContract));
    this.serviceRequestButtonView = dagger.internal.DoubleCheck.provider(ServiceRequestButtonFactory.create(builder.serviceModule));
    this.toolAuthorizationPolicy = dagger.internal.DoubleCheck.provider(SyncManagerFactory2.create(builder.cacheModule, userSettings, materialRepository));
    this.repairOrderSupportSource = dagger.internal.DoubleCheck.provider(ReportServiceFactory.create(builder.cacheModule, businessCardSource));
    // toolAuthorizationPolicy and repairOrderSupportSource from the two lines above complete this
    // presenter's nine inputs.
    this.serviceRequestButtonPresenter = dagger.internal.DoubleCheck.provider(ServiceRequestButtonPresenterFactory.create(builder.apiModule, serviceRequestButtonView, materialRepository, locationProvider, toolAuthorizationPolicy, loginContract, repairOrderSupportSource, repairReturnSource, storeInfo));
    this.singleFilterView = dagger.internal.DoubleCheck.provider(LandingFilterFactory2.create(builder.serviceModule));
    // Each filter presenter is assigned right after its view.
    this.singleFilterPresenter = dagger.internal.DoubleCheck.provider(LandingFilterFactory.create(builder.apiModule, singleFilterView));
    this.multiFilterView = dagger.internal.DoubleCheck.provider(LandingFilterFactory3.create(builder.serviceModule));
    this.multiFilterPresenter = dagger.internal.DoubleCheck.provider(FilterPresenterFactory.create(builder.apiModule, multiFilterView));
    this.scanResultView = dagger.internal.DoubleCheck.provider(LandingScanFactory.create(builder.serviceModule));
    // This presenter serves both BLEScanActivity and ScanFragment.
    this.scanResultPresenter = dagger.internal.DoubleCheck.provider(ScanPresenterFactory.create(builder.apiModule, scanResultView, locationProvider, materialRepository, loginContract));
    this.landingView = dagger.internal.DoubleCheck.provider(LandingFactory2.create(builder.serviceModule));
    // This LandingPresenter is what LandingActivity receives. The materialRepository
    // field is a MaterialRepository input.
    this.landingActivityPresenter = dagger.internal.DoubleCheck.provider(LandingFactory.create(builder.apiModule, repairReturnSource, storeInfo, loginContract, userSettings, landingView, reminderService, locationProvider));
    this.accuracyCheckView = dagger.internal.DoubleCheck.provider(AccuracyCheckShareFactory.create(builder.serviceModule));
    // accuracyCheckPresenter uses exporterFactory from the first pass.
    this.accuracyCheckPresenter = dagger.internal.DoubleCheck.provider(AccuracyCheckSharePresenterFactory.create(builder.apiModule, accuracyCheckView, exporterFactory, locationProvider, userSettings));
    this.repairOrderCache = dagger.internal.DoubleCheck.provider(ToolDaoFactory.create(builder.dataModule, realmProvider, dataSourceProvider));
    this.repairOrderApi = dagger.internal.DoubleCheck.provider(ApiServiceFactory2.create(builder.uiModule, apiProvider));
    this.repairOrderRepository = dagger.internal.DoubleCheck.provider(ToolCacheRepositoryFactory.create(builder.dataModule, repairOrderApi, dataSourceProvider, loginApiProvider));
    // repairOrderCache and repairOrderRepository must be set before repairHistoryStore.
    this.repairHistoryStore = dagger.internal.DoubleCheck.provider(ToolLocalStoreFactory.create(builder.dataModule, repairOrderCache, repairOrderRepository));
    this.repairHistoryDataSource = dagger.internal.DoubleCheck.provider(DashboardPresenterFactory.create(builder.cacheModule, repairHistoryStore));
    this.serviceInfoView = dagger.internal.DoubleCheck.provider(ServiceInfoFactory.create(builder.serviceModule));
    // serviceInfoPresenter reads repairHistoryDataSource from two lines above and reminderService
    // from the first pass.
    this.serviceInfoPresenter = dagger.internal.DoubleCheck.provider(ServiceInfoPresenterFactory.create(builder.apiModule, locationProvider, repairHistoryDataSource, loginApiProvider, userRepository, serviceInfoView, reminderService));
    this.legacyUsageListener = dagger.internal.DoubleCheck.provider(LegacyUsageFactory.create(builder.serviceModule));
    // This shares toolLoader with the toolSearchDataSource chain and maintenanceDataSource with
    // ToolInfoFactory.
    this.legacyUsagePresenter = dagger.internal.DoubleCheck.provider(LegacyToolUsageFactory.create(builder.apiModule, legacyUsageListener, networkMonitor, maintenanceDataSource, materialRepository, locationProvider, loginContract, toolLoader));
    // versionChecker needs only ComponentProviders.
    this.versionChecker = dagger.internal.DoubleCheck.provider(SettingsFactory.create(builder.cacheModule));
    this.scanTagView = dagger.internal.DoubleCheck.provider(ScanFactory.create(builder.serviceModule));
    // The NFC presenter takes its view and userSettings.
    this.scanTagPresenter = dagger.internal.DoubleCheck.provider(LandingScanPresenterFactory.create(builder.apiModule, scanTagView, userSettings));
  }

  /**
   * Each inject overload hands its target to a private helper; the helper's return value is
   * discarded.
   */
  @Override
  public void inject(ToolInfoActivity toolInfoActivity) {
    injectToolInfoMembers(toolInfoActivity);
  }

  @Override
  public void inject(ToolListActivity toolListActivity) {
    // ToolListActivity gets the six base members plus three of its own.
    injectToolListMembers(toolListActivity);
  }

  @Override
  public void inject(BusinessCardActivity businessCardActivity) {
    // BusinessCardActivity gets the six base members plus one presenter.
    injectBusinessCardMembers(businessCardActivity);
  }

  @Override
  public void inject(TaskFragment taskFragment) {
    // Fragments and the button view get none of the activity base members.
    injectTaskMembers(taskFragment);
  }

  @Override
  public void inject(ServiceRequestButton serviceRequestButton) {
    // The button view receives only its presenter.
    injectServiceRequestButtonMembers(serviceRequestButton);
  }

  @Override
  public void inject(SingleSelectionFilterFragment singleSelectionFilterFragment) {
    injectSingleFilterMembers(singleSelectionFilterFragment);
  }

  @Override
  public void inject(MultipleSelectionsFilterFragment multipleSelectionsFilterFragment) {
    injectMultiFilterMembers(multipleSelectionsFilterFragment);
  }

  @Override
  public void inject(BLEScanActivity bLEScanActivity) {
    // BLEScanActivity gets three screen-specific members after the base six.
    injectBleScanMembers(bLEScanActivity);
  }

  @Override
  public void inject(LandingActivity landingActivity) {
    // LandingActivity gets four screen-specific members after the base six.
    injectLandingMembers(landingActivity);
  }

  @Override
  public void inject(AccuracyCheckHistoryShareActivity accuracyCheckHistoryShareActivity) {
    injectAccuracyCheckMembers(accuracyCheckHistoryShareActivity);
  }

  @Override
  public void inject(ServiceInfoActivity serviceInfoActivity) {
    injectServiceInfoMembers(serviceInfoActivity);
  }

  @Override
  public void inject(FasteningToolUsageInfoActivity fasteningToolUsageInfoActivity) {
    injectFasteningToolUsageMembers(fasteningToolUsageInfoActivity);
  }

  @Override
  public void inject(ScanFragment scanFragment) {
    // ScanFragment receives two presenters and no base members.
    injectScanMembers(scanFragment);
  }

  /**
   * Sets the six base members in a fixed order, then the presenter. Each get() on a DoubleCheck
   * field builds the object on the first call; for example, the first ToolInfoActivity triggers
   * construction of maintenanceDataSource, toolSnapshotDataSource and toolSnapshotApi beneath
   * toolInfoPresenter.
   */
  private ToolInfoActivity injectToolInfoMembers(ToolInfoActivity instance) {
    ActivityInjector.injectSessionTracker(instance, connectivityWatcher.get());
    ActivityInjector.injectTagRecorder(instance, analyticsReporter.get());
    ActivityInjector.injectDeviceStore(instance, userSettings.get());
    ActivityInjector.injectNfcListener(instance, nfcReader.get());
    // Fetched from the parent at each injection; a null return throws NullPointerException with
    // the given message instead of being injected.
    ActivityInjector.injectLocationRecorder(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSubRealmStore(), "Cannot return null from a non-@Nullable component method"));
    // Here the LoginRouter from databaseHelper is injected as the app component.
    ActivityInjector.injectAppComponent(instance, databaseHelper.get());
    ToolInfoActivityInjector.injectPresenter(instance, toolInfoPresenter.get());
    return instance;
  }

  /**
   * Same six base members as the other activities, then three ToolList members.
   */
  private ToolListActivity injectToolListMembers(ToolListActivity instance) {
    ActivityInjector.injectSessionTracker(instance, connectivityWatcher.get());
    ActivityInjector.injectTagRecorder(instance, analyticsReporter.get());
    ActivityInjector.injectDeviceStore(instance, userSettings.get());
    ActivityInjector.injectNfcListener(instance, nfcReader.get());
    ActivityInjector.injectLocationRecorder(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSubRealmStore(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAppComponent(instance, databaseHelper.get());
    // stateSource also goes to BLEScanActivity as its navigator and to LandingActivity as
    // its state source.
    ToolListActivityInjector.injectCommonUi(instance, stateSource.get());
    // The presenter injected here is toolListSource, not the toolListPresenter field.
    ToolListActivityInjector.injectPresenter(instance, toolListSource.get());
    // The share activity receives this same commonUi field as its share document.
    ToolListActivityInjector.injectUiNavigator(instance, commonUi.get());
    return instance;
  }

  /**
   * The base six members are followed by the business card presenter.
   */
  private BusinessCardActivity injectBusinessCardMembers(BusinessCardActivity instance) {
    ActivityInjector.injectSessionTracker(instance, connectivityWatcher.get());
    ActivityInjector.injectTagRecorder(instance, analyticsReporter.get());
    ActivityInjector.injectDeviceStore(instance, userSettings.get());
    ActivityInjector.injectNfcListener(instance, nfcReader.get());
    ActivityInjector.injectLocationRecorder(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSubRealmStore(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAppComponent(instance, databaseHelper.get());
    // This get() builds businessCardPresenter's whole input chain the first time it is called.
    BusinessCardActivityBinder.attachPresenter(instance, businessCardPresenter.get());
    return instance;
  }

  /**
   * Only the presenter is set; TaskFragment receives no base members.
   */
  private TaskFragment injectTaskMembers(TaskFragment instance) {
    TaskFragmentInjector.injectPresenter(instance, taskPresenter.get());
    return instance;
  }

  /**
   * All buttons injected from one component share this presenter.
   */
  private ServiceRequestButton injectServiceRequestButtonMembers(ServiceRequestButton instance) {
    ServiceRequestButtonBinder.bindPresenter(instance, serviceRequestButtonPresenter.get());
    return instance;
  }

  /**
   * The fragment receives only its presenter.
   */
  private SingleSelectionFilterFragment injectSingleFilterMembers(
      SingleSelectionFilterFragment instance) {
    SingleSelectionFilterBinder.bind(instance, singleFilterPresenter.get());
    return instance;
  }

  /**
   * Mirrors the single selection helper with the multi-selection presenter.
   */
  private MultipleSelectionsFilterFragment injectMultiFilterMembers(
      MultipleSelectionsFilterFragment instance) {
    MultipleSelectionsFilterBinder.bind(instance, multiFilterPresenter.get());
    return instance;
  }

  /**
   * Same base six members, then presenter, navigator and loader.
   */
  private BLEScanActivity injectBleScanMembers(BLEScanActivity instance) {
    ActivityInjector.injectSessionTracker(instance, connectivityWatcher.get());
    ActivityInjector.injectTagRecorder(instance, analyticsReporter.get());
    ActivityInjector.injectDeviceStore(instance, userSettings.get());
    ActivityInjector.injectNfcListener(instance, nfcReader.get());
    ActivityInjector.injectLocationRecorder(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSubRealmStore(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAppComponent(instance, databaseHelper.get());
    // This is the same presenter instance ScanFragment later receives.
    BleScanActivityInjector.injectPresenter(instance, scanResultPresenter.get());
    BleScanActivityInjector.injectNavigator(instance, stateSource.get());
    // The ToolStatusSource in toolStatusSource is injected as the loader.
    BleScanActivityInjector.injectLoader(instance, toolStatusSource.get());
    return instance;
  }

  /**
   * Same base six members, then four Landing members.
   */
  private LandingActivity injectLandingMembers(LandingActivity instance) {
    ActivityInjector.injectSessionTracker(instance, connectivityWatcher.get());
    ActivityInjector.injectTagRecorder(instance, analyticsReporter.get());
    ActivityInjector.injectDeviceStore(instance, userSettings.get());
    ActivityInjector.injectNfcListener(instance, nfcReader.get());
    ActivityInjector.injectLocationRecorder(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSubRealmStore(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAppComponent(instance, databaseHelper.get());
    // The Realm-backed tool repository is set directly, the same instance repairReturnSource is
    // built from.
    LandingActivityInjector.setToolRepository(instance, toolListRepository.get());
    LandingActivityInjector.setLandingPresenter(instance, landingActivityPresenter.get());
    LandingActivityInjector.setStateSource(instance, stateSource.get());
    // Fetched from the parent at each injection and rejected if null.
    LandingActivityInjector.setSessionRepository(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSubSessionStore(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same base six members, then presenter and share document.
   */
  private AccuracyCheckHistoryShareActivity injectAccuracyCheckMembers(
      AccuracyCheckHistoryShareActivity instance) {
    ActivityInjector.injectSessionTracker(instance, connectivityWatcher.get());
    ActivityInjector.injectTagRecorder(instance, analyticsReporter.get());
    ActivityInjector.injectDeviceStore(instance, userSettings.get());
    ActivityInjector.injectNfcListener(instance, nfcReader.get());
    ActivityInjector.injectLocationRecorder(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSubRealmStore(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAppComponent(instance, databaseHelper.get());
    ShareActivityInjector.setPresenter(instance, accuracyCheckPresenter.get());
    ShareActivityInjector.setShareDocument(instance, commonUi.get());
    return instance;
  }

  /**
   * Same base six members, then the service info presenter.
   */
  private ServiceInfoActivity injectServiceInfoMembers(ServiceInfoActivity instance) {
    ActivityInjector.injectSessionTracker(instance, connectivityWatcher.get());
    ActivityInjector.injectTagRecorder(instance, analyticsReporter.get());
    ActivityInjector.injectDeviceStore(instance, userSettings.get());
    ActivityInjector.injectNfcListener(instance, nfcReader.get());
    ActivityInjector.injectLocationRecorder(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSubRealmStore(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAppComponent(instance, databaseHelper.get());
    ServiceInfoInjector.injectPresenter(instance, serviceInfoPresenter.get());
    return instance;
  }

  /**
   * Same base six members, then resource, presenter and listener.
   */
  private FasteningToolUsageInfoActivity injectFasteningToolUsageMembers(
      FasteningToolUsageInfoActivity instance) {
    ActivityInjector.injectSessionTracker(instance, connectivityWatcher.get());
    ActivityInjector.injectTagRecorder(instance, analyticsReporter.get());
    ActivityInjector.injectDeviceStore(instance, userSettings.get());
    ActivityInjector.injectNfcListener(instance, nfcReader.get());
    ActivityInjector.injectLocationRecorder(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSubRealmStore(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAppComponent(instance, databaseHelper.get());
    // The same parent method AnalyticsProvider calls, here read without a field and checked for
    // null at each injection.
    ToolUsageActivityInjector.injectResource(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSubPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    ToolUsageActivityInjector.injectPresenter(instance, legacyUsagePresenter.get());
    // versionChecker is injected as the listener.
    ToolUsageActivityInjector.injectListener(instance, versionChecker.get());
    return instance;
  }

  /**
   * Both presenters here are memoized; the BLE one is shared with BLEScanActivity.
   */
  private ScanFragment injectScanMembers(ScanFragment instance) {
    ScanFragmentInjector.injectBleScanPresenter(instance, scanResultPresenter.get());
    ScanFragmentInjector.injectNfcPresenter(instance, scanTagPresenter.get());
    return instance;
  }

  /**
   * Collects the modules and parent component; build() refuses to run without the three that have
   * no default.
   */
  public static final class Builder {
    /**
     * Required; build() throws IllegalStateException if it is still null.
     */
    private ScreenModule serviceModule;

    /**
     * Optional; build() creates a default ComponentProviders when unset.
     */
    private ComponentProviders cacheModule;

    /**
     * Required, like serviceModule.
     */
    private ProvidersModule dataModule;

    /**
     * Optional; defaults to a new ProviderModule.
     */
    private ProviderModule uiModule;

    /**
     * Optional; defaults to a new PresenterFactory.
     */
    private PresenterFactory apiModule;

    /**
     * Required; the parent every nested provider and inject helper reads.
     */
    private SubComponent componentDependency;

    /**
     * Private so instances come only from ToolComponent.builder().
     */
    private Builder() {
    }

    // Modules without state fall back to a default instance; the others must be supplied.
    public FeatureViewInjector build() {
      // The checks run in this order, so with both serviceModule and dataModule missing, the
      // message names ScreenModule first.
      if (serviceModule == null) {
        throw new IllegalStateException(ScreenModule.class.getCanonicalName() + " must be set");
      }
      // The default is stored back into the Builder, so a second build() reuses this same module
      // object.
      if (cacheModule == null) {
        this.cacheModule = new ComponentProviders();
      }
      if (dataModule == null) {
        throw new IllegalStateException(ProvidersModule.class.getCanonicalName() + " must be set");
      }
      if (uiModule == null) {
        this.uiModule = new ProviderModule();
      }
      if (apiModule == null) {
        this.apiModule = new PresenterFactory();
      }
      if (componentDependency == null) {
        throw new IllegalStateException(SubComponent.class.getCanonicalName() + " must be set");
      }
      // Each call constructs a new ToolComponent, whose memoized objects are not shared with
      // graphs from earlier calls.
      return new ToolComponent(this);
    }

    /**
     * The screens name the last step after what they inject; each of these builds the graph.
     */
    public FeatureViewInjector activityComponent() {
      return build();
    }

    /**
     * Alias of setServiceModule; the last call to either wins.
     */
    public Builder screenModule(ScreenModule serviceModule) {
      return setServiceModule(serviceModule);
    }

    /**
     * A second alias of setServiceModule with the same effect.
     */
    public Builder setModule(ScreenModule serviceModule) {
      return setServiceModule(serviceModule);
    }

    /**
     * Alias of setApiModule.
     */
    public Builder presenterFactory(PresenterFactory apiModule) {
      return setApiModule(apiModule);
    }

    public Builder setServiceModule(ScreenModule serviceModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so null can never be
      // stored; returning this allows chaining.
      this.serviceModule = dagger.internal.Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder setApiModule(PresenterFactory apiModule) {
      // A null argument throws at once rather than being replaced by the default in build().
      this.apiModule = dagger.internal.Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder setCacheModule(ComponentProviders cacheModule) {
      // Overrides the default ComponentProviders that build() would otherwise create.
      this.cacheModule = dagger.internal.Preconditions.checkNotNull(cacheModule);
      return this;
    }

    public Builder setDataModule(ProvidersModule dataModule) {
      // Required for build(); null is rejected here.
      this.dataModule = dagger.internal.Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder setUiModule(ProviderModule uiModule) {
      // Overrides the default ProviderModule.
      this.uiModule = dagger.internal.Preconditions.checkNotNull(uiModule);
      return this;
    }

    public Builder setComponentDependency(SubComponent componentDependency) {
      // Required for build(); null is rejected here.
      this.componentDependency = dagger.internal.Preconditions.checkNotNull(componentDependency);
      return this;
    }
  }

  // Each provider below exposes one dependency of the parent component and rejects null.
  private static class ContextProvider implements javax.inject.Provider {
    /**
     * The parent component passed from the Builder; every nested provider holds the same one.
     */
    private final SubComponent component;

    @Override
    public Object get() {
      return provide();
    }

    ContextProvider(SubComponent component) {
      this.component = component;
    }

    /**
     * Calls the parent on every get() with no caching; a null return throws NullPointerException
     * with the given message.
     */
    public Context provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getSubAppContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the parent's AuthService from getSubConnectivity on each call.
   */
  private static class DataSourceProvider implements javax.inject.Provider {
    private final SubComponent component;

    @Override
    public Object get() {
      return provide();
    }

    DataSourceProvider(SubComponent component) {
      this.component = component;
    }

    public AuthService provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getSubConnectivity(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the parent's Realm from getSubRealm on each call.
   */
  private static class RealmProvider implements javax.inject.Provider {
    private final SubComponent component;

    @Override
    public Object get() {
      return provide();
    }

    RealmProvider(SubComponent component) {
      this.component = component;
    }

    public io.realm.Realm provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getSubRealm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the parent's UserRepository from getSubLoginService on each call.
   */
  private static class LoginProvider implements javax.inject.Provider {
    private final SubComponent component;

    @Override
    public Object get() {
      return provide();
    }

    LoginProvider(SubComponent component) {
      this.component = component;
    }

    public UserRepository provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getSubLoginService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the parent's Retrofit from getSubRetrofitProvider on each call.
   */
  private static class ApiProvider implements javax.inject.Provider {
    private final SubComponent component;

    @Override
    public Object get() {
      return provide();
    }

    ApiProvider(SubComponent component) {
      this.component = component;
    }

    public retrofit2.Retrofit provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getSubRetrofitProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the parent's SharedPreferences on each call.
   */
  private static class SharedPreferencesProvider implements javax.inject.Provider {
    private final SubComponent component;

    @Override
    public Object get() {
      return provide();
    }

    SharedPreferencesProvider(SubComponent component) {
      this.component = component;
    }

    public SharedPreferences provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getSubSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the parent's ConfigHolder from getSubNetworkStateUtil on each call.
   */
  private static class UserSessionProvider implements javax.inject.Provider {
    private final SubComponent component;

    @Override
    public Object get() {
      return provide();
    }

    UserSessionProvider(SubComponent component) {
      this.component = component;
    }

    public ConfigHolder provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getSubNetworkStateUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the parent's getSubRealmStore value as a ReportApi, the same parent method the inject
   * helpers call for the location recorder.
   */
  private static class ConfigProvider implements javax.inject.Provider {
    private final SubComponent component;

    @Override
    public Object get() {
      return provide();
    }

    ConfigProvider(SubComponent component) {
      this.component = component;
    }

    public ReportApi provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getSubRealmStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the parent's TokenExpiryPreferences on each call.
   */
  private static class AccuracyCheckProvider implements javax.inject.Provider {
    private final SubComponent component;

    @Override
    public Object get() {
      return provide();
    }

    AccuracyCheckProvider(SubComponent component) {
      this.component = component;
    }

    public TokenExpiryPreferences provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getSubTokenPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uncached like the others, yet read by ten factories, so each of them receives this provider
   * rather than one fixed ToolInfoService.
   */
  private static class LocationProvider implements javax.inject.Provider {
    private final SubComponent component;

    @Override
    public Object get() {
      return provide();
    }

    LocationProvider(SubComponent component) {
      this.component = component;
    }

    /**
     * This supplies a ToolInfoService from getSubConfigCache and is held in the field
     * locationProvider.
     */
    public ToolInfoService provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getSubConfigCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the parent's OkHttpClient from getSubHttpClient on each call.
   */
  private static class OkHttpClientProvider implements javax.inject.Provider {
    private final SubComponent component;

    @Override
    public Object get() {
      return provide();
    }

    OkHttpClientProvider(SubComponent component) {
      this.component = component;
    }

    public okhttp3.OkHttpClient provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getSubHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the parent's RxJava2CallAdapterFactory from getSubApiClient on each call.
   */
  private static class RetrofitProvider implements javax.inject.Provider {
    private final SubComponent component;

    @Override
    public Object get() {
      return provide();
    }

    RetrofitProvider(SubComponent component) {
      this.component = component;
    }

    public retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getSubApiClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the parent's MaterialCatalog from getSubPreferenceHelper on each call.
   */
  private static class AnalyticsProvider implements javax.inject.Provider {
    private final SubComponent component;

    @Override
    public Object get() {
      return provide();
    }

    AnalyticsProvider(SubComponent component) {
      this.component = component;
    }

    public MaterialCatalog provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getSubPreferenceHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the parent's DeviceManager from getSubConfig on each call.
   */
  private static class NetworkMonitorProvider implements javax.inject.Provider {
    private final SubComponent component;

    @Override
    public Object get() {
      return provide();
    }

    NetworkMonitorProvider(SubComponent component) {
      this.component = component;
    }

    public DeviceManager provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getSubConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
