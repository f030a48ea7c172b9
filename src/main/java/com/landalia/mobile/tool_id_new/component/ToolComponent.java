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
   * The type argument, not the field name, tells what each field supplies. This one supplies the
   * AnalyticsReporter that every activity receives through ActivityInjector.
   */
  private javax.inject.Provider<AnalyticsReporter> bluetoothManager;

  private javax.inject.Provider<NfcReader> apiService;

  /**
   * Fields typed with the nested provider classes are stored exactly as constructed, so each read
   * calls the parent component again. The other fields hold whatever dagger.internal.DoubleCheck.a returned for their
   * factory.
   */
  private ConfigProvider configurationProvider;

  private AccuracyCheckProvider sessionProvider;

  private javax.inject.Provider<LoginRouter> databaseHelper;

  private javax.inject.Provider<ToolInfoContract.ToolInfoView> toolInfoPresenter;

  private LocationProvider locationProvider;

  private OkHttpClientProvider okHttpClient;

  private javax.inject.Provider<ToolSnapshotConverterFactory> fileStorage;

  private RetrofitProvider retrofit;

  private javax.inject.Provider<ToolSnapshotApi> syncManager;

  private javax.inject.Provider<ToolSnapshotRemoteDataSource> uploadQueue;

  private javax.inject.Provider<ToolSnapshotLocalDataSource> cacheStore;

  private javax.inject.Provider<DataSource> syncService;

  private AnalyticsProvider analyticsTracker;

  private javax.inject.Provider<ToolIotApi> featureFlags;

  private javax.inject.Provider<ToolIotRemoteDataSource> toolIotRemoteSource;

  private javax.inject.Provider<PropSetListSource> featureCache;

  private javax.inject.Provider<MaintenanceDataSource> featureStore;

  private NetworkMonitorProvider networkMonitor;

  private javax.inject.Provider<ToolInfoContract.ToolInfoPresenter> toolInfoSource;

  private javax.inject.Provider<ToolRepository> toolListRepository;

  private javax.inject.Provider<RepairOrderService> businessCardSource;

  private javax.inject.Provider<BusinessCardSource> businessCardRepository;

  private javax.inject.Provider<RepairReturnSource> businessCardStore;

  /**
   * Most stores and presenters below take this LoginContract as an input. It must be assigned
   * before ConfigRepositoryFactory, its first consumer.
   */
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.service.login.LoginContract> toolRepository;

  /**
   * This Settings2 is passed to DmcRepositoryFactory, to several presenter factories and to every
   * activity's injectSettings.
   */
  private javax.inject.Provider<Settings2> bluetoothSource;

  /**
   * The inject methods read getSubRealmStore, getSubSessionStore and getSubPreferenceHelper from
   * this parent at each injection instead of from a field.
   */
  private SubComponent appComponent;

  private javax.inject.Provider<TroubleshootingStatusFactory> serviceRequestSource;

  /**
   * This is the first of three TroubleshootingRepository bindings. ReportRepoPairFactory combines
   * it with serviceRequestStore into serviceRequestRepository. Swapping same-typed fields would
   * still compile but change which binding each consumer sees.
   */
  private javax.inject.Provider<TroubleshootingRepository> serviceRequestPresenter;

  private javax.inject.Provider<TroubleshootingApi> serviceRequestMapper;

  private javax.inject.Provider<ResponseMapper> serviceRequestClient;

  private javax.inject.Provider<TroubleshootingRepository> serviceRequestStore;

  /**
   * Only this combined TroubleshootingRepository reaches LoginSessionFactory3.
   */
  private javax.inject.Provider<TroubleshootingRepository> serviceRequestRepository;

  private javax.inject.Provider<TroubleshootingInfoSource> serviceInfoSource;

  private javax.inject.Provider<CommandFactory> usageSource;

  private javax.inject.Provider<BleConnectionManager> usageRecordStore;

  private javax.inject.Provider<ToolLoader> usageRecordRepository;

  /**
   * This is fully qualified because a second ToolDataSource from common.data.product is held in
   * loginPresenter. An import of either would clash.
   */
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.feature.toolsearch.ToolDataSource> usageRecordMapper;

  private javax.inject.Provider<ToolStatusSource> usageUploader;

  private javax.inject.Provider<RowViewModelFactory> businessCardView;

  private javax.inject.Provider<BusinessCardContract.Presenter> businessCardPresenter;

  private javax.inject.Provider<TaskContract.TaskView> taskSource;

  private javax.inject.Provider<TaskContract.TaskPresenter> taskPresenter;

  private javax.inject.Provider<ServiceRequestContracts.ServiceRequestView> serviceRequestSourceButton;

  private javax.inject.Provider<ToolAuthorizationPolicy> scanRepository;

  private javax.inject.Provider<RepairOrderSupportSource> scanSource;

  private javax.inject.Provider<ServiceRequestContracts.ServiceRequestPresenter> serviceRequestButtonPresenter;

  private javax.inject.Provider<FilterContract.SingleSelectionView> singleFilterSource;

  private javax.inject.Provider<FilterContract.SingleSelectionPresenter> singleFilterPresenter;

  private javax.inject.Provider<MultipleSelectionContract.MultipleSelectionView> multiFilterSource;

  private javax.inject.Provider<MultipleSelectionContract.MultipleSelectionPresenter> multiFilterPresenter;

  private javax.inject.Provider<BleScanContract.BleScanView> scanResultSource;

  private javax.inject.Provider<BleScanContract.BleScanPresenter> scanResultPresenter;

  private javax.inject.Provider<StateSource> toolSelectionStore;

  private javax.inject.Provider<ToolListContract.ToolListNavigator> toolListPresenter;

  private javax.inject.Provider<ProductService> businessCardCache;

  private javax.inject.Provider<LanguageProvider> tokenProvider;

  private javax.inject.Provider<ProductRepository> authSource;

  private javax.inject.Provider<RealmProductRepository> authRepository;

  private javax.inject.Provider<BusinessCardRepository> authStore;

  private javax.inject.Provider<ProductApi> loginSource;

  private javax.inject.Provider<RemoteProductRepository> loginRepository;

  private javax.inject.Provider<CachedProductRepository> loginStore;

  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.datasource.ToolDataSource> loginPresenter;

  /**
   * This field holds a MaterialRepository used as an input by many factories. The presenter
   * LandingActivity receives is landingActivityPresenter.
   */
  private javax.inject.Provider<MaterialRepository> landingPresenter;

  private javax.inject.Provider<StoreInfo> bleSource;

  private javax.inject.Provider<RepairOrderEmailApi> serviceRequestApi;

  private javax.inject.Provider<ServiceRequestSubmitter> serviceRequestRepo;

  private javax.inject.Provider<PickupRepository> deviceSource;

  private javax.inject.Provider<ToolDetailSource> toolStatusSource;

  private javax.inject.Provider<ToolIdWhitelist> clockSource;

  private javax.inject.Provider<ServiceRequestStore> toolStatusRepository;

  private javax.inject.Provider<ToolServiceRequestSubmitter> toolUsageSource;

  private javax.inject.Provider<ReminderProviderImpl> toolUsageRepository;

  private javax.inject.Provider<ReminderService> toolUsageStore;

  private javax.inject.Provider<ExporterFactory> permissionChecker;

  private javax.inject.Provider<ToolListContract.ToolListView> toolListSource;

  private javax.inject.Provider<CommonUi> uiEventSource;

  private javax.inject.Provider<BusinessCardContract.View2> businessCardViewProvider;

  private javax.inject.Provider<LandingContract.LandingView> scanLocationSource;

  private javax.inject.Provider<LandingContract.LandingPresenter> landingActivityPresenter;

  private javax.inject.Provider<ShareContract.View2> accuracyCheckSource;

  private javax.inject.Provider<ShareContract.Presenter> accuracyCheckPresenter;

  private javax.inject.Provider<RepairOrderCache> calibrationSource;

  private javax.inject.Provider<RepairOrderApi> calibrationMapper;

  private javax.inject.Provider<RepairOrderRepository> calibrationRepository;

  private javax.inject.Provider<RepairHistoryStore> calibrationStore;

  private javax.inject.Provider<RepairHistoryDataSource> serviceInfoRepository;

  private javax.inject.Provider<ServiceInfoContract.View> serviceInfoView;

  private javax.inject.Provider<ServiceInfoContract.Presenter> serviceInfoPresenter;

  private javax.inject.Provider<ToolUsageContract.ToolUsageListener> legacyUsageSource;

  private javax.inject.Provider<ToolUsageContract.ToolUsageView> legacyUsagePresenter;

  private javax.inject.Provider<VersionChecker> legacyUsageStore;

  private javax.inject.Provider<NfcContract.NfcView> scanTagSource;

  private javax.inject.Provider<NfcContract.NfcPresenter> scanTagPresenter;

  private javax.inject.Provider<ConnectivityWatcher> dataStoreProvider;

  private ContextProvider contextProvider;

  private DataSourceProvider dataSourceProvider;

  private RealmProvider realmProvider;

  private javax.inject.Provider<UserRepository> loginActivityProvider;

  /**
   * loginSessionProvider and loginStoreProvider are both OptionsProvider. Only the argument
   * position in DmcRepositoryFactory keeps them apart.
   */
  private javax.inject.Provider<OptionsProvider> loginSessionProvider;

  private LoginProvider loginApiProvider;

  private javax.inject.Provider<OptionsProvider> loginStoreProvider;

  /**
   * Three AddressRepository types from different packages are held here, in toolsRepository and in
   * userStore. They stay fully qualified so that none shadows another.
   */
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.address.realm.AddressRepository> loginTokenProvider;

  private ApiProvider apiProvider;

  private javax.inject.Provider<QueueApi> toolsApiSource;

  private javax.inject.Provider<QueueService> toolsApiRepository;

  private javax.inject.Provider<AddressApi> toolsCacheSource;

  private javax.inject.Provider<AddressSelection> toolsStore;

  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.address.repository.AddressRepository> toolsRepository;

  private SharedPreferencesProvider preferencesProvider;

  private UserSessionProvider userProvider;

  private javax.inject.Provider<AddressDataSource> userRepository;

  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.repository.AddressRepository> userStore;

  private javax.inject.Provider<ContactService> businessCardRepo;

  private javax.inject.Provider<ContactDataSource> toolUsageRepo;

  /**
   * The three ContactRepository types follow the same rule. They are chained local, then
   * composite, then domain, in that order.
   */
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.contact.repository.ContactRealmRepository> toolUsageCache;

  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.contacts.repository.ContactRepository> contactsRepository;

  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.contact.repository3.ContactRepository> toolUsagePresenter;

  /**
   * The singletons must be initialized first, because initializeFactories reads contextProvider,
   * realmProvider, dataSourceProvider, analyticsTracker, toolRepository, landingPresenter and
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
    this.dataStoreProvider = dagger.internal.DoubleCheck.provider(CommonServiceFactory2.create(builder.serviceModule));
    // These three wrap builder.componentDependency directly, not appComponent, which is only
    // assigned further down. Nearly every factory that follows reads them.
    this.contextProvider = new ContextProvider(builder.componentDependency);
    this.dataSourceProvider = new DataSourceProvider(builder.componentDependency);
    this.realmProvider = new RealmProvider(builder.componentDependency);
    this.loginActivityProvider = dagger.internal.DoubleCheck.provider(LoginModuleFactory.create(builder.dataModule, contextProvider, realmProvider));
    this.loginSessionProvider = dagger.internal.DoubleCheck.provider(LoginDataFactory.create(builder.cacheModule, loginActivityProvider, contextProvider));
    this.loginApiProvider = new LoginProvider(builder.componentDependency);
    this.loginStoreProvider = dagger.internal.DoubleCheck.provider(LoginSessionFactory2.create(builder.cacheModule, loginApiProvider, contextProvider));
    this.loginTokenProvider = dagger.internal.DoubleCheck.provider(SettingsLocalSourceFactory.create(builder.dataModule, contextProvider, realmProvider, dataSourceProvider));
    this.apiProvider = new ApiProvider(builder.componentDependency);
    this.toolsApiSource = dagger.internal.DoubleCheck.provider(ServiceFactory2.create(builder.uiModule, apiProvider));
    this.toolsApiRepository = dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(builder.dataModule, toolsApiSource));
    this.toolsCacheSource = dagger.internal.DoubleCheck.provider(ServiceFactory.create(builder.uiModule, apiProvider));
    this.toolsStore = dagger.internal.DoubleCheck.provider(RealmCacheFactory.create(builder.dataModule, realmProvider, dataSourceProvider));
    // All eight inputs, including both lookups of apiProvider, must already be set at this point.
    this.toolsRepository = dagger.internal.DoubleCheck.provider(SettingsStoreFactory.create(builder.dataModule, contextProvider, dataSourceProvider, loginActivityProvider, loginApiProvider, toolsApiRepository, toolsCacheSource, toolsStore));
    this.preferencesProvider = new SharedPreferencesProvider(builder.componentDependency);
    this.userProvider = new UserSessionProvider(builder.componentDependency);
    this.userRepository = dagger.internal.DoubleCheck.provider(SettingsRepositoryFactory.create(builder.dataModule, loginTokenProvider, toolsRepository, preferencesProvider, dataSourceProvider, userProvider));
    this.userStore = dagger.internal.DoubleCheck.provider(DeviceStoreFactory.create(builder.cacheModule, userRepository));
    this.businessCardRepo = dagger.internal.DoubleCheck.provider(BusinessCardFactory.create(builder.uiModule, apiProvider));
    this.toolUsageRepo = dagger.internal.DoubleCheck.provider(ProfileRepositoryFactory.create(builder.dataModule, businessCardRepo, loginActivityProvider, loginApiProvider, dataSourceProvider, toolsApiRepository));
    this.toolUsageCache = dagger.internal.DoubleCheck.provider(RealmStoreFactory.create(builder.dataModule, contextProvider, realmProvider, dataSourceProvider));
    this.contactsRepository = dagger.internal.DoubleCheck.provider(CompositeRepositoryFactory.create(builder.dataModule, toolUsageRepo, toolUsageCache, dataSourceProvider, preferencesProvider, userProvider));
    this.toolUsagePresenter = dagger.internal.DoubleCheck.provider(LocationFactory.create(builder.cacheModule, contactsRepository, dataSourceProvider));
    this.bluetoothSource = dagger.internal.DoubleCheck.provider(AuthRepositoryFactory.create(builder.cacheModule, loginApiProvider, loginActivityProvider, contextProvider));
    // configurationProvider and sessionProvider are created here because DmcRepositoryFactory is
    // their first consumer. sessionProvider is reused by UsageCommandFactory.
    this.configurationProvider = new ConfigProvider(builder.componentDependency);
    this.sessionProvider = new AccuracyCheckProvider(builder.componentDependency);
    // This takes nine inputs spanning the login, address, contact and settings chains. Every later
    // factory that receives toolRepository relies on this line coming first.
    this.toolRepository = dagger.internal.DoubleCheck.provider(DmcRepositoryFactory.create(builder.cacheModule, dataSourceProvider, loginSessionProvider, loginStoreProvider, userStore, toolUsagePresenter, bluetoothSource, configurationProvider, sessionProvider));
    this.bluetoothManager = dagger.internal.DoubleCheck.provider(ConfigRepositoryFactory.create(builder.cacheModule, contextProvider, toolRepository));
    this.apiService = dagger.internal.DoubleCheck.provider(AppDataStoreFactory.create(builder.serviceModule));
    // This is stored only for the inject methods. The nested providers captured the same object
    // from the builder.
    this.appComponent = builder.componentDependency;
    this.databaseHelper = dagger.internal.DoubleCheck.provider(UsageCommandFactory.create(builder.serviceModule, sessionProvider, userProvider));
    this.toolInfoPresenter = dagger.internal.DoubleCheck.provider(ToolInfoFactory3.create(builder.serviceModule));
    // locationProvider supplies a ToolInfoService and feeds ToolInfoFactory as well as most
    // presenter factories in initializeFactories.
    this.locationProvider = new LocationProvider(builder.componentDependency);
    this.okHttpClient = new OkHttpClientProvider(builder.componentDependency);
    this.fileStorage = dagger.internal.DoubleCheck.provider(ApiServiceFactory3.create(builder.uiModule));
    this.retrofit = new RetrofitProvider(builder.componentDependency);
    this.syncManager = dagger.internal.DoubleCheck.provider(NetworkClientFactory2.create(builder.uiModule, okHttpClient, fileStorage, retrofit));
    this.uploadQueue = dagger.internal.DoubleCheck.provider(TaskSyncerFactory.create(builder.dataModule, dataSourceProvider, syncManager));
    this.cacheStore = dagger.internal.DoubleCheck.provider(LocalTaskStoreFactory.create(builder.dataModule, realmProvider, dataSourceProvider));
    this.syncService = dagger.internal.DoubleCheck.provider(TaskRepoFactory.create(builder.dataModule, uploadQueue, cacheStore));
    // analyticsTracker feeds FeatureCoordinatorFactory here and, in initializeFactories,
    // ReportRepoFactory, ToolInfoFactory2 and BusinessCardPresenterFactory.
    this.analyticsTracker = new AnalyticsProvider(builder.componentDependency);
    this.featureFlags = dagger.internal.DoubleCheck.provider(FeatureServiceFactory2.create(builder.uiModule, apiProvider));
    this.toolIotRemoteSource = dagger.internal.DoubleCheck.provider(FeatureProcessorFactory.create(builder.dataModule, dataSourceProvider, featureFlags));
    this.featureCache = dagger.internal.DoubleCheck.provider(FeatureServiceFactory.create(builder.dataModule, toolIotRemoteSource));
    this.featureStore = dagger.internal.DoubleCheck.provider(FeatureCoordinatorFactory.create(builder.cacheModule, syncService, analyticsTracker, featureCache));
    // networkMonitor is created just before its first consumer. LegacyToolUsageFactory reuses it.
    this.networkMonitor = new NetworkMonitorProvider(builder.componentDependency);
    this.toolInfoSource = dagger.internal.DoubleCheck.provider(ToolInfoFactory.create(builder.apiModule, toolInfoPresenter, locationProvider, toolRepository, featureStore, networkMonitor));
    this.toolListRepository = dagger.internal.DoubleCheck.provider(ImportRepositoryFactory.create(builder.dataModule, realmProvider, dataSourceProvider));
    this.businessCardSource = dagger.internal.DoubleCheck.provider(BusinessCardFactory4.create(builder.uiModule, apiProvider));
    this.businessCardRepository = dagger.internal.DoubleCheck.provider(ExportFormatterFactory.create(builder.dataModule, businessCardSource, dataSourceProvider, loginApiProvider));
    this.businessCardStore = dagger.internal.DoubleCheck.provider(RepositoryFactory.create(builder.cacheModule, toolListRepository, businessCardRepository));
    this.toolSelectionStore = dagger.internal.DoubleCheck.provider(UiComponentFactory.create(builder.cacheModule, businessCardStore, toolRepository));
    this.toolListPresenter = dagger.internal.DoubleCheck.provider(ToolListFactory2.create(builder.serviceModule));
    this.businessCardCache = dagger.internal.DoubleCheck.provider(BusinessCardFactory2.create(builder.uiModule, apiProvider));
    this.tokenProvider = dagger.internal.DoubleCheck.provider(SyncStoreFactory.create(builder.dataModule, contextProvider, realmProvider));
    this.authSource = dagger.internal.DoubleCheck.provider(ToolCatalogFactory.create(builder.dataModule, businessCardCache, loginApiProvider, tokenProvider, dataSourceProvider));
    this.authRepository = dagger.internal.DoubleCheck.provider(SessionStoreFactory.create(builder.dataModule, realmProvider, loginApiProvider, tokenProvider));
    this.authStore = dagger.internal.DoubleCheck.provider(ToolRepositoryFactory.create(builder.dataModule, authSource, authRepository));
    this.loginSource = dagger.internal.DoubleCheck.provider(SyncRepositoryFactory2.create(builder.uiModule, apiProvider));
    this.loginRepository = dagger.internal.DoubleCheck.provider(LoginManagerFactory.create(builder.dataModule, loginSource, loginApiProvider, tokenProvider, dataSourceProvider));
    this.loginStore = dagger.internal.DoubleCheck.provider(LoginSessionFactory.create(builder.dataModule, realmProvider, loginApiProvider, tokenProvider));
    this.loginPresenter = dagger.internal.DoubleCheck.provider(LoginFlowFactory.create(builder.dataModule, loginRepository, loginStore));
    this.landingPresenter = dagger.internal.DoubleCheck.provider(ToolRepositoryFactory3.create(builder.cacheModule, authStore, dataSourceProvider, loginPresenter));
    this.bleSource = dagger.internal.DoubleCheck.provider(ApiClientFactory.create(builder.cacheModule, contextProvider, toolRepository));
    this.serviceRequestApi = dagger.internal.DoubleCheck.provider(ServiceRequestFactory3.create(builder.uiModule, apiProvider));
    this.serviceRequestRepo = dagger.internal.DoubleCheck.provider(ServiceRequestRepoFactory.create(builder.dataModule, serviceRequestApi, dataSourceProvider));
    this.deviceSource = dagger.internal.DoubleCheck.provider(RealmDataStoreFactory.create(builder.dataModule, realmProvider, dataSourceProvider));
    this.toolStatusSource = dagger.internal.DoubleCheck.provider(CommonServiceFactory.create(builder.cacheModule, deviceSource, businessCardStore, toolUsagePresenter, userStore, toolRepository));
    // clockSource depends only on cacheModule. It must precede SyncRepositoryFactory and
    // NetworkClientFactory, which both take it.
    this.clockSource = dagger.internal.DoubleCheck.provider(ErrorHandlerFactory.create(builder.cacheModule));
    this.toolStatusRepository = dagger.internal.DoubleCheck.provider(SyncRepositoryFactory.create(builder.dataModule, realmProvider, dataSourceProvider, clockSource));
    // This takes seven inputs from across this method. toolStatusSource and toolStatusRepository
    // must already be set.
    this.toolUsageSource = dagger.internal.DoubleCheck.provider(ServiceRequestFactory2.create(builder.cacheModule, toolUsagePresenter, serviceRequestRepo, businessCardStore, toolStatusSource, loginApiProvider, toolRepository, toolStatusRepository));
    this.toolUsageRepository = dagger.internal.DoubleCheck.provider(NetworkClientFactory.create(builder.cacheModule, landingPresenter, toolUsageSource, clockSource));
    this.toolUsageStore = dagger.internal.DoubleCheck.provider(ScanSettingsFactory.create(builder.cacheModule, toolUsageRepository, locationProvider, toolRepository));
    // permissionChecker is shared with AccuracyCheckSharePresenterFactory in initializeFactories.
    this.permissionChecker = dagger.internal.DoubleCheck.provider(ServiceProviderFactory.create(builder.dataModule));
    this.toolListSource = dagger.internal.DoubleCheck.provider(ToolListPresenterFactory.create(builder.apiModule, toolListPresenter, toolRepository, landingPresenter, locationProvider, bleSource, toolUsageStore, permissionChecker));
    this.uiEventSource = dagger.internal.DoubleCheck.provider(CommonUiFactory.create(builder.serviceModule));
  }

  @SuppressWarnings("unchecked")
  private void initializeFactories(final Builder builder) {
    // The same ordering rule applies here. Fields from initializeSingletons may be used anywhere,
    // but fields of this method only after their own assignment.
    this.businessCardViewProvider = dagger.internal.DoubleCheck.provider(BusinessCardFactory3.create(builder.serviceModule));
    this.serviceRequestSource = dagger.internal.DoubleCheck.provider(ContextBoundFactory.create(builder.dataModule, contextProvider));
    this.serviceRequestPresenter = dagger.internal.DoubleCheck.provider(ReportRepoFactory.create(builder.dataModule, realmProvider, dataSourceProvider, analyticsTracker, serviceRequestSource));
    this.serviceRequestMapper = dagger.internal.DoubleCheck.provider(DataStoreFactory.create(builder.uiModule, apiProvider));
    this.serviceRequestClient = dagger.internal.DoubleCheck.provider(ReportApiFactory.create(builder.dataModule));
    this.serviceRequestStore = dagger.internal.DoubleCheck.provider(ReportRepoWithFormatterFactory.create(builder.dataModule, dataSourceProvider, serviceRequestMapper, serviceRequestClient));
    // This combines the two TroubleshootingRepository fields assigned just above. Both must stay
    // above this line.
    this.serviceRequestRepository = dagger.internal.DoubleCheck.provider(ReportRepoPairFactory.create(builder.dataModule, serviceRequestPresenter, serviceRequestStore));
    this.serviceInfoSource = dagger.internal.DoubleCheck.provider(LoginSessionFactory3.create(builder.cacheModule, serviceRequestRepository, landingPresenter, loginSessionProvider, toolRepository));
    this.usageSource = dagger.internal.DoubleCheck.provider(ToolListFactory.create(builder.cacheModule));
    this.usageRecordStore = dagger.internal.DoubleCheck.provider(ToolRepositoryFactory2.create(builder.cacheModule));
    this.usageRecordRepository = dagger.internal.DoubleCheck.provider(ToolInfoFactory2.create(builder.cacheModule, contextProvider, usageSource, analyticsTracker, usageRecordStore));
    this.usageRecordMapper = dagger.internal.DoubleCheck.provider(ToolDataSourceFactory.create(builder.cacheModule, usageRecordRepository, contextProvider));
    this.usageUploader = dagger.internal.DoubleCheck.provider(FeatureFactory.create(builder.cacheModule, contextProvider, serviceInfoSource, usageRecordMapper));
    this.businessCardView = dagger.internal.DoubleCheck.provider(BusinessCardContextFactory.create(builder.apiModule, contextProvider));
    // This takes twelve inputs. usageUploader and businessCardView come from earlier in this
    // method, the rest from initializeSingletons.
    this.businessCardPresenter = dagger.internal.DoubleCheck.provider(BusinessCardPresenterFactory.create(builder.apiModule, businessCardViewProvider, toolRepository, toolStatusSource, userStore, toolUsagePresenter, landingPresenter, locationProvider, usageUploader, toolUsageStore, businessCardView, analyticsTracker));
    this.taskSource = dagger.internal.DoubleCheck.provider(TaskFactory.create(builder.serviceModule));
    this.taskPresenter = dagger.internal.DoubleCheck.provider(TaskPresenterFactory.create(builder.apiModule, taskSource, toolUsageStore, toolRepository));
    this.serviceRequestSourceButton = dagger.internal.DoubleCheck.provider(ServiceRequestButtonFactory.create(builder.serviceModule));
    this.scanRepository = dagger.internal.DoubleCheck.provider(SyncManagerFactory2.create(builder.cacheModule, bluetoothSource, landingPresenter));
    this.scanSource = dagger.internal.DoubleCheck.provider(ReportServiceFactory.create(builder.cacheModule, businessCardRepository));
    this.serviceRequestButtonPresenter = dagger.internal.DoubleCheck.provider(ServiceRequestButtonPresenterFactory.create(builder.apiModule, serviceRequestSourceButton, landingPresenter, locationProvider, scanRepository, toolRepository, scanSource, businessCardStore, bleSource));
    this.singleFilterSource = dagger.internal.DoubleCheck.provider(LandingFilterFactory2.create(builder.serviceModule));
    this.singleFilterPresenter = dagger.internal.DoubleCheck.provider(LandingFilterFactory.create(builder.apiModule, singleFilterSource));
    this.multiFilterSource = dagger.internal.DoubleCheck.provider(LandingFilterFactory3.create(builder.serviceModule));
    this.multiFilterPresenter = dagger.internal.DoubleCheck.provider(FilterPresenterFactory.create(builder.apiModule, multiFilterSource));
    this.scanResultSource = dagger.internal.DoubleCheck.provider(LandingScanFactory.create(builder.serviceModule));
    // Both BLEScanActivity and ScanFragment injection read this scanResultPresenter field.
    this.scanResultPresenter = dagger.internal.DoubleCheck.provider(ScanPresenterFactory.create(builder.apiModule, scanResultSource, locationProvider, landingPresenter, toolRepository));
    this.scanLocationSource = dagger.internal.DoubleCheck.provider(LandingFactory2.create(builder.serviceModule));
    // This LandingPresenter is what LandingActivity receives. The similarly named landingPresenter
    // field is a MaterialRepository input.
    this.landingActivityPresenter = dagger.internal.DoubleCheck.provider(LandingFactory.create(builder.apiModule, businessCardStore, bleSource, toolRepository, bluetoothSource, scanLocationSource, toolUsageStore, locationProvider));
    this.accuracyCheckSource = dagger.internal.DoubleCheck.provider(AccuracyCheckShareFactory.create(builder.serviceModule));
    this.accuracyCheckPresenter = dagger.internal.DoubleCheck.provider(AccuracyCheckSharePresenterFactory.create(builder.apiModule, accuracyCheckSource, permissionChecker, locationProvider, bluetoothSource));
    this.calibrationSource = dagger.internal.DoubleCheck.provider(ToolDaoFactory.create(builder.dataModule, realmProvider, dataSourceProvider));
    this.calibrationMapper = dagger.internal.DoubleCheck.provider(ApiServiceFactory2.create(builder.uiModule, apiProvider));
    this.calibrationRepository = dagger.internal.DoubleCheck.provider(ToolCacheRepositoryFactory.create(builder.dataModule, calibrationMapper, dataSourceProvider, loginApiProvider));
    this.calibrationStore = dagger.internal.DoubleCheck.provider(ToolLocalStoreFactory.create(builder.dataModule, calibrationSource, calibrationRepository));
    this.serviceInfoRepository = dagger.internal.DoubleCheck.provider(DashboardPresenterFactory.create(builder.cacheModule, calibrationStore));
    this.serviceInfoView = dagger.internal.DoubleCheck.provider(ServiceInfoFactory.create(builder.serviceModule));
    this.serviceInfoPresenter = dagger.internal.DoubleCheck.provider(ServiceInfoPresenterFactory.create(builder.apiModule, locationProvider, serviceInfoRepository, loginApiProvider, loginActivityProvider, serviceInfoView, toolUsageStore));
    this.legacyUsageSource = dagger.internal.DoubleCheck.provider(LegacyUsageFactory.create(builder.serviceModule));
    // This shares usageRecordRepository with the usageRecordMapper chain and featureStore with
    // ToolInfoFactory.
    this.legacyUsagePresenter = dagger.internal.DoubleCheck.provider(LegacyToolUsageFactory.create(builder.apiModule, legacyUsageSource, networkMonitor, featureStore, landingPresenter, locationProvider, toolRepository, usageRecordRepository));
    this.legacyUsageStore = dagger.internal.DoubleCheck.provider(SettingsFactory.create(builder.cacheModule));
    this.scanTagSource = dagger.internal.DoubleCheck.provider(ScanFactory.create(builder.serviceModule));
    this.scanTagPresenter = dagger.internal.DoubleCheck.provider(LandingScanPresenterFactory.create(builder.apiModule, scanTagSource, bluetoothSource));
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
    ActivityInjector.injectSessionTracker(instance, dataStoreProvider.get());
    ActivityInjector.injectTagRecorder(instance, bluetoothManager.get());
    ActivityInjector.injectDeviceStore(instance, bluetoothSource.get());
    ActivityInjector.injectNfcListener(instance, apiService.get());
    ActivityInjector.injectLocationRecorder(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSubRealmStore(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAppComponent(instance, databaseHelper.get());
    ToolInfoActivityInjector.injectPresenter(instance, toolInfoSource.get());
    return instance;
  }

  private ToolListActivity injectToolListMembers(ToolListActivity instance) {
    ActivityInjector.injectSessionTracker(instance, dataStoreProvider.get());
    ActivityInjector.injectTagRecorder(instance, bluetoothManager.get());
    ActivityInjector.injectDeviceStore(instance, bluetoothSource.get());
    ActivityInjector.injectNfcListener(instance, apiService.get());
    ActivityInjector.injectLocationRecorder(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSubRealmStore(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAppComponent(instance, databaseHelper.get());
    // toolSelectionStore also goes to BLEScanActivity as its navigator and to LandingActivity as
    // its state source.
    ToolListActivityInjector.injectCommonUi(instance, toolSelectionStore.get());
    ToolListActivityInjector.injectPresenter(instance, toolListSource.get());
    // The share activity receives this same uiEventSource field as its share document.
    ToolListActivityInjector.injectUiNavigator(instance, uiEventSource.get());
    return instance;
  }

  private BusinessCardActivity injectBusinessCardMembers(BusinessCardActivity instance) {
    ActivityInjector.injectSessionTracker(instance, dataStoreProvider.get());
    ActivityInjector.injectTagRecorder(instance, bluetoothManager.get());
    ActivityInjector.injectDeviceStore(instance, bluetoothSource.get());
    ActivityInjector.injectNfcListener(instance, apiService.get());
    ActivityInjector.injectLocationRecorder(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSubRealmStore(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAppComponent(instance, databaseHelper.get());
    BusinessCardActivityBinder.attachPresenter(instance, businessCardPresenter.get());
    return instance;
  }

  /**
   * Fragments get none of the members ActivityInjector sets, only the presenter.
   */
  private TaskFragment injectTaskMembers(TaskFragment instance) {
    TaskFragmentInjector.injectPresenter(instance, taskPresenter.get());
    return instance;
  }

  private ServiceRequestButton injectServiceRequestButtonMembers(ServiceRequestButton instance) {
    ServiceRequestButtonBinder.bindPresenter(instance, serviceRequestButtonPresenter.get());
    return instance;
  }

  private SingleSelectionFilterFragment injectSingleFilterMembers(
      SingleSelectionFilterFragment instance) {
    SingleSelectionFilterBinder.bind(instance, singleFilterPresenter.get());
    return instance;
  }

  private MultipleSelectionsFilterFragment injectMultiFilterMembers(
      MultipleSelectionsFilterFragment instance) {
    MultipleSelectionsFilterBinder.bind(instance, multiFilterPresenter.get());
    return instance;
  }

  private BLEScanActivity injectBleScanMembers(BLEScanActivity instance) {
    ActivityInjector.injectSessionTracker(instance, dataStoreProvider.get());
    ActivityInjector.injectTagRecorder(instance, bluetoothManager.get());
    ActivityInjector.injectDeviceStore(instance, bluetoothSource.get());
    ActivityInjector.injectNfcListener(instance, apiService.get());
    ActivityInjector.injectLocationRecorder(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSubRealmStore(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAppComponent(instance, databaseHelper.get());
    BleScanActivityInjector.injectPresenter(instance, scanResultPresenter.get());
    BleScanActivityInjector.injectNavigator(instance, toolSelectionStore.get());
    // The ToolStatusSource in usageUploader is injected as the loader.
    BleScanActivityInjector.injectLoader(instance, usageUploader.get());
    return instance;
  }

  private LandingActivity injectLandingMembers(LandingActivity instance) {
    ActivityInjector.injectSessionTracker(instance, dataStoreProvider.get());
    ActivityInjector.injectTagRecorder(instance, bluetoothManager.get());
    ActivityInjector.injectDeviceStore(instance, bluetoothSource.get());
    ActivityInjector.injectNfcListener(instance, apiService.get());
    ActivityInjector.injectLocationRecorder(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSubRealmStore(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAppComponent(instance, databaseHelper.get());
    LandingActivityInjector.setToolRepository(instance, toolListRepository.get());
    LandingActivityInjector.setLandingPresenter(instance, landingActivityPresenter.get());
    LandingActivityInjector.setStateSource(instance, toolSelectionStore.get());
    // LandingActivity is the only screen given getSubSessionStore, fetched from the parent on each
    // injection.
    LandingActivityInjector.setSessionRepository(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSubSessionStore(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AccuracyCheckHistoryShareActivity injectAccuracyCheckMembers(
      AccuracyCheckHistoryShareActivity instance) {
    ActivityInjector.injectSessionTracker(instance, dataStoreProvider.get());
    ActivityInjector.injectTagRecorder(instance, bluetoothManager.get());
    ActivityInjector.injectDeviceStore(instance, bluetoothSource.get());
    ActivityInjector.injectNfcListener(instance, apiService.get());
    ActivityInjector.injectLocationRecorder(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSubRealmStore(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAppComponent(instance, databaseHelper.get());
    ShareActivityInjector.setPresenter(instance, accuracyCheckPresenter.get());
    ShareActivityInjector.setShareDocument(instance, uiEventSource.get());
    return instance;
  }

  private ServiceInfoActivity injectServiceInfoMembers(ServiceInfoActivity instance) {
    ActivityInjector.injectSessionTracker(instance, dataStoreProvider.get());
    ActivityInjector.injectTagRecorder(instance, bluetoothManager.get());
    ActivityInjector.injectDeviceStore(instance, bluetoothSource.get());
    ActivityInjector.injectNfcListener(instance, apiService.get());
    ActivityInjector.injectLocationRecorder(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSubRealmStore(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAppComponent(instance, databaseHelper.get());
    ServiceInfoInjector.injectPresenter(instance, serviceInfoPresenter.get());
    return instance;
  }

  private FasteningToolUsageInfoActivity injectFasteningToolUsageMembers(
      FasteningToolUsageInfoActivity instance) {
    ActivityInjector.injectSessionTracker(instance, dataStoreProvider.get());
    ActivityInjector.injectTagRecorder(instance, bluetoothManager.get());
    ActivityInjector.injectDeviceStore(instance, bluetoothSource.get());
    ActivityInjector.injectNfcListener(instance, apiService.get());
    ActivityInjector.injectLocationRecorder(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSubRealmStore(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAppComponent(instance, databaseHelper.get());
    // This reads getSubPreferenceHelper, the same parent method that AnalyticsProvider uses for
    // analyticsTracker.
    ToolUsageActivityInjector.injectResource(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getSubPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    ToolUsageActivityInjector.injectPresenter(instance, legacyUsagePresenter.get());
    // The VersionChecker from SettingsFactory is injected as the listener.
    ToolUsageActivityInjector.injectListener(instance, legacyUsageStore.get());
    return instance;
  }

  private ScanFragment injectScanMembers(ScanFragment instance) {
    // This reads the same scanResultPresenter field as BLEScanActivity.
    ScanFragmentInjector.injectBleScanPresenter(instance, scanResultPresenter.get());
    ScanFragmentInjector.injectNfcPresenter(instance, scanTagPresenter.get());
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

    /**
     * The screens name the last step after what they inject; each of these builds the graph.
     */
    public FeatureViewInjector activityComponent() {
      return build();
    }

    public Builder screenModule(ScreenModule serviceModule) {
      return setServiceModule(serviceModule);
    }

    public Builder setModule(ScreenModule serviceModule) {
      return setServiceModule(serviceModule);
    }

    public Builder presenterFactory(PresenterFactory apiModule) {
      return setApiModule(apiModule);
    }

    public Builder setServiceModule(ScreenModule serviceModule) {
      this.serviceModule = dagger.internal.Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder setApiModule(PresenterFactory apiModule) {
      this.apiModule = dagger.internal.Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder setCacheModule(ComponentProviders cacheModule) {
      this.cacheModule = dagger.internal.Preconditions.checkNotNull(cacheModule);
      return this;
    }

    public Builder setDataModule(ProvidersModule dataModule) {
      this.dataModule = dagger.internal.Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder setUiModule(ProviderModule uiModule) {
      this.uiModule = dagger.internal.Preconditions.checkNotNull(uiModule);
      return this;
    }

    public Builder setComponentDependency(SubComponent componentDependency) {
      this.componentDependency = dagger.internal.Preconditions.checkNotNull(componentDependency);
      return this;
    }
  }

  // Each provider below exposes one dependency of the parent component and rejects null.
  private static class ContextProvider implements javax.inject.Provider {
    /**
     * Only the parent is held. Nothing is cached, so each b() or provide() asks the parent again.
     */
    private final SubComponent component;

    @Override
    public Object get() {
      return provide();
    }

    ContextProvider(SubComponent component) {
      this.component = component;
    }

    public Context provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getSubAppContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataSourceProvider implements javax.inject.Provider {
    private final SubComponent component;

    @Override
    public Object get() {
      return provide();
    }

    DataSourceProvider(SubComponent component) {
      this.component = component;
    }

    /**
     * This supplies an AuthService, taken from getSubConnectivity.
     */
    public AuthService provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getSubConnectivity(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class UserSessionProvider implements javax.inject.Provider {
    private final SubComponent component;

    @Override
    public Object get() {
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
      return dagger.internal.Preconditions.checkNotNull(component.getSubNetworkStateUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigProvider implements javax.inject.Provider {
    private final SubComponent component;

    @Override
    public Object get() {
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
      return dagger.internal.Preconditions.checkNotNull(component.getSubRealmStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AccuracyCheckProvider implements javax.inject.Provider {
    private final SubComponent component;

    @Override
    public Object get() {
      return provide();
    }

    AccuracyCheckProvider(SubComponent component) {
      this.component = component;
    }

    /**
     * This supplies TokenExpiryPreferences and is held in the field sessionProvider.
     */
    public TokenExpiryPreferences provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getSubTokenPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class AnalyticsProvider implements javax.inject.Provider {
    private final SubComponent component;

    @Override
    public Object get() {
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
      return dagger.internal.Preconditions.checkNotNull(component.getSubPreferenceHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkMonitorProvider implements javax.inject.Provider {
    private final SubComponent component;

    @Override
    public Object get() {
      return provide();
    }

    NetworkMonitorProvider(SubComponent component) {
      this.component = component;
    }

    /**
     * This supplies a DeviceManager from getSubConfig and is held in the field networkMonitor.
     */
    public DeviceManager provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getSubConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
