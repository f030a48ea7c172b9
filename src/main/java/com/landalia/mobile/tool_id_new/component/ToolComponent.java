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
import com.landalia.mobile.tool_id_new.common.data.toolimport.ImportRepository;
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
import com.landalia.mobile.tool_id_new.common.domain.settings.Settings2;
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
import com.landalia.mobile.tool_id_new.di.factory.FeatureAFactory;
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

import io.realm.x;

/**
 * Dependency graph that builds the presenters and data sources of the tool screens and injects
 * them into activities, fragments and views.
 */
public final class ToolComponent implements FeatureViewInjector {
  /**
   * The type argument, not the field name, tells what each field supplies. This one supplies the
   * AnalyticsReporter that every activity receives through ActivityInjector.
   */
  private javax.a.a_2<AnalyticsReporter> bluetoothManager;

  private javax.a.a_2<NfcReader> apiService;

  /**
   * Fields typed with the nested provider classes are stored exactly as constructed, so each read
   * calls the parent component again. The other fields hold whatever a.a.a_2.a returned for their
   * factory.
   */
  private ConfigProvider configurationProvider;

  private AccuracyCheckProvider sessionProvider;

  private javax.a.a_2<LoginRouter> databaseHelper;

  private javax.a.a_2<ToolInfoContract.ToolInfoView> toolInfoPresenter;

  private LocationProvider locationProvider2;

  private OkHttpClientProvider okHttpClient;

  private javax.a.a_2<ToolSnapshotConverterFactory> fileStorage;

  private RetrofitProvider retrofit;

  private javax.a.a_2<ToolSnapshotApi> syncManager;

  private javax.a.a_2<ToolSnapshotRemoteDataSource> uploadQueue;

  private javax.a.a_2<ToolSnapshotLocalDataSource> cacheStore;

  private javax.a.a_2<DataSource> syncService;

  private AnalyticsProvider analyticsTracker;

  private javax.a.a_2<ToolIotApi> featureFlags;

  private javax.a.a_2<ToolIotRemoteDataSource> toolIotRemoteSource;

  private javax.a.a_2<PropSetListSource> featureCache;

  private javax.a.a_2<MaintenanceDataSource> featureStore;

  private NetworkMonitorProvider networkMonitor;

  private javax.a.a_2<ToolInfoContract.ToolInfoPresenter> toolInfoSource;

  private javax.a.a_2<ImportRepository> toolListRepository;

  private javax.a.a_2<RepairOrderService> businessCardSource;

  private javax.a.a_2<BusinessCardSource> businessCardRepository;

  private javax.a.a_2<RepairReturnSource> businessCardStore;

  /**
   * Most stores and presenters below take this ToolRepository as an input. It must be assigned
   * before ConfigRepositoryFactory, its first consumer.
   */
  private javax.a.a_2<ToolRepository> toolRepository;

  /**
   * This Settings2 is passed to DmcRepositoryFactory, to several presenter factories and to every
   * activity's injectSettings.
   */
  private javax.a.a_2<Settings2> bluetoothSource;

  /**
   * The inject methods read getSubRealmStore, getSubSessionStore and getSubPreferenceHelper from
   * this parent at each injection instead of from a field.
   */
  private SubComponent appComponent;

  private javax.a.a_2<TroubleshootingStatusFactory> serviceRequestSource;

  /**
   * This is the first of three TroubleshootingRepository bindings. ReportRepoPairFactory combines
   * it with serviceRequestStore into serviceRequestRepository. Swapping same-typed fields would
   * still compile but change which binding each consumer sees.
   */
  private javax.a.a_2<TroubleshootingRepository> serviceRequestPresenter;

  private javax.a.a_2<TroubleshootingApi> serviceRequestMapper;

  private javax.a.a_2<ResponseMapper> serviceRequestClient;

  private javax.a.a_2<TroubleshootingRepository> serviceRequestStore;

  /**
   * Only this combined TroubleshootingRepository reaches LoginSessionFactory3.
   */
  private javax.a.a_2<TroubleshootingRepository> serviceRequestRepository;

  private javax.a.a_2<TroubleshootingInfoSource> serviceInfoSource;

  private javax.a.a_2<CommandFactory> usageSource;

  private javax.a.a_2<BleConnectionManager> usageRecordStore;

  private javax.a.a_2<ToolLoader> usageRecordRepository;

  /**
   * This is fully qualified because a second ToolDataSource from common.data.product is held in
   * loginPresenter. An import of either would clash.
   */
  private javax.a.a_2<com.landalia.mobile.tool_id_new.feature.toolsearch.loader.ToolDataSource> usageRecordMapper;

  private javax.a.a_2<ToolStatusSource> usageUploader;

  private javax.a.a_2<RowViewModelFactory> businessCardView;

  private javax.a.a_2<BusinessCardContract.Presenter> businessCardPresenter;

  private javax.a.a_2<TaskContract.TaskView> taskSource;

  private javax.a.a_2<TaskContract.TaskPresenter> taskPresenter;

  private javax.a.a_2<ServiceRequestContracts.ServiceRequestView> serviceRequestSourceButton;

  private javax.a.a_2<ToolAuthorizationPolicy> scanRepository;

  private javax.a.a_2<RepairOrderSupportSource> scanSource;

  private javax.a.a_2<ServiceRequestContracts.ServiceRequestPresenter> serviceRequestButtonPresenter;

  private javax.a.a_2<FilterContract.SingleSelectionView> singleFilterSource;

  private javax.a.a_2<FilterContract.SingleSelectionPresenter> singleFilterPresenter;

  private javax.a.a_2<MultipleSelectionContract.MultipleSelectionView> multiFilterSource;

  private javax.a.a_2<MultipleSelectionContract.MultipleSelectionPresenter> multiFilterPresenter;

  private javax.a.a_2<BleScanContract.BleScanView> scanResultSource;

  private javax.a.a_2<BleScanContract.BleScanPresenter> scanResultPresenter;

  private javax.a.a_2<StateSource> toolSelectionStore;

  private javax.a.a_2<ToolListContract.ToolListNavigator> toolListPresenter;

  private javax.a.a_2<ProductService> businessCardCache;

  private javax.a.a_2<LanguageProvider> tokenProvider;

  private javax.a.a_2<ProductRepository> authSource;

  private javax.a.a_2<RealmProductRepository> authRepository;

  private javax.a.a_2<BusinessCardRepository> authStore;

  private javax.a.a_2<ProductApi> loginSource;

  private javax.a.a_2<RemoteProductRepository> loginRepository;

  private javax.a.a_2<CachedProductRepository> loginStore;

  private javax.a.a_2<com.landalia.mobile.tool_id_new.common.data.product.ToolDataSource> loginPresenter;

  /**
   * This field holds a MaterialRepository used as an input by many factories. The presenter
   * LandingActivity receives is landingPresenter2.
   */
  private javax.a.a_2<MaterialRepository> landingPresenter;

  private javax.a.a_2<StoreInfo> bleSource;

  private javax.a.a_2<RepairOrderEmailApi> serviceRequestApi;

  private javax.a.a_2<ServiceRequestSubmitter> serviceRequestRepo;

  private javax.a.a_2<PickupRepository> deviceSource;

  private javax.a.a_2<ToolDetailSource> toolStatusSource;

  private javax.a.a_2<ToolIdWhitelist> clockSource;

  private javax.a.a_2<ServiceRequestStore> toolStatusRepository;

  private javax.a.a_2<ToolServiceRequestSubmitter> toolUsageSource;

  private javax.a.a_2<ReminderProviderImpl> toolUsageRepository;

  private javax.a.a_2<ReminderService> toolUsageStore;

  private javax.a.a_2<ExporterFactory> permissionChecker;

  private javax.a.a_2<ToolListContract.ToolListSource> toolListSource;

  private javax.a.a_2<CommonUi> uiEventSource;

  private javax.a.a_2<BusinessCardContract.View2> businessCardSource2;

  private javax.a.a_2<LandingContract.LandingView> scanLocationSource;

  private javax.a.a_2<LandingContract.LandingPresenter> landingPresenter2;

  private javax.a.a_2<ShareContract.View2> accuracyCheckSource;

  private javax.a.a_2<ShareContract.Presenter> accuracyCheckPresenter;

  private javax.a.a_2<RepairOrderCache> calibrationSource;

  private javax.a.a_2<RepairOrderApi> calibrationMapper;

  private javax.a.a_2<RepairOrderRepository> calibrationRepository;

  private javax.a.a_2<RepairHistoryStore> calibrationStore;

  private javax.a.a_2<RepairHistoryDataSource> serviceInfoRepository;

  private javax.a.a_2<ServiceInfoContract.ServiceInfoPresenter> serviceInfoSource2;

  private javax.a.a_2<ServiceInfoContract.Presenter> serviceInfoPresenter;

  private javax.a.a_2<ToolUsageContract.ToolUsageListener> legacyUsageSource;

  private javax.a.a_2<ToolUsageContract.ToolUsageView> legacyUsagePresenter;

  private javax.a.a_2<VersionChecker> legacyUsageStore;

  private javax.a.a_2<NfcContract.NfcView> scanTagSource;

  private javax.a.a_2<NfcContract.NfcPresenter> scanTagPresenter;

  private javax.a.a_2<ConnectivityWatcher> dataStoreProvider;

  private ContextProvider contextProvider;

  private DataSourceProvider dataSourceProvider2;

  private RealmProvider realmProvider;

  private javax.a.a_2<UserRepository> loginActivityProvider;

  /**
   * loginSessionProvider and loginStoreProvider are both OptionsProvider. Only the argument
   * position in DmcRepositoryFactory keeps them apart.
   */
  private javax.a.a_2<OptionsProvider> loginSessionProvider;

  private LoginProvider loginApiProvider;

  private javax.a.a_2<OptionsProvider> loginStoreProvider;

  /**
   * Three AddressRepository types from different packages are held here, in toolsRepository and in
   * userStore. They stay fully qualified so that none shadows another.
   */
  private javax.a.a_2<com.landalia.mobile.tool_id_new.common.data.address.realm.AddressRepository> loginTokenProvider;

  private ApiProvider apiProvider;

  private javax.a.a_2<QueueApi> toolsApiSource;

  private javax.a.a_2<QueueService> toolsApiRepository;

  private javax.a.a_2<AddressApi> toolsCacheSource;

  private javax.a.a_2<AddressSelection> toolsStore;

  private javax.a.a_2<com.landalia.mobile.tool_id_new.common.data.address.repository.AddressRepository> toolsRepository;

  private SharedPreferencesProvider preferencesProvider;

  private UserSessionProvider userProvider;

  private javax.a.a_2<AddressDataSource> userRepository;

  private javax.a.a_2<com.landalia.mobile.tool_id_new.common.domain.address.AddressRepository> userStore;

  private javax.a.a_2<ContactService> businessCardRepo2;

  private javax.a.a_2<ContactDataSource> toolUsageRepo;

  /**
   * The three ContactRepository types follow the same rule. They are chained local, then
   * composite, then domain, in that order.
   */
  private javax.a.a_2<com.landalia.mobile.tool_id_new.common.data.contact.local.ContactRepository> toolUsageCache;

  private javax.a.a_2<com.landalia.mobile.tool_id_new.common.data.contact.ContactRepository> toolUsageSource2;

  private javax.a.a_2<com.landalia.mobile.tool_id_new.common.domain.contact.ContactRepository> toolUsagePresenter;

  /**
   * The singletons must be initialized first, because initializeFactories reads contextProvider,
   * realmProvider, dataSourceProvider2, analyticsTracker, toolRepository, landingPresenter and
   * others assigned there. Swapped, those arguments would still be null.
   */
  private ToolComponent(Builder builder) {
    initializeSingletons(builder);
    initializeFactories(builder);
  }

  /**
   * This is the only way to get a Builder, whose constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Raw provider types are mixed with typed fields and factory parameters here, which the compiler
   * reports as unchecked.
   */
  @SuppressWarnings("unchecked")
  private void initializeSingletons(final Builder builder) {
    // Statements run top to bottom, and each factory receives the current field values. A field
    // must therefore be assigned above its first use as an argument. Moving a line above its
    // inputs hands the factory null.
    this.dataStoreProvider = a.a.a_2.a(CommonServiceFactory2.create(builder.serviceModule));
    // These three wrap builder.componentDependency directly, not appComponent, which is only
    // assigned further down. Nearly every factory that follows reads them.
    this.contextProvider = new ContextProvider(builder.componentDependency);
    this.dataSourceProvider2 = new DataSourceProvider(builder.componentDependency);
    this.realmProvider = new RealmProvider(builder.componentDependency);
    this.loginActivityProvider = a.a.a_2.a(LoginModuleFactory.create(builder.dataModule, contextProvider, realmProvider));
    this.loginSessionProvider = a.a.a_2.a(LoginDataFactory.create(builder.cacheModule, loginActivityProvider, contextProvider));
    this.loginApiProvider = new LoginProvider(builder.componentDependency);
    this.loginStoreProvider = a.a.a_2.a(LoginSessionFactory2.create(builder.cacheModule, loginApiProvider, contextProvider));
    this.loginTokenProvider = a.a.a_2.a(SettingsLocalSourceFactory.create(builder.dataModule, contextProvider, realmProvider, dataSourceProvider2));
    this.apiProvider = new ApiProvider(builder.componentDependency);
    this.toolsApiSource = a.a.a_2.a(ServiceFactory2.create(builder.uiModule, apiProvider));
    this.toolsApiRepository = a.a.a_2.a(ApiServiceFactory.create(builder.dataModule, toolsApiSource));
    this.toolsCacheSource = a.a.a_2.a(ServiceFactory.create(builder.uiModule, apiProvider));
    this.toolsStore = a.a.a_2.a(RealmCacheFactory.create(builder.dataModule, realmProvider, dataSourceProvider2));
    // All eight inputs, including both lookups of apiProvider, must already be set at this point.
    this.toolsRepository = a.a.a_2.a(SettingsStoreFactory.create(builder.dataModule, contextProvider, dataSourceProvider2, loginActivityProvider, loginApiProvider, toolsApiRepository, toolsCacheSource, toolsStore));
    this.preferencesProvider = new SharedPreferencesProvider(builder.componentDependency);
    this.userProvider = new UserSessionProvider(builder.componentDependency);
    this.userRepository = a.a.a_2.a(SettingsRepositoryFactory.create(builder.dataModule, loginTokenProvider, toolsRepository, preferencesProvider, dataSourceProvider2, userProvider));
    this.userStore = a.a.a_2.a(DeviceStoreFactory.create(builder.cacheModule, userRepository));
    this.businessCardRepo2 = a.a.a_2.a(BusinessCardFactory.create(builder.uiModule, apiProvider));
    this.toolUsageRepo = a.a.a_2.a(ProfileRepositoryFactory.create(builder.dataModule, businessCardRepo2, loginActivityProvider, loginApiProvider, dataSourceProvider2, toolsApiRepository));
    this.toolUsageCache = a.a.a_2.a(RealmStoreFactory.create(builder.dataModule, contextProvider, realmProvider, dataSourceProvider2));
    this.toolUsageSource2 = a.a.a_2.a(CompositeRepositoryFactory.create(builder.dataModule, toolUsageRepo, toolUsageCache, dataSourceProvider2, preferencesProvider, userProvider));
    this.toolUsagePresenter = a.a.a_2.a(LocationFactory.create(builder.cacheModule, toolUsageSource2, dataSourceProvider2));
    this.bluetoothSource = a.a.a_2.a(AuthRepositoryFactory.create(builder.cacheModule, loginApiProvider, loginActivityProvider, contextProvider));
    // configurationProvider and sessionProvider are created here because DmcRepositoryFactory is
    // their first consumer. sessionProvider is reused by UsageCommandFactory.
    this.configurationProvider = new ConfigProvider(builder.componentDependency);
    this.sessionProvider = new AccuracyCheckProvider(builder.componentDependency);
    // This takes nine inputs spanning the login, address, contact and settings chains. Every later
    // factory that receives toolRepository relies on this line coming first.
    this.toolRepository = a.a.a_2.a(DmcRepositoryFactory.create(builder.cacheModule, dataSourceProvider2, loginSessionProvider, loginStoreProvider, userStore, toolUsagePresenter, bluetoothSource, configurationProvider, sessionProvider));
    this.bluetoothManager = a.a.a_2.a(ConfigRepositoryFactory.create(builder.cacheModule, contextProvider, toolRepository));
    this.apiService = a.a.a_2.a(AppDataStoreFactory.create(builder.serviceModule));
    // This is stored only for the inject methods. The nested providers captured the same object
    // from the builder.
    this.appComponent = builder.componentDependency;
    this.databaseHelper = a.a.a_2.a(UsageCommandFactory.create(builder.serviceModule, sessionProvider, userProvider));
    this.toolInfoPresenter = a.a.a_2.a(ToolInfoFactory3.create(builder.serviceModule));
    // locationProvider2 supplies a ToolInfoService and feeds ToolInfoFactory as well as most
    // presenter factories in initializeFactories.
    this.locationProvider2 = new LocationProvider(builder.componentDependency);
    this.okHttpClient = new OkHttpClientProvider(builder.componentDependency);
    this.fileStorage = a.a.a_2.a(ApiServiceFactory3.create(builder.uiModule));
    this.retrofit = new RetrofitProvider(builder.componentDependency);
    this.syncManager = a.a.a_2.a(NetworkClientFactory2.create(builder.uiModule, okHttpClient, fileStorage, retrofit));
    this.uploadQueue = a.a.a_2.a(TaskSyncerFactory.create(builder.dataModule, dataSourceProvider2, syncManager));
    this.cacheStore = a.a.a_2.a(LocalTaskStoreFactory.create(builder.dataModule, realmProvider, dataSourceProvider2));
    this.syncService = a.a.a_2.a(TaskRepoFactory.create(builder.dataModule, uploadQueue, cacheStore));
    // analyticsTracker feeds FeatureCoordinatorFactory here and, in initializeFactories,
    // ReportRepoFactory, ToolInfoFactory2 and BusinessCardPresenterFactory.
    this.analyticsTracker = new AnalyticsProvider(builder.componentDependency);
    this.featureFlags = a.a.a_2.a(FeatureServiceFactory2.create(builder.uiModule, apiProvider));
    this.toolIotRemoteSource = a.a.a_2.a(FeatureProcessorFactory.create(builder.dataModule, dataSourceProvider2, featureFlags));
    this.featureCache = a.a.a_2.a(FeatureServiceFactory.create(builder.dataModule, toolIotRemoteSource));
    this.featureStore = a.a.a_2.a(FeatureCoordinatorFactory.create(builder.cacheModule, syncService, analyticsTracker, featureCache));
    // networkMonitor is created just before its first consumer. LegacyToolUsageFactory reuses it.
    this.networkMonitor = new NetworkMonitorProvider(builder.componentDependency);
    this.toolInfoSource = a.a.a_2.a(ToolInfoFactory.create(builder.apiModule, toolInfoPresenter, locationProvider2, toolRepository, featureStore, networkMonitor));
    this.toolListRepository = a.a.a_2.a(ImportRepositoryFactory.create(builder.dataModule, realmProvider, dataSourceProvider2));
    this.businessCardSource = a.a.a_2.a(BusinessCardFactory4.create(builder.uiModule, apiProvider));
    this.businessCardRepository = a.a.a_2.a(ExportFormatterFactory.create(builder.dataModule, businessCardSource, dataSourceProvider2, loginApiProvider));
    this.businessCardStore = a.a.a_2.a(RepositoryFactory.create(builder.cacheModule, toolListRepository, businessCardRepository));
    this.toolSelectionStore = a.a.a_2.a(UiComponentFactory.create(builder.cacheModule, businessCardStore, toolRepository));
    this.toolListPresenter = a.a.a_2.a(ToolListFactory2.create(builder.serviceModule));
    this.businessCardCache = a.a.a_2.a(BusinessCardFactory2.create(builder.uiModule, apiProvider));
    this.tokenProvider = a.a.a_2.a(SyncStoreFactory.create(builder.dataModule, contextProvider, realmProvider));
    this.authSource = a.a.a_2.a(ToolCatalogFactory.create(builder.dataModule, businessCardCache, loginApiProvider, tokenProvider, dataSourceProvider2));
    this.authRepository = a.a.a_2.a(SessionStoreFactory.create(builder.dataModule, realmProvider, loginApiProvider, tokenProvider));
    this.authStore = a.a.a_2.a(ToolRepositoryFactory.create(builder.dataModule, authSource, authRepository));
    this.loginSource = a.a.a_2.a(SyncRepositoryFactory2.create(builder.uiModule, apiProvider));
    this.loginRepository = a.a.a_2.a(LoginManagerFactory.create(builder.dataModule, loginSource, loginApiProvider, tokenProvider, dataSourceProvider2));
    this.loginStore = a.a.a_2.a(LoginSessionFactory.create(builder.dataModule, realmProvider, loginApiProvider, tokenProvider));
    this.loginPresenter = a.a.a_2.a(LoginFlowFactory.create(builder.dataModule, loginRepository, loginStore));
    this.landingPresenter = a.a.a_2.a(ToolRepositoryFactory3.create(builder.cacheModule, authStore, dataSourceProvider2, loginPresenter));
    this.bleSource = a.a.a_2.a(ApiClientFactory.create(builder.cacheModule, contextProvider, toolRepository));
    this.serviceRequestApi = a.a.a_2.a(ServiceRequestFactory3.create(builder.uiModule, apiProvider));
    this.serviceRequestRepo = a.a.a_2.a(ServiceRequestRepoFactory.create(builder.dataModule, serviceRequestApi, dataSourceProvider2));
    this.deviceSource = a.a.a_2.a(RealmDataStoreFactory.create(builder.dataModule, realmProvider, dataSourceProvider2));
    this.toolStatusSource = a.a.a_2.a(CommonServiceFactory.create(builder.cacheModule, deviceSource, businessCardStore, toolUsagePresenter, userStore, toolRepository));
    // clockSource depends only on cacheModule. It must precede SyncRepositoryFactory and
    // NetworkClientFactory, which both take it.
    this.clockSource = a.a.a_2.a(ErrorHandlerFactory.create(builder.cacheModule));
    this.toolStatusRepository = a.a.a_2.a(SyncRepositoryFactory.create(builder.dataModule, realmProvider, dataSourceProvider2, clockSource));
    // This takes seven inputs from across this method. toolStatusSource and toolStatusRepository
    // must already be set.
    this.toolUsageSource = a.a.a_2.a(ServiceRequestFactory2.create(builder.cacheModule, toolUsagePresenter, serviceRequestRepo, businessCardStore, toolStatusSource, loginApiProvider, toolRepository, toolStatusRepository));
    this.toolUsageRepository = a.a.a_2.a(NetworkClientFactory.create(builder.cacheModule, landingPresenter, toolUsageSource, clockSource));
    this.toolUsageStore = a.a.a_2.a(ScanSettingsFactory.create(builder.cacheModule, toolUsageRepository, locationProvider2, toolRepository));
    // permissionChecker is shared with AccuracyCheckSharePresenterFactory in initializeFactories.
    this.permissionChecker = a.a.a_2.a(ServiceProviderFactory.create(builder.dataModule));
    this.toolListSource = a.a.a_2.a(ToolListPresenterFactory.create(builder.apiModule, toolListPresenter, toolRepository, landingPresenter, locationProvider2, bleSource, toolUsageStore, permissionChecker));
    this.uiEventSource = a.a.a_2.a(CommonUiFactory.create(builder.serviceModule));
  }

  @SuppressWarnings("unchecked")
  private void initializeFactories(final Builder builder) {
    // The same ordering rule applies here. Fields from initializeSingletons may be used anywhere,
    // but fields of this method only after their own assignment.
    this.businessCardSource2 = a.a.a_2.a(BusinessCardFactory3.create(builder.serviceModule));
    this.serviceRequestSource = a.a.a_2.a(ContextBoundFactory.create(builder.dataModule, contextProvider));
    this.serviceRequestPresenter = a.a.a_2.a(ReportRepoFactory.create(builder.dataModule, realmProvider, dataSourceProvider2, analyticsTracker, serviceRequestSource));
    this.serviceRequestMapper = a.a.a_2.a(DataStoreFactory.create(builder.uiModule, apiProvider));
    this.serviceRequestClient = a.a.a_2.a(ReportApiFactory.create(builder.dataModule));
    this.serviceRequestStore = a.a.a_2.a(ReportRepoWithFormatterFactory.create(builder.dataModule, dataSourceProvider2, serviceRequestMapper, serviceRequestClient));
    // This combines the two TroubleshootingRepository fields assigned just above. Both must stay
    // above this line.
    this.serviceRequestRepository = a.a.a_2.a(ReportRepoPairFactory.create(builder.dataModule, serviceRequestPresenter, serviceRequestStore));
    this.serviceInfoSource = a.a.a_2.a(LoginSessionFactory3.create(builder.cacheModule, serviceRequestRepository, landingPresenter, loginSessionProvider, toolRepository));
    this.usageSource = a.a.a_2.a(ToolListFactory.create(builder.cacheModule));
    this.usageRecordStore = a.a.a_2.a(ToolRepositoryFactory2.create(builder.cacheModule));
    this.usageRecordRepository = a.a.a_2.a(ToolInfoFactory2.create(builder.cacheModule, contextProvider, usageSource, analyticsTracker, usageRecordStore));
    this.usageRecordMapper = a.a.a_2.a(FeatureAFactory.create(builder.cacheModule, usageRecordRepository, contextProvider));
    this.usageUploader = a.a.a_2.a(FeatureFactory.create(builder.cacheModule, contextProvider, serviceInfoSource, usageRecordMapper));
    this.businessCardView = a.a.a_2.a(BusinessCardContextFactory.create(builder.apiModule, contextProvider));
    // This takes twelve inputs. usageUploader and businessCardView come from earlier in this
    // method, the rest from initializeSingletons.
    this.businessCardPresenter = a.a.a_2.a(BusinessCardPresenterFactory.create(builder.apiModule, businessCardSource2, toolRepository, toolStatusSource, userStore, toolUsagePresenter, landingPresenter, locationProvider2, usageUploader, toolUsageStore, businessCardView, analyticsTracker));
    this.taskSource = a.a.a_2.a(TaskFactory.create(builder.serviceModule));
    this.taskPresenter = a.a.a_2.a(TaskPresenterFactory.create(builder.apiModule, taskSource, toolUsageStore, toolRepository));
    this.serviceRequestSourceButton = a.a.a_2.a(ServiceRequestButtonFactory.create(builder.serviceModule));
    this.scanRepository = a.a.a_2.a(SyncManagerFactory2.create(builder.cacheModule, bluetoothSource, landingPresenter));
    this.scanSource = a.a.a_2.a(ReportServiceFactory.create(builder.cacheModule, businessCardRepository));
    this.serviceRequestButtonPresenter = a.a.a_2.a(ServiceRequestButtonPresenterFactory.create(builder.apiModule, serviceRequestSourceButton, landingPresenter, locationProvider2, scanRepository, toolRepository, scanSource, businessCardStore, bleSource));
    this.singleFilterSource = a.a.a_2.a(LandingFilterFactory2.create(builder.serviceModule));
    this.singleFilterPresenter = a.a.a_2.a(LandingFilterFactory.create(builder.apiModule, singleFilterSource));
    this.multiFilterSource = a.a.a_2.a(LandingFilterFactory3.create(builder.serviceModule));
    this.multiFilterPresenter = a.a.a_2.a(FilterPresenterFactory.create(builder.apiModule, multiFilterSource));
    this.scanResultSource = a.a.a_2.a(LandingScanFactory.create(builder.serviceModule));
    // Both BLEScanActivity and ScanFragment injection read this scanResultPresenter field.
    this.scanResultPresenter = a.a.a_2.a(ScanPresenterFactory.create(builder.apiModule, scanResultSource, locationProvider2, landingPresenter, toolRepository));
    this.scanLocationSource = a.a.a_2.a(LandingFactory2.create(builder.serviceModule));
    // This LandingPresenter is what LandingActivity receives. The similarly named landingPresenter
    // field is a MaterialRepository input.
    this.landingPresenter2 = a.a.a_2.a(LandingFactory.create(builder.apiModule, businessCardStore, bleSource, toolRepository, bluetoothSource, scanLocationSource, toolUsageStore, locationProvider2));
    this.accuracyCheckSource = a.a.a_2.a(AccuracyCheckShareFactory.create(builder.serviceModule));
    this.accuracyCheckPresenter = a.a.a_2.a(AccuracyCheckSharePresenterFactory.create(builder.apiModule, accuracyCheckSource, permissionChecker, locationProvider2, bluetoothSource));
    this.calibrationSource = a.a.a_2.a(ToolDaoFactory.create(builder.dataModule, realmProvider, dataSourceProvider2));
    this.calibrationMapper = a.a.a_2.a(ApiServiceFactory2.create(builder.uiModule, apiProvider));
    this.calibrationRepository = a.a.a_2.a(ToolCacheRepositoryFactory.create(builder.dataModule, calibrationMapper, dataSourceProvider2, loginApiProvider));
    this.calibrationStore = a.a.a_2.a(ToolLocalStoreFactory.create(builder.dataModule, calibrationSource, calibrationRepository));
    this.serviceInfoRepository = a.a.a_2.a(DashboardPresenterFactory.create(builder.cacheModule, calibrationStore));
    this.serviceInfoSource2 = a.a.a_2.a(ServiceInfoFactory.create(builder.serviceModule));
    this.serviceInfoPresenter = a.a.a_2.a(ServiceInfoPresenterFactory.create(builder.apiModule, locationProvider2, serviceInfoRepository, loginApiProvider, loginActivityProvider, serviceInfoSource2, toolUsageStore));
    this.legacyUsageSource = a.a.a_2.a(LegacyUsageFactory.create(builder.serviceModule));
    // This shares usageRecordRepository with the usageRecordMapper chain and featureStore with
    // ToolInfoFactory.
    this.legacyUsagePresenter = a.a.a_2.a(LegacyToolUsageFactory.create(builder.apiModule, legacyUsageSource, networkMonitor, featureStore, landingPresenter, locationProvider2, toolRepository, usageRecordRepository));
    this.legacyUsageStore = a.a.a_2.a(SettingsFactory.create(builder.cacheModule));
    this.scanTagSource = a.a.a_2.a(ScanFactory.create(builder.serviceModule));
    this.scanTagPresenter = a.a.a_2.a(LandingScanPresenterFactory.create(builder.apiModule, scanTagSource, bluetoothSource));
  }

  /**
   * Activities receive the six ActivityInjector members shared by every screen here, plus their
   * own. Fragments and the button receive only their presenters.
   */
  @Override
  public void inject(ToolInfoActivity toolInfoActivity) {
    injectToolInfoMembers(toolInfoActivity);
  }

  @Override
  public void inject(ToolListActivity toolListActivity) {
    injectToolListMembers(toolListActivity);
  }

  @Override
  public void inject(BusinessCardActivity businessCardActivity) {
    injectBusinessCardMembers(businessCardActivity);
  }

  @Override
  public void inject(TaskFragment taskFragment) {
    injectTaskMembers(taskFragment);
  }

  @Override
  public void inject(ServiceRequestButton serviceRequestButton) {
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
    injectBleScanMembers(bLEScanActivity);
  }

  @Override
  public void inject(LandingActivity landingActivity) {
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
    injectScanMembers(scanFragment);
  }

  /**
   * getSubRealmStore is asked of the parent again at every injection. ConfigProvider reads the
   * same parent method and hands it to the factories typed as ReportApi.
   */
  private ToolInfoActivity injectToolInfoMembers(ToolInfoActivity instance) {
    ActivityInjector.injectConnectivityWatcher(instance, dataStoreProvider.b());
    ActivityInjector.injectAnalyticsReporter(instance, bluetoothManager.b());
    ActivityInjector.injectSettings(instance, bluetoothSource.b());
    ActivityInjector.injectNfcListener(instance, apiService.b());
    ActivityInjector.injectAppComponent(instance, a.a.d_2.a(appComponent.getSubRealmStore(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectLoginRouter(instance, databaseHelper.b());
    ToolInfoActivityInjector.injectPresenter(instance, toolInfoSource.b());
    return instance;
  }

  private ToolListActivity injectToolListMembers(ToolListActivity instance) {
    ActivityInjector.injectConnectivityWatcher(instance, dataStoreProvider.b());
    ActivityInjector.injectAnalyticsReporter(instance, bluetoothManager.b());
    ActivityInjector.injectSettings(instance, bluetoothSource.b());
    ActivityInjector.injectNfcListener(instance, apiService.b());
    ActivityInjector.injectAppComponent(instance, a.a.d_2.a(appComponent.getSubRealmStore(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectLoginRouter(instance, databaseHelper.b());
    // toolSelectionStore also goes to BLEScanActivity as its navigator and to LandingActivity as
    // its state source.
    ToolListActivityInjector.injectStateSource(instance, toolSelectionStore.b());
    ToolListActivityInjector.injectPresenter(instance, toolListSource.b());
    // The share activity receives this same uiEventSource field as its share document.
    ToolListActivityInjector.injectUiNavigator(instance, uiEventSource.b());
    return instance;
  }

  private BusinessCardActivity injectBusinessCardMembers(BusinessCardActivity instance) {
    ActivityInjector.injectConnectivityWatcher(instance, dataStoreProvider.b());
    ActivityInjector.injectAnalyticsReporter(instance, bluetoothManager.b());
    ActivityInjector.injectSettings(instance, bluetoothSource.b());
    ActivityInjector.injectNfcListener(instance, apiService.b());
    ActivityInjector.injectAppComponent(instance, a.a.d_2.a(appComponent.getSubRealmStore(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectLoginRouter(instance, databaseHelper.b());
    BusinessCardActivityBinder.attachPresenter(instance, businessCardPresenter.b());
    return instance;
  }

  /**
   * Fragments get none of the members ActivityInjector sets, only the presenter.
   */
  private TaskFragment injectTaskMembers(TaskFragment instance) {
    TaskFragmentInjector.injectPresenter(instance, taskPresenter.b());
    return instance;
  }

  private ServiceRequestButton injectServiceRequestButtonMembers(ServiceRequestButton instance) {
    ServiceRequestButtonBinder.bindPresenter(instance, serviceRequestButtonPresenter.b());
    return instance;
  }

  private SingleSelectionFilterFragment injectSingleFilterMembers(
      SingleSelectionFilterFragment instance) {
    SingleSelectionFilterBinder.bind(instance, singleFilterPresenter.b());
    return instance;
  }

  private MultipleSelectionsFilterFragment injectMultiFilterMembers(
      MultipleSelectionsFilterFragment instance) {
    MultipleSelectionsFilterBinder.bind(instance, multiFilterPresenter.b());
    return instance;
  }

  private BLEScanActivity injectBleScanMembers(BLEScanActivity instance) {
    ActivityInjector.injectConnectivityWatcher(instance, dataStoreProvider.b());
    ActivityInjector.injectAnalyticsReporter(instance, bluetoothManager.b());
    ActivityInjector.injectSettings(instance, bluetoothSource.b());
    ActivityInjector.injectNfcListener(instance, apiService.b());
    ActivityInjector.injectAppComponent(instance, a.a.d_2.a(appComponent.getSubRealmStore(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectLoginRouter(instance, databaseHelper.b());
    BleScanActivityInjector.injectPresenter(instance, scanResultPresenter.b());
    BleScanActivityInjector.injectNavigator(instance, toolSelectionStore.b());
    // The ToolStatusSource in usageUploader is injected as the loader.
    BleScanActivityInjector.injectLoader(instance, usageUploader.b());
    return instance;
  }

  private LandingActivity injectLandingMembers(LandingActivity instance) {
    ActivityInjector.injectConnectivityWatcher(instance, dataStoreProvider.b());
    ActivityInjector.injectAnalyticsReporter(instance, bluetoothManager.b());
    ActivityInjector.injectSettings(instance, bluetoothSource.b());
    ActivityInjector.injectNfcListener(instance, apiService.b());
    ActivityInjector.injectAppComponent(instance, a.a.d_2.a(appComponent.getSubRealmStore(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectLoginRouter(instance, databaseHelper.b());
    LandingActivityInjector.setToolRepository(instance, toolRepository.b());
    LandingActivityInjector.setLandingPresenter(instance, landingPresenter2.b());
    LandingActivityInjector.setStateSource(instance, toolSelectionStore.b());
    // LandingActivity is the only screen given getSubSessionStore, fetched from the parent on each
    // injection.
    LandingActivityInjector.setSessionRepository(instance, a.a.d_2.a(appComponent.getSubSessionStore(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AccuracyCheckHistoryShareActivity injectAccuracyCheckMembers(
      AccuracyCheckHistoryShareActivity instance) {
    ActivityInjector.injectConnectivityWatcher(instance, dataStoreProvider.b());
    ActivityInjector.injectAnalyticsReporter(instance, bluetoothManager.b());
    ActivityInjector.injectSettings(instance, bluetoothSource.b());
    ActivityInjector.injectNfcListener(instance, apiService.b());
    ActivityInjector.injectAppComponent(instance, a.a.d_2.a(appComponent.getSubRealmStore(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectLoginRouter(instance, databaseHelper.b());
    ShareActivityInjector.setPresenter(instance, accuracyCheckPresenter.b());
    ShareActivityInjector.setShareDocument(instance, uiEventSource.b());
    return instance;
  }

  private ServiceInfoActivity injectServiceInfoMembers(ServiceInfoActivity instance) {
    ActivityInjector.injectConnectivityWatcher(instance, dataStoreProvider.b());
    ActivityInjector.injectAnalyticsReporter(instance, bluetoothManager.b());
    ActivityInjector.injectSettings(instance, bluetoothSource.b());
    ActivityInjector.injectNfcListener(instance, apiService.b());
    ActivityInjector.injectAppComponent(instance, a.a.d_2.a(appComponent.getSubRealmStore(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectLoginRouter(instance, databaseHelper.b());
    ServiceInfoInjector.injectPresenter(instance, serviceInfoPresenter.b());
    return instance;
  }

  private FasteningToolUsageInfoActivity injectFasteningToolUsageMembers(
      FasteningToolUsageInfoActivity instance) {
    ActivityInjector.injectConnectivityWatcher(instance, dataStoreProvider.b());
    ActivityInjector.injectAnalyticsReporter(instance, bluetoothManager.b());
    ActivityInjector.injectSettings(instance, bluetoothSource.b());
    ActivityInjector.injectNfcListener(instance, apiService.b());
    ActivityInjector.injectAppComponent(instance, a.a.d_2.a(appComponent.getSubRealmStore(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectLoginRouter(instance, databaseHelper.b());
    // This reads getSubPreferenceHelper, the same parent method that AnalyticsProvider uses for
    // analyticsTracker.
    ToolUsageActivityInjector.injectResource(instance, a.a.d_2.a(appComponent.getSubPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    ToolUsageActivityInjector.injectPresenter(instance, legacyUsagePresenter.b());
    // The VersionChecker from SettingsFactory is injected as the listener.
    ToolUsageActivityInjector.injectListener(instance, legacyUsageStore.b());
    return instance;
  }

  private ScanFragment injectScanMembers(ScanFragment instance) {
    // This reads the same scanResultPresenter field as BLEScanActivity.
    ScanFragmentInjector.injectScanPresenter(instance, scanResultPresenter.b());
    ScanFragmentInjector.injectNfcPresenter(instance, scanTagPresenter.b());
    return instance;
  }

  /**
   * Collects the modules and parent component. Every setter returns the builder for chaining.
   */
  public static final class Builder {
    private ScreenModule serviceModule;

    private ComponentProviders cacheModule;

    private ProvidersModule dataModule;

    private ProviderModule uiModule;

    private PresenterFactory apiModule;

    private SubComponent componentDependency;

    private Builder() {
    }

    // Modules without state fall back to a default instance; the others must be supplied.
    public FeatureViewInjector build() {
      // Required modules are checked in field order, so when several are missing only the first
      // one checked is named in the exception.
      if (serviceModule == null) {
        throw new IllegalStateException(ScreenModule.class.getCanonicalName() + " must be set");
      }
      if (cacheModule == null) {
        // Defaults are written back into the builder, so a second build() creates a new graph that
        // shares these module instances.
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
      // The interface type is returned, so callers can only inject. No field of the graph is
      // exposed.
      return new ToolComponent(this);
    }

    public Builder setServiceModule(ScreenModule serviceModule) {
      this.serviceModule = a.a.d_2.a(serviceModule);
      return this;
    }

    public Builder setApiModule(PresenterFactory apiModule) {
      this.apiModule = a.a.d_2.a(apiModule);
      return this;
    }

    public Builder setCacheModule(ComponentProviders cacheModule) {
      this.cacheModule = a.a.d_2.a(cacheModule);
      return this;
    }

    public Builder setDataModule(ProvidersModule dataModule) {
      this.dataModule = a.a.d_2.a(dataModule);
      return this;
    }

    public Builder setUiModule(ProviderModule uiModule) {
      this.uiModule = a.a.d_2.a(uiModule);
      return this;
    }

    public Builder setComponentDependency(SubComponent componentDependency) {
      this.componentDependency = a.a.d_2.a(componentDependency);
      return this;
    }
  }

  // Each provider below exposes one dependency of the parent component and rejects null.
  private static class ContextProvider implements javax.a.a_2 {
    /**
     * Only the parent is held. Nothing is cached, so each b() or provide() asks the parent again.
     */
    private final SubComponent component;

    @Override
    public Object b() {
      return provide();
    }

    ContextProvider(SubComponent component) {
      this.component = component;
    }

    public Context provide() {
      return a.a.d_2.a(component.getSubAppContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataSourceProvider implements javax.a.a_2 {
    private final SubComponent component;

    @Override
    public Object b() {
      return provide();
    }

    DataSourceProvider(SubComponent component) {
      this.component = component;
    }

    /**
     * This supplies an AuthService, taken from getSubConnectivity.
     */
    public AuthService provide() {
      return a.a.d_2.a(component.getSubConnectivity(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RealmProvider implements javax.a.a_2 {
    private final SubComponent component;

    @Override
    public Object b() {
      return provide();
    }

    RealmProvider(SubComponent component) {
      this.component = component;
    }

    public x provide() {
      return a.a.d_2.a(component.getSubRealm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoginProvider implements javax.a.a_2 {
    private final SubComponent component;

    @Override
    public Object b() {
      return provide();
    }

    LoginProvider(SubComponent component) {
      this.component = component;
    }

    public UserRepository provide() {
      return a.a.d_2.a(component.getSubLoginService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiProvider implements javax.a.a_2 {
    private final SubComponent component;

    @Override
    public Object b() {
      return provide();
    }

    ApiProvider(SubComponent component) {
      this.component = component;
    }

    public e.n provide() {
      return a.a.d_2.a(component.getSubRetrofitProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SharedPreferencesProvider implements javax.a.a_2 {
    private final SubComponent component;

    @Override
    public Object b() {
      return provide();
    }

    SharedPreferencesProvider(SubComponent component) {
      this.component = component;
    }

    public SharedPreferences provide() {
      return a.a.d_2.a(component.getSubSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserSessionProvider implements javax.a.a_2 {
    private final SubComponent component;

    @Override
    public Object b() {
      return provide();
    }

    UserSessionProvider(SubComponent component) {
      this.component = component;
    }

    /**
     * This supplies a ConfigHolder from getSubNetworkStateUtil and is held in the field
     * userProvider.
     */
    public ConfigHolder provide() {
      return a.a.d_2.a(component.getSubNetworkStateUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigProvider implements javax.a.a_2 {
    private final SubComponent component;

    @Override
    public Object b() {
      return provide();
    }

    ConfigProvider(SubComponent component) {
      this.component = component;
    }

    /**
     * This supplies the getSubRealmStore result typed as ReportApi. The activities also receive
     * getSubRealmStore directly at injection.
     */
    public ReportApi provide() {
      return a.a.d_2.a(component.getSubRealmStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AccuracyCheckProvider implements javax.a.a_2 {
    private final SubComponent component;

    @Override
    public Object b() {
      return provide();
    }

    AccuracyCheckProvider(SubComponent component) {
      this.component = component;
    }

    /**
     * This supplies TokenExpiryPreferences and is held in the field sessionProvider.
     */
    public TokenExpiryPreferences provide() {
      return a.a.d_2.a(component.getSubTokenPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocationProvider implements javax.a.a_2 {
    private final SubComponent component;

    @Override
    public Object b() {
      return provide();
    }

    LocationProvider(SubComponent component) {
      this.component = component;
    }

    /**
     * This supplies a ToolInfoService from getSubConfigCache and is held in the field
     * locationProvider2.
     */
    public ToolInfoService provide() {
      return a.a.d_2.a(component.getSubConfigCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class OkHttpClientProvider implements javax.a.a_2 {
    private final SubComponent component;

    @Override
    public Object b() {
      return provide();
    }

    OkHttpClientProvider(SubComponent component) {
      this.component = component;
    }

    public okhttp3.x provide() {
      return a.a.d_2.a(component.getSubHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitProvider implements javax.a.a_2 {
    private final SubComponent component;

    @Override
    public Object b() {
      return provide();
    }

    RetrofitProvider(SubComponent component) {
      this.component = component;
    }

    public e.a.a.h provide() {
      return a.a.d_2.a(component.getSubApiClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticsProvider implements javax.a.a_2 {
    private final SubComponent component;

    @Override
    public Object b() {
      return provide();
    }

    AnalyticsProvider(SubComponent component) {
      this.component = component;
    }

    /**
     * This supplies a MaterialCatalog from getSubPreferenceHelper and is held in the field
     * analyticsTracker.
     */
    public MaterialCatalog provide() {
      return a.a.d_2.a(component.getSubPreferenceHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkMonitorProvider implements javax.a.a_2 {
    private final SubComponent component;

    @Override
    public Object b() {
      return provide();
    }

    NetworkMonitorProvider(SubComponent component) {
      this.component = component;
    }

    /**
     * This supplies a DeviceManager from getSubConfig and is held in the field networkMonitor.
     */
    public DeviceManager provide() {
      return a.a.d_2.a(component.getSubConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
