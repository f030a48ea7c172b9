/*
 * Builds the object graph of one screen by hand and injects it. The constructor runs three passes
 * in a fixed order, shared data layer, screen-only data, then views and presenters, each storing
 * providers in fields that later lines pass as inputs to further factories. Inputs from the
 * application come through small adapter classes that wrap AppComponent getters. Most bindings are
 * wrapped in DoubleCheck, so the first get builds the object and every later get in this component
 * returns that same object. Each inject method sets the BaseActivity members first, then calls get
 * on the screen's own providers.
 */
package com.landalia.mobile.tool_id_new.di.component;

import android.content.Context;
import android.content.SharedPreferences;
import com.landalia.mobile.tool_id_new.base.ActivityInjector;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.address.realm.AddressSelection;
import com.landalia.mobile.tool_id_new.common.address.repository.AddressApi;
import com.landalia.mobile.tool_id_new.common.analytics.AnalyticsReporter;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.contact.repository2.ContactDataSource;
import com.landalia.mobile.tool_id_new.common.data.product.BusinessCardRepository;
import com.landalia.mobile.tool_id_new.common.data.repository.RealmProductRepository;
import com.landalia.mobile.tool_id_new.common.data.repository.realm2.RealmToolRepository;
import com.landalia.mobile.tool_id_new.common.device.DeviceManager;
import com.landalia.mobile.tool_id_new.common.export.ExporterFactory;
import com.landalia.mobile.tool_id_new.common.i.reminder.ReminderProviderImpl;
import com.landalia.mobile.tool_id_new.common.i.reminder.ReminderService;
import com.landalia.mobile.tool_id_new.common.i.reminder.ToolIdWhitelist;
import com.landalia.mobile.tool_id_new.common.locale.LanguageProvider;
import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.network.ConnectivityWatcher;
import com.landalia.mobile.tool_id_new.common.persistence.address.AddressDataSource;
import com.landalia.mobile.tool_id_new.common.pickup.PickupRepository;
import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.common.product.cache.CachedProductRepository;
import com.landalia.mobile.tool_id_new.common.product.remote.ProductApi;
import com.landalia.mobile.tool_id_new.common.product.remote.RemoteProductRepository;
import com.landalia.mobile.tool_id_new.common.product.repository.ProductRepository;
import com.landalia.mobile.tool_id_new.common.queue.QueueApi;
import com.landalia.mobile.tool_id_new.common.queue.QueueService;
import com.landalia.mobile.tool_id_new.common.remote.servicerequest.ServiceRequestStore;
import com.landalia.mobile.tool_id_new.common.remote.servicerequest.ServiceRequestSubmitter;
import com.landalia.mobile.tool_id_new.common.remote.sync.ToolDetailSource;
import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.common.repository.cache.DataSource;
import com.landalia.mobile.tool_id_new.common.service.authorization.ToolAuthorizationPolicy;
import com.landalia.mobile.tool_id_new.common.snapshot.cache.ToolSnapshotLocalDataSource;
import com.landalia.mobile.tool_id_new.common.snapshot.remote.ToolSnapshotApi;
import com.landalia.mobile.tool_id_new.common.snapshot.remote.ToolSnapshotConverterFactory;
import com.landalia.mobile.tool_id_new.common.snapshot.remote.ToolSnapshotRemoteDataSource;
import com.landalia.mobile.tool_id_new.common.store.StoreInfo;
import com.landalia.mobile.tool_id_new.common.tool.list.ToolListApi;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.common.toolrepo.BusinessCardSource;
import com.landalia.mobile.tool_id_new.common.toolrepo.ToolRepository;
import com.landalia.mobile.tool_id_new.common.troubleshoot.data.TroubleshootingRepository;
import com.landalia.mobile.tool_id_new.common.troubleshoot.data.local.TroubleshootingStatusFactory;
import com.landalia.mobile.tool_id_new.common.troubleshooting.TroubleshootingInfoSource;
import com.landalia.mobile.tool_id_new.common.troubleshooting.mapper.ResponseMapper;
import com.landalia.mobile.tool_id_new.common.troubleshooting.mapper.TroubleshootingApi;
import com.landalia.mobile.tool_id_new.common.ui.CommonUi;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleCompositeView;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleCompositeViewInjector;
import com.landalia.mobile.tool_id_new.common.ui.state.StateSource;
import com.landalia.mobile.tool_id_new.common.upload.ReportApi;
import com.landalia.mobile.tool_id_new.common.util.ConfigHolder;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.component.AppComponent;
import com.landalia.mobile.tool_id_new.component.DaggerAppComponent;
import com.landalia.mobile.tool_id_new.di.factory.AccuracyCheckHistoryPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.AccuracyCheckPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.AccuracyCheckSharePresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.AddNewAddressPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.AddNewContactPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.AddressListFactory;
import com.landalia.mobile.tool_id_new.di.factory.AddressListPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ApiClientFactory;
import com.landalia.mobile.tool_id_new.di.factory.ApiServiceFactory3;
import com.landalia.mobile.tool_id_new.di.factory.ApiServiceFactory;
import com.landalia.mobile.tool_id_new.di.factory.AppConfigFactory;
import com.landalia.mobile.tool_id_new.di.factory.AppDataStoreFactory;
import com.landalia.mobile.tool_id_new.di.factory.AuthRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.BleActivationFactory;
import com.landalia.mobile.tool_id_new.di.factory.BleActivationPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.BleConnectionPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.BleUiFactory;
import com.landalia.mobile.tool_id_new.di.factory.BusinessCardApiFactory;
import com.landalia.mobile.tool_id_new.di.factory.BusinessCardFactory2;
import com.landalia.mobile.tool_id_new.di.factory.BusinessCardFactory4;
import com.landalia.mobile.tool_id_new.di.factory.BusinessCardFactory;
import com.landalia.mobile.tool_id_new.di.factory.BusinessCardPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.CacheServiceFactory;
import com.landalia.mobile.tool_id_new.di.factory.CombinedRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.CommonServiceFactory2;
import com.landalia.mobile.tool_id_new.di.factory.CommonServiceFactory;
import com.landalia.mobile.tool_id_new.di.factory.CommonUiFactory;
import com.landalia.mobile.tool_id_new.di.factory.CompositeRepositoryFactory2;
import com.landalia.mobile.tool_id_new.di.factory.CompositeRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.ConfigRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.ContactListFactory;
import com.landalia.mobile.tool_id_new.di.factory.ContactListPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ContactUsFactory;
import com.landalia.mobile.tool_id_new.di.factory.ContactUsPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ContextBoundFactory;
import com.landalia.mobile.tool_id_new.di.factory.DataRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.DataStoreFactory;
import com.landalia.mobile.tool_id_new.di.factory.Dd150PresenterFactory2;
import com.landalia.mobile.tool_id_new.di.factory.Dd150PresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.Dd150UsageFactory;
import com.landalia.mobile.tool_id_new.di.factory.DecommissionFactory;
import com.landalia.mobile.tool_id_new.di.factory.DeviceStoreFactory;
import com.landalia.mobile.tool_id_new.di.factory.DmcRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.DmcScanFactory2;
import com.landalia.mobile.tool_id_new.di.factory.DmcScanFactory;
import com.landalia.mobile.tool_id_new.di.factory.DmcScanPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.DmcScanUiFactory;
import com.landalia.mobile.tool_id_new.di.factory.ErrorHandlerFactory;
import com.landalia.mobile.tool_id_new.di.factory.EulaFactory2;
import com.landalia.mobile.tool_id_new.di.factory.EulaFactory;
import com.landalia.mobile.tool_id_new.di.factory.ExportFormatterFactory;
import com.landalia.mobile.tool_id_new.di.factory.FeatureCoordinatorFactory;
import com.landalia.mobile.tool_id_new.di.factory.FeatureFactory;
import com.landalia.mobile.tool_id_new.di.factory.FeatureProcessorFactory;
import com.landalia.mobile.tool_id_new.di.factory.FeatureProviderFactory;
import com.landalia.mobile.tool_id_new.di.factory.FeatureServiceFactory2;
import com.landalia.mobile.tool_id_new.di.factory.FeatureServiceFactory;
import com.landalia.mobile.tool_id_new.di.factory.FirstTimeUserWalkthroughFactory;
import com.landalia.mobile.tool_id_new.di.factory.HowToFactory2;
import com.landalia.mobile.tool_id_new.di.factory.HowToFactory;
import com.landalia.mobile.tool_id_new.di.factory.ImportRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.LandingSettingsFactory;
import com.landalia.mobile.tool_id_new.di.factory.LauncherFactory2;
import com.landalia.mobile.tool_id_new.di.factory.LauncherFactory;
import com.landalia.mobile.tool_id_new.di.factory.LegacyToolUsageFactory;
import com.landalia.mobile.tool_id_new.di.factory.LocalDataSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.LocalTaskStoreFactory;
import com.landalia.mobile.tool_id_new.di.factory.LocaleSelectionDetailFactory;
import com.landalia.mobile.tool_id_new.di.factory.LocaleSelectionFactory2;
import com.landalia.mobile.tool_id_new.di.factory.LocaleSelectionFactory;
import com.landalia.mobile.tool_id_new.di.factory.LocationFactory;
import com.landalia.mobile.tool_id_new.di.factory.LoginActivityFactory;
import com.landalia.mobile.tool_id_new.di.factory.LoginDataFactory;
import com.landalia.mobile.tool_id_new.di.factory.LoginFactory;
import com.landalia.mobile.tool_id_new.di.factory.LoginFlowFactory;
import com.landalia.mobile.tool_id_new.di.factory.LoginInteractorFactory;
import com.landalia.mobile.tool_id_new.di.factory.LoginManagerFactory;
import com.landalia.mobile.tool_id_new.di.factory.LoginModuleFactory;
import com.landalia.mobile.tool_id_new.di.factory.LoginPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.LoginSessionFactory2;
import com.landalia.mobile.tool_id_new.di.factory.LoginSessionFactory3;
import com.landalia.mobile.tool_id_new.di.factory.LoginSessionFactory;
import com.landalia.mobile.tool_id_new.di.factory.MapPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.NetworkClientFactory2;
import com.landalia.mobile.tool_id_new.di.factory.NetworkClientFactory;
import com.landalia.mobile.tool_id_new.di.factory.PickupDeliveryPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.PresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProductRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProfileRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.RealmCacheFactory;
import com.landalia.mobile.tool_id_new.di.factory.RealmDataStoreFactory;
import com.landalia.mobile.tool_id_new.di.factory.RealmRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.RealmStoreFactory;
import com.landalia.mobile.tool_id_new.di.factory.RelatedProductsPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.RemoteDataSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.ReportApiFactory;
import com.landalia.mobile.tool_id_new.di.factory.ReportRepoFactory;
import com.landalia.mobile.tool_id_new.di.factory.ReportRepoPairFactory;
import com.landalia.mobile.tool_id_new.di.factory.ReportRepoWithFormatterFactory;
import com.landalia.mobile.tool_id_new.di.factory.RepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.RepositoryModule;
import com.landalia.mobile.tool_id_new.di.factory.ScanRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.ScanResultFactory2;
import com.landalia.mobile.tool_id_new.di.factory.ScanResultFactory;
import com.landalia.mobile.tool_id_new.di.factory.ScanSessionFactory;
import com.landalia.mobile.tool_id_new.di.factory.ScanSettingsFactory;
import com.landalia.mobile.tool_id_new.di.factory.ScreenExtraFactory;
import com.landalia.mobile.tool_id_new.di.factory.ScreenModule;
import com.landalia.mobile.tool_id_new.di.factory.ScreenViewFactory;
import com.landalia.mobile.tool_id_new.di.factory.ServiceFactory2;
import com.landalia.mobile.tool_id_new.di.factory.ServiceFactory;
import com.landalia.mobile.tool_id_new.di.factory.ServiceProviderFactory;
import com.landalia.mobile.tool_id_new.di.factory.ServiceRequestFactory2;
import com.landalia.mobile.tool_id_new.di.factory.ServiceRequestFactory3;
import com.landalia.mobile.tool_id_new.di.factory.ServiceRequestFactory;
import com.landalia.mobile.tool_id_new.di.factory.ServiceRequestListFactory;
import com.landalia.mobile.tool_id_new.di.factory.ServiceRequestRepoFactory;
import com.landalia.mobile.tool_id_new.di.factory.ServiceRequestSharePresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ServiceRequestSubmissionFactory;
import com.landalia.mobile.tool_id_new.di.factory.ServiceRequestSummaryFactory;
import com.landalia.mobile.tool_id_new.di.factory.SessionStoreFactory;
import com.landalia.mobile.tool_id_new.di.factory.SettingsLocalSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.SettingsRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.SettingsStoreFactory;
import com.landalia.mobile.tool_id_new.di.factory.SyncManagerFactory2;
import com.landalia.mobile.tool_id_new.di.factory.SyncRepositoryFactory2;
import com.landalia.mobile.tool_id_new.di.factory.SyncRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.SyncStoreFactory;
import com.landalia.mobile.tool_id_new.di.factory.TaskRepoFactory;
import com.landalia.mobile.tool_id_new.di.factory.TaskSyncerFactory;
import com.landalia.mobile.tool_id_new.di.factory.TechInfoFactory;
import com.landalia.mobile.tool_id_new.di.factory.ToolCatalogFactory;
import com.landalia.mobile.tool_id_new.di.factory.ToolDashboardFactory;
import com.landalia.mobile.tool_id_new.di.factory.ToolDataSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.ToolDetailFeatureFactory;
import com.landalia.mobile.tool_id_new.di.factory.ToolFeatureFactory;
import com.landalia.mobile.tool_id_new.di.factory.ToolInfoFactory2;
import com.landalia.mobile.tool_id_new.di.factory.ToolInfoFactory3;
import com.landalia.mobile.tool_id_new.di.factory.ToolInfoFactory;
import com.landalia.mobile.tool_id_new.di.factory.ToolListFactory2;
import com.landalia.mobile.tool_id_new.di.factory.ToolListFactory;
import com.landalia.mobile.tool_id_new.di.factory.ToolListPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ToolPersonalisationFactory;
import com.landalia.mobile.tool_id_new.di.factory.ToolPersonalisationPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ToolRepositoryFactory2;
import com.landalia.mobile.tool_id_new.di.factory.ToolRepositoryFactory3;
import com.landalia.mobile.tool_id_new.di.factory.ToolRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.TroubleshootingFactory2;
import com.landalia.mobile.tool_id_new.di.factory.TroubleshootingFactory;
import com.landalia.mobile.tool_id_new.di.factory.TroubleshootingPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.UiComponentFactory;
import com.landalia.mobile.tool_id_new.di.factory.UsageCommandFactory;
import com.landalia.mobile.tool_id_new.di.factory.UsageHistoryFactory2;
import com.landalia.mobile.tool_id_new.di.factory.UsageHistoryFactory3;
import com.landalia.mobile.tool_id_new.di.factory.UsageHistoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.UsageHistoryPresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.UserRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.WalkthroughFactory;
import com.landalia.mobile.tool_id_new.feature.decomission.ui.DecommissionCarouselActivity;
import com.landalia.mobile.tool_id_new.feature.decomission.ui.DecommissionCarouselActivityMembersInjector;
import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui.DMCScanActivity;
import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui.ScanActivityInjector;
import com.landalia.mobile.tool_id_new.feature.gson.ToolIotApi;
import com.landalia.mobile.tool_id_new.feature.gson.ToolIotRemoteDataSource;
import com.landalia.mobile.tool_id_new.feature.hidamo.CommandFactory;
import com.landalia.mobile.tool_id_new.feature.maintenance.data.MaintenanceDataSource;
import com.landalia.mobile.tool_id_new.feature.maintenance.data.PropSetListSource;
import com.landalia.mobile.tool_id_new.feature.toolsearch.BleConnectionManager;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolLoader;
import com.landalia.mobile.tool_id_new.feature.toolstatus.ToolStatusSource;
import com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation.BleActivateInstructionActivity;
import com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation.BleActivationInjector;
import com.landalia.mobile.tool_id_new.module.businesscard.remote.ContactService;
import com.landalia.mobile.tool_id_new.module.businesscard.remote.ProductService;
import com.landalia.mobile.tool_id_new.module.businesscard.remote.RepairOrderService;
import com.landalia.mobile.tool_id_new.module.businesscard.remote.ToolService;
import com.landalia.mobile.tool_id_new.module.common.ui.WebViewActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.contactus.ContactUsActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.contactus.ContactUsActivityInjector;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewcontact.AddNewContactActivityInjector;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist.AddressListActivityInjector;
import com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserdialog.FirstTimeDialogActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserwalkthrough.FirstTimeWalkThroughActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserwalkthrough.WalkThroughInjector;
import com.landalia.mobile.tool_id_new.module.landing.ui.scan.NFCScanInstructionActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.settings.SettingsActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.settings.SettingsPresenterBinder;
import com.landalia.mobile.tool_id_new.module.landing.ui.toollist.ToolListContract;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.module.login.locale.service.OptionsProvider;
import com.landalia.mobile.tool_id_new.module.login.ui.eula.EulaActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.eula.EulaPresenterInjector;
import com.landalia.mobile.tool_id_new.module.login.ui.launcher.LauncherActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.launcher.LauncherActivityInjector;
import com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleSelectionActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleSelectionInjector;
import com.landalia.mobile.tool_id_new.module.login.ui.login.LoginActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.login.LoginActivityInjector;
import com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.repository.ToolServiceRequestSubmitter;
import com.landalia.mobile.tool_id_new.module.servicerequest.network.RepairOrderEmailApi;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewaddress.AddNewAddressActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewaddress.AddNewAddressActivityInjector;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewcontact.AddNewContactActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist.AddressListActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist.ContactListActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.pickupdelivery.PickupDeliveryActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.pickupdelivery.PickupDeliveryInjector;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest.ServiceRequestFormActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest.ServiceRequestPresenterInjector;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist.ServiceRequestListActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist.ServiceRequestListActivityInjector;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.ServiceRequestSubmissionActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.share.OrderSummaryPDFShareActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsummary.ServiceRequestSummaryActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsummary.ServiceRequestSummaryInjector;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.ToolDashboardActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.ToolDashboardActivityInjector;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheck.AccuracyCheckActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheck.AccuracyCheckInjector;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.AccuracyCheckHistoryActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.AccuracyCheckHistoryInjector;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.share.ShareActivityInjector;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto.HowToActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto.HowToActivityInjector;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.map.MapActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.map.MapActivityInjector;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.relatedproducts.RelatedProductsActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.relatedproducts.RelatedProductsInjector;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.techinfo.TechInfoActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.techinfo.TechInfoInjector;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo.ToolInfoContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolpersonalisation.ToolPersonalisationActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolpersonalisation.ToolPersonalisationActivityInjector;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150UsageInfoActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150UsageInfoActivityInjector;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150UsageInfoShareActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150UsageInfoShareActivityInjector;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.TroubleshootActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.TroubleshootPresenterBinder;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.UsageHistoryActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.UsageHistoryInjector;
import com.landalia.mobile.tool_id_new.token.LoginRouter;
import com.landalia.mobile.tool_id_new.token.TokenExpiryPreferences;
import com.landalia.nfc.NfcReader;

/**
 * The activity component of the screens BaseActivity.buildActivityComponent() builds, written in
 * the style of the generated DaggerAppComponent. The data layer is the one ToolComponent builds,
 * here fed from the AppComponent; each screen adds its view (the screen itself, from
 * ScreenModule) and its presenter (from PresenterFactory). Every binding is memoised for the
 * lifetime of this component, which is one screen.
 */
public final class DaggerActivityComponent implements ActivityComponent, ScreenComponent {
  /**
   * Built by ConfigRepositoryFactory from the context and loginContract; every BaseActivity
   * receives it, and DecommissionCarouselActivity gets it through its view model factory setter.
   */
  private javax.inject.Provider<AnalyticsReporter> analyticsReporter;
  private javax.inject.Provider<NfcReader> nfcReader;
  /**
   * Adapter over AppComponent.getRealmStore; DmcRepositoryFactory, ScanSessionFactory and
   * ProductRepositoryFactory are its readers.
   */
  private ConfigProvider configurationProvider;
  private AccuracyCheckProvider sessionProvider;
  /**
   * Holds a LoginRouter despite its name; every BaseActivity receives it through
   * injectAppComponent.
   */
  private javax.inject.Provider<LoginRouter> databaseHelper;
  /**
   * The end of the tool-info chain built on toolInfoModule; reminderService is the binding in this
   * class that takes it.
   */
  private javax.inject.Provider<ToolInfoService> toolInfoServiceProvider;
  private OkHttpClientProvider okHttpClient;
  private javax.inject.Provider<ToolSnapshotConverterFactory> toolSnapshotConverterFactory;
  /**
   * Despite its name, this adapter yields the RxJava2 call adapter factory from getApiClient; the
   * Retrofit instance itself comes from apiProvider.
   */
  private RetrofitProvider retrofit;
  private javax.inject.Provider<ToolSnapshotApi> toolSnapshotApi;
  private javax.inject.Provider<ToolSnapshotRemoteDataSource> toolSnapshotRemoteDataSource;
  private javax.inject.Provider<ToolSnapshotLocalDataSource> toolSnapshotLocalDataSource;
  /**
   * Merges the remote and local snapshot sources; maintenanceDataSource is its reader here.
   */
  private javax.inject.Provider<DataSource> toolSnapshotDataSource;
  private AnalyticsProvider analyticsTracker;
  private javax.inject.Provider<ToolIotApi> toolIotApi;
  private javax.inject.Provider<ToolIotRemoteDataSource> toolIotRemoteSource;
  private javax.inject.Provider<PropSetListSource> propSetListSource;
  private javax.inject.Provider<MaintenanceDataSource> maintenanceDataSource;
  /**
   * Yields the DeviceManager; the usage-history view, the DD150 usage presenter, the BLE
   * activation presenter and the BLE presenter take it.
   */
  private NetworkMonitorProvider networkMonitor;
  /**
   * The Realm-backed ToolRepository that RepositoryFactory pairs with businessCardSource to make
   * repairReturnSource.
   */
  private javax.inject.Provider<ToolRepository> toolListRepository;
  private javax.inject.Provider<RepairOrderService> repairOrderService;
  private javax.inject.Provider<BusinessCardSource> businessCardSource;
  private javax.inject.Provider<RepairReturnSource> repairReturnSource;
  /**
   * The login state most of the graph depends on: twelve later bindings take it, so its assignment
   * has to come before all of them.
   */
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.service.login.LoginContract> loginContract;
  /**
   * Built by AuthRepositoryFactory; besides several presenters, every BaseActivity receives it
   * through injectDeviceStore.
   */
  private javax.inject.Provider<Settings2> userSettings;
  private AppComponent appComponent;
  private javax.inject.Provider<StateSource> stateSource;
  private javax.inject.Provider<ProductService> productService;
  private javax.inject.Provider<LanguageProvider> languageProvider;
  private javax.inject.Provider<ProductRepository> productRepository;
  private javax.inject.Provider<RealmProductRepository> realmProductRepository;
  private javax.inject.Provider<BusinessCardRepository> businessCardRepository;
  private javax.inject.Provider<ProductApi> productApi;
  private javax.inject.Provider<RemoteProductRepository> remoteProductRepository;
  private javax.inject.Provider<CachedProductRepository> cachedProductRepository;
  /**
   * Fully qualified because feature.toolsearch also has a ToolDataSource, held in
   * toolSearchDataSource; this one merges the remote and cached product repositories.
   */
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.datasource.ToolDataSource> toolDataSource;
  private javax.inject.Provider<MaterialRepository> materialRepository;
  /**
   * Built from the context and loginContract; the related-products, troubleshoot and contact-us
   * presenters take it.
   */
  private javax.inject.Provider<StoreInfo> storeInfo;
  private javax.inject.Provider<RepairOrderEmailApi> serviceRequestApi;
  private javax.inject.Provider<ServiceRequestSubmitter> serviceRequestRepo;
  private javax.inject.Provider<PickupRepository> pickupRepository;
  private javax.inject.Provider<ToolDetailSource> toolDetailSource;
  private javax.inject.Provider<ToolIdWhitelist> toolIdWhitelist;
  private javax.inject.Provider<ServiceRequestStore> serviceRequestStore;
  private javax.inject.Provider<ToolServiceRequestSubmitter> toolServiceRequestSubmitter;
  private javax.inject.Provider<ReminderProviderImpl> reminderProvider;
  private javax.inject.Provider<ReminderService> reminderService;
  private javax.inject.Provider<ExporterFactory> exporterFactory;
  private javax.inject.Provider<CommonUi> commonUi;
  /**
   * Made from the screen module alone; each BaseActivity receives it through injectSessionTracker.
   */
  private javax.inject.Provider<ConnectivityWatcher> connectivityWatcher;
  private ContextProvider contextProvider;
  private DataSourceProvider dataSourceProvider;
  private RealmProvider realmProvider;
  /**
   * Built by LoginModuleFactory; a different source from loginApiProvider, which also yields a
   * UserRepository, from getLoginService.
   */
  private javax.inject.Provider<UserRepository> userRepository;
  /**
   * languageOptionsProvider and countryOptionsProvider share the type OptionsProvider, so only
   * argument position tells them apart at DmcRepositoryFactory, LocaleSelectionFactory and
   * AddNewAddressPresenterFactory.
   */
  private javax.inject.Provider<OptionsProvider> languageOptionsProvider;
  private LoginProvider loginApiProvider;
  private javax.inject.Provider<OptionsProvider> countryOptionsProvider;
  /**
   * Three types named AddressRepository meet here: this one from address.realm,
   * remoteAddressRepository from address.repository, and addressRepository from the repository
   * package, which the screens receive.
   */
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.address.realm.AddressRepository> realmAddressRepository;
  private ApiProvider apiProvider;
  private javax.inject.Provider<QueueApi> queueApi;
  private javax.inject.Provider<QueueService> queueService;
  private javax.inject.Provider<AddressApi> addressApi;
  private javax.inject.Provider<AddressSelection> addressSelection;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.address.repository.AddressRepository> remoteAddressRepository;
  /**
   * Read by the address and contact repositories, the remote tool repository, the tool list api
   * and decommissionManager.
   */
  private SharedPreferencesProvider preferencesProvider;
  /**
   * Yields the ConfigHolder network-state reader, not a user; the address and contact repositories
   * and databaseHelper take it.
   */
  private UserSessionProvider userProvider;
  private javax.inject.Provider<AddressDataSource> addressDataSource;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.repository.AddressRepository> addressRepository;
  private javax.inject.Provider<ContactService> contactService;
  private javax.inject.Provider<ContactDataSource> contactDataSource;
  /**
   * Three contact repository types are chained: contactRealmRepository and contactDataSource feed
   * contactsRepository, which LocationFactory wraps as contactRepository, the one the presenters
   * receive.
   */
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.contact.repository.ContactRealmRepository> contactRealmRepository;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.contacts.repository.ContactRepository> contactsRepository;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.contact.repository3.ContactRepository> contactRepository;
  /**
   * Made with the component rather than taken from the builder, so a caller cannot replace it; the
   * five tool-info factories in initializeBindings are its only users.
   */
  private final RepositoryModule toolInfoModule = new RepositoryModule();
  private javax.inject.Provider<ToolService> toolServiceProvider;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.repository.businesscard.BusinessCardRepository> remoteToolRepository;
  private javax.inject.Provider<RealmToolRepository> localToolRepository;
  private javax.inject.Provider<ToolListApi> toolListApi;
  private javax.inject.Provider<CommandFactory> commandFactory;
  private javax.inject.Provider<BleConnectionManager> bleConnectionManager;
  private javax.inject.Provider<ToolLoader> toolLoader;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.feature.toolsearch.ToolDataSource> toolSearchDataSource;
  private javax.inject.Provider<TroubleshootingStatusFactory> troubleshootingStatusFactory;
  /**
   * Three TroubleshootingRepository providers: the local one on the Realm, the remote one on the
   * api and mapper, and troubleshootingRepository, which ReportRepoPairFactory builds from the
   * other two.
   */
  private javax.inject.Provider<TroubleshootingRepository> localTroubleshootingRepository;
  private javax.inject.Provider<TroubleshootingApi> troubleshootingApi;
  private javax.inject.Provider<ResponseMapper> responseMapper;
  private javax.inject.Provider<TroubleshootingRepository> remoteTroubleshootingRepository;
  private javax.inject.Provider<TroubleshootingRepository> troubleshootingRepository;
  /**
   * Joins troubleshooting data with materials, language options and login state; toolStatusSource
   * and the DD150 share presenter take it.
   */
  private javax.inject.Provider<TroubleshootingInfoSource> troubleshootingInfoSource;
  private javax.inject.Provider<ToolStatusSource> toolStatusSource;
  private javax.inject.Provider<ToolAuthorizationPolicy> toolAuthorizationPolicy;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.feature.logsync.MaterialApi> materialApi;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.feature.logsync.CapabilityApi> capabilityApi;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.feature.logsync.SensorApi> sensorApi;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.feature.logsync.LogJsonConverter> logJsonConverter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.feature.logsync.SyncRepository> syncRepository;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.remote.ActivityApi> activityApi;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.storage.model.ActivityRepository> activityRepository;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.remote.RemoteActivityRepository> remoteActivityRepository;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.persistence.activity.DataSource> activityDataSource;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.activitytracker.ActivityTrackerSource> activityTrackerSource;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.feature.dmcscan.scan.decoder.MechanicalProductCheck> mechanicalProductCheck;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.domain.feature.FeatureSource> featureSource;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.login.locale.service.LocaleManager> localeManager;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.feature.decomission.ui.DecommissionManager> decommissionManager;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.service.location.LocationHelper> locationHelper;
  /**
   * Not wrapped in DoubleCheck, so each get goes back to ScreenExtraFactory; the locale and
   * add-new-address presenters take it.
   */
  private javax.inject.Provider<java.lang.String> screenExtra;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.TroubleshootMapper> troubleshootMapper;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.login.ui.login.LoginActivity> loginActivity;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.login.ui.login.LoginContract.Presenter> loginActivityPresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.login.ui.login.LoginWebViewClient> loginWebViewClient;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleSelectionContract.View2> localeView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleSelectionContract.Presenter> localePresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleAdapter> localeAdapter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.login.ui.eula.EulaContract.EulaView> eulaView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.login.ui.eula.EulaContract.EulaPresenter> eulaPresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.login.ui.launcher.LauncherContract.LauncherView> launcherView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.login.ui.launcher.LauncherContract.LauncherPresenter> launcherPresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheck.AccuracyCheckContract.Presenter> accuracyCheckPresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.AccuracyCheckHistoryContract.AccuracyCheckHistoryPresenter> accuracyHistoryPresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist.ServiceRequestListContract.Presenter> serviceRequestListPresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.techinfo.TechInfoContract.Presenter> techInfoPresenter;
  /**
   * The roles of the two names are swapped: usageHistoryPresenter is an input, while
   * usageHistoryView, built by UsageHistoryPresenterFactory, is what the usage-history screen
   * receives as its presenter.
   */
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.UsageHistoryPresenter> usageHistoryPresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.UsageHistoryContract.ActivityHost> usageHistoryHost;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.export.ExportFormatter> exportFormatter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.UsageHistoryContract.View2> usageHistoryView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.DashboardPresenter> dashboardPresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest.ServiceRequestContract.ServiceRequestPresenter> serviceRequestFormPresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewcontact.AddNewContactContract.AddNewContactPresenter> addNewContactPresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewaddress.AddNewAddressContract.AddNewAddressPresenter> addNewAddressPresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist.AddressListContract.AddressListView> addressListView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist.AddressListContract.AddressListPresenter> addressListPresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist.ContactListContract.ContactListView> contactListView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist.ContactListContract.ContactListPresenter> contactListPresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.pickupdelivery.PickupDeliveryContract.Presenter> pickupDeliveryPresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsummary.ServiceRequestSummaryContract.Presenter> summaryPresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.ServiceRequestSubmissionContract.SubmitPresenter> submissionPresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.share.ShareContract.SharePresenter> orderSharePresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.relatedproducts.RelatedProductsContract.Presenter> relatedProductsPresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolpersonalisation.ToolPersonalisationContract.ToolPersonalisationView> personalisationView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolpersonalisation.ToolPersonalisationContract.ToolPersonalisationPresenter> personalisationPresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto.HowToContract.HowToView> howToView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto.HowToContract.HowToPresenter> howToPresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.landing.ui.settings.SettingsContract.Presenter> settingsPresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.map.MapContract.Presenter> mapPresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserwalkthrough.WalkThroughContract.ContractView> walkthroughView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserwalkthrough.WalkThroughContract.Presenter> walkthroughPresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.ui.ble.permission.BlePermissionHelper> blePermissionHelper;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150UsageInfoContract.View2> dd150View;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150UsageInfoContract.Presenter> dd150Presenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150ShareContract.SharePresenter> dd150SharePresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui.ScanContract.View2> dmcScanView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui.ScanContract.Presenter> dmcScanPresenter;
  /**
   * The listener comes from the screen module and goes into the ScanManager that DMCScanActivity
   * receives as its checker.
   */
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.feature.dmcscan.scan.decoder.ScanManager.Listener> dmcScanListener;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.feature.dmcscan.scan.decoder.ScanManager> scanManager;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.TroubleshootContract.View2> troubleshootView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.TroubleshootContract.Presenter> troubleshootPresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation.BleActivateContract.BleActivateView> bleActivateView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation.BleActivatePresenter> bleActivatePresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.ui.ble.BleContract.Presenter> blePresenter;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.landing.ui.contactus.ContactUsContract.ContactUsView> contactUsView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.landing.ui.contactus.ContactUsContract.Presenter> contactUsPresenter;
  /**
   * Views fall in two kinds here: those from ScreenViewFactory, assigned without DoubleCheck, and
   * those from their own factories, wrapped in DoubleCheck.
   */
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheck.AccuracyCheckContract.View> accuracyCheckView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.AccuracyCheckHistoryContract.AccuracyCheckHistoryView> accuracyHistoryView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist.ServiceRequestListContract.View2> serviceRequestListView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.techinfo.TechInfoContract.View2> techInfoView;
  /**
   * Typed as the dashboard contract's ConnectionErrorListener; ToolDashboardFactory receives it as
   * the dashboard's view.
   */
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.ToolDashboardContract.ConnectionErrorListener> dashboardView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest.ServiceRequestContract.ServiceRequestView> serviceRequestView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewcontact.AddNewContactContract.AddNewContactView> addNewContactView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewaddress.AddNewAddressContract.AddNewAddressView> addNewAddressView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.pickupdelivery.PickupDeliveryContract.View> pickupDeliveryView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsummary.ServiceRequestSummaryContract.View2> summaryView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.ServiceRequestSubmissionContract.SubmissionView> submissionView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.share.ShareContract.ShareView> orderShareView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.relatedproducts.RelatedProductsContract.View2> relatedProductsView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.landing.ui.settings.SettingsContract.View> settingsView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.map.MapContract.View2> mapView;
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150ShareContract.ShareView> dd150ShareView;
  /**
   * Typed as BleContract.ContextProvider; the BLE presenter receives it as its view.
   */
  private javax.inject.Provider<com.landalia.mobile.tool_id_new.common.ui.ble.BleContract.ContextProvider> bleView;
  /**
   * Created in initializeScreenData; decommissionManager is its only reader.
   */
  private RemoteConfigProvider remoteConfigProvider;

  /**
   * The order of the three passes is fixed: initializeScreenData reads fields set in
   * initializeBindings, such as contextProvider, analyticsTracker and materialRepository, and
   * initializeScreens reads fields from both, such as loginContract, syncRepository and
   * toolLoader.
   */
  DaggerActivityComponent(ActivityComponent.Builder builder) {
    initializeBindings(builder);
    initializeScreenData(builder);
    initializeScreens(builder);
  }

  /**
   * The shared data layer. The login, address, contact and settings chains come first because they
   * meet in loginContract; then come tool info, snapshots, maintenance, repair returns, products,
   * materials, service requests and reminders, each assigned after all of its inputs.
   */
  private void initializeBindings(final ActivityComponent.Builder builder) {
    // Statements run top to bottom, and each factory receives the current field values. A field
    // must therefore be assigned above its first use as an argument. Moving a line above its
    // inputs hands the factory null.
    this.connectivityWatcher = dagger.internal.DoubleCheck.provider(CommonServiceFactory2.create(builder.screenModule));
    // These three wrap builder.applicationComponent directly, not appComponent, which is only
    // assigned further down. Nearly every factory that follows reads them.
    this.contextProvider = new ContextProvider(builder.applicationComponent);
    this.dataSourceProvider = new DataSourceProvider(builder.applicationComponent);
    // A Realm instance may be used only on the thread that opened it; every factory given
    // realmProvider gets its Realm from AppComponent.getRealm through this adapter.
    this.realmProvider = new RealmProvider(builder.applicationComponent);
    // DoubleCheck.provider builds on the first get and returns that object afterwards, so
    // userRepository is one object for all its readers: the language options, remote addresses,
    // contacts, userSettings and localeManager.
    this.userRepository = dagger.internal.DoubleCheck.provider(LoginModuleFactory.create(builder.repositoryModule, contextProvider, realmProvider));
    // Language options need the userRepository assigned one line above, plus the context.
    this.languageOptionsProvider = dagger.internal.DoubleCheck.provider(LoginDataFactory.create(builder.storageModule, userRepository, contextProvider));
    // LoginProvider yields a UserRepository from getLoginService, a different source from the
    // userRepository field; the product, contact, address, tool and service request chains take
    // this one.
    this.loginApiProvider = new LoginProvider(builder.applicationComponent);
    // Country options read loginApiProvider, while the language options above read userRepository.
    this.countryOptionsProvider = dagger.internal.DoubleCheck.provider(LoginSessionFactory2.create(builder.storageModule, loginApiProvider, contextProvider));
    // The Realm side of addresses; SettingsRepositoryFactory later pairs it with
    // remoteAddressRepository.
    this.realmAddressRepository = dagger.internal.DoubleCheck.provider(SettingsLocalSourceFactory.create(builder.repositoryModule, contextProvider, realmProvider, dataSourceProvider));
    // Yields the Retrofit instance from getRetrofitProvider; the queue, address, contact, tool,
    // IoT, repair order, product, service request, troubleshooting and activity api bindings are
    // made from it.
    this.apiProvider = new ApiProvider(builder.applicationComponent);
    this.queueApi = dagger.internal.DoubleCheck.provider(ServiceFactory2.create(builder.uiModule, apiProvider));
    // queueService is shared by remoteAddressRepository and contactDataSource, so both see the
    // same object within this component.
    this.queueService = dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(builder.repositoryModule, queueApi));
    this.addressApi = dagger.internal.DoubleCheck.provider(ServiceFactory.create(builder.uiModule, apiProvider));
    // The address selection reads only the Realm and the AuthService.
    this.addressSelection = dagger.internal.DoubleCheck.provider(RealmCacheFactory.create(builder.repositoryModule, realmProvider, dataSourceProvider));
    // All eight inputs, including both lookups of apiProvider, must already be set at this point.
    this.remoteAddressRepository = dagger.internal.DoubleCheck.provider(SettingsStoreFactory.create(builder.repositoryModule, contextProvider, dataSourceProvider, userRepository, loginApiProvider, queueService, addressApi, addressSelection));
    // preferencesProvider and userProvider are first read by SettingsRepositoryFactory two lines
    // down.
    this.preferencesProvider = new SharedPreferencesProvider(builder.applicationComponent);
    this.userProvider = new UserSessionProvider(builder.applicationComponent);
    // addressDataSource merges the Realm and remote address repositories; DeviceStoreFactory then
    // wraps it as addressRepository for loginContract, toolDetailSource and the address
    // presenters.
    this.addressDataSource = dagger.internal.DoubleCheck.provider(SettingsRepositoryFactory.create(builder.repositoryModule, realmAddressRepository, remoteAddressRepository, preferencesProvider, dataSourceProvider, userProvider));
    this.addressRepository = dagger.internal.DoubleCheck.provider(DeviceStoreFactory.create(builder.storageModule, addressDataSource));
    // Contact chain in order: api service, remote data source, Realm repository, the composite of
    // both, then the wrapper that the presenters receive.
    this.contactService = dagger.internal.DoubleCheck.provider(BusinessCardFactory.create(builder.uiModule, apiProvider));
    this.contactDataSource = dagger.internal.DoubleCheck.provider(ProfileRepositoryFactory.create(builder.repositoryModule, contactService, userRepository, loginApiProvider, dataSourceProvider, queueService));
    this.contactRealmRepository = dagger.internal.DoubleCheck.provider(RealmStoreFactory.create(builder.repositoryModule, contextProvider, realmProvider, dataSourceProvider));
    // The composite reads both contact sources plus the preferences and the ConfigHolder from
    // userProvider.
    this.contactsRepository = dagger.internal.DoubleCheck.provider(CompositeRepositoryFactory.create(builder.repositoryModule, contactDataSource, contactRealmRepository, dataSourceProvider, preferencesProvider, userProvider));
    // contactRepository goes to loginContract, toolDetailSource, toolServiceRequestSubmitter and
    // the form, add-contact and contact-list presenters.
    this.contactRepository = dagger.internal.DoubleCheck.provider(LocationFactory.create(builder.storageModule, contactsRepository, dataSourceProvider));
    // userSettings has to come before loginContract, which takes it as an input.
    this.userSettings = dagger.internal.DoubleCheck.provider(AuthRepositoryFactory.create(builder.storageModule, loginApiProvider, userRepository, contextProvider));
    // configurationProvider and sessionProvider are created here because DmcRepositoryFactory is
    // their first consumer. sessionProvider is reused by UsageCommandFactory.
    this.configurationProvider = new ConfigProvider(builder.applicationComponent);
    this.sessionProvider = new AccuracyCheckProvider(builder.applicationComponent);
    // This takes nine inputs spanning the login, address, contact and settings chains. Every later
    // factory that receives loginContract relies on this line coming first.
    this.loginContract = dagger.internal.DoubleCheck.provider(DmcRepositoryFactory.create(builder.storageModule, dataSourceProvider, languageOptionsProvider, countryOptionsProvider, addressRepository, contactRepository, userSettings, configurationProvider, sessionProvider));
    // analyticsReporter needs loginContract, so it can only follow that line.
    this.analyticsReporter = dagger.internal.DoubleCheck.provider(ConfigRepositoryFactory.create(builder.storageModule, contextProvider, loginContract));
    // The NFC reader depends on the screen module alone.
    this.nfcReader = dagger.internal.DoubleCheck.provider(AppDataStoreFactory.create(builder.screenModule));
    // This is stored only for the inject methods. The nested providers captured the same object
    // from the builder.
    this.appComponent = builder.applicationComponent;
    // UsageCommandFactory builds the LoginRouter from the TokenExpiryPreferences of
    // sessionProvider and the ConfigHolder of userProvider.
    this.databaseHelper = dagger.internal.DoubleCheck.provider(UsageCommandFactory.create(builder.screenModule, sessionProvider, userProvider));
    // toolInfoServiceProvider supplies the ToolInfoService most presenter factories take. It is the tool
    // info chain the user component builds, made here from a fresh RepositoryModule.
    this.toolServiceProvider = dagger.internal.DoubleCheck.provider(BusinessCardApiFactory.create(toolInfoModule, apiProvider));
    // The remote tool repository reads the tool api service, AuthService, preferences and
    // loginApiProvider.
    this.remoteToolRepository = dagger.internal.DoubleCheck.provider(RemoteDataSourceFactory.create(toolInfoModule, toolServiceProvider, dataSourceProvider, preferencesProvider, loginApiProvider));
    // The local tool repository reads only the Realm and AuthService.
    this.localToolRepository = dagger.internal.DoubleCheck.provider(LocalDataSourceFactory.create(toolInfoModule, realmProvider, dataSourceProvider));
    // toolListApi joins the remote and local tool repositories with the preferences; the next line
    // turns it into the ToolInfoService.
    this.toolListApi = dagger.internal.DoubleCheck.provider(DataRepositoryFactory.create(toolInfoModule, remoteToolRepository, localToolRepository, preferencesProvider));
    // Despite the factory's name, UserRepositoryFactory produces the ToolInfoService here, from
    // toolListApi alone.
    this.toolInfoServiceProvider = dagger.internal.DoubleCheck.provider(UserRepositoryFactory.create(toolInfoModule, toolListApi));
    // okHttpClient, the snapshot converter factory and retrofit have NetworkClientFactory2 as
    // their only reader; it builds the snapshot api from them rather than from apiProvider.
    this.okHttpClient = new OkHttpClientProvider(builder.applicationComponent);
    // The converter factory is made from the ProviderModule alone.
    this.toolSnapshotConverterFactory = dagger.internal.DoubleCheck.provider(ApiServiceFactory3.create(builder.uiModule));
    this.retrofit = new RetrofitProvider(builder.applicationComponent);
    this.toolSnapshotApi = dagger.internal.DoubleCheck.provider(NetworkClientFactory2.create(builder.uiModule, okHttpClient, toolSnapshotConverterFactory, retrofit));
    // Remote snapshots read AuthService and the snapshot api; the next line's local source reads
    // the Realm and AuthService.
    this.toolSnapshotRemoteDataSource = dagger.internal.DoubleCheck.provider(TaskSyncerFactory.create(builder.repositoryModule, dataSourceProvider, toolSnapshotApi));
    this.toolSnapshotLocalDataSource = dagger.internal.DoubleCheck.provider(LocalTaskStoreFactory.create(builder.repositoryModule, realmProvider, dataSourceProvider));
    // TaskRepoFactory merges the remote and local snapshot sources into the DataSource that
    // maintenanceDataSource reads.
    this.toolSnapshotDataSource = dagger.internal.DoubleCheck.provider(TaskRepoFactory.create(builder.repositoryModule, toolSnapshotRemoteDataSource, toolSnapshotLocalDataSource));
    // analyticsTracker feeds FeatureCoordinatorFactory here and, in initializeFactories,
    // ReportRepoFactory, ToolInfoFactory2 and BusinessCardPresenterFactory.
    this.analyticsTracker = new AnalyticsProvider(builder.applicationComponent);
    // IoT chain: api, remote source, property set list; FeatureCoordinatorFactory then joins it
    // with the snapshots and the MaterialCatalog into maintenanceDataSource.
    this.toolIotApi = dagger.internal.DoubleCheck.provider(FeatureServiceFactory2.create(builder.uiModule, apiProvider));
    this.toolIotRemoteSource = dagger.internal.DoubleCheck.provider(FeatureProcessorFactory.create(builder.repositoryModule, dataSourceProvider, toolIotApi));
    this.propSetListSource = dagger.internal.DoubleCheck.provider(FeatureServiceFactory.create(builder.repositoryModule, toolIotRemoteSource));
    // maintenanceDataSource has to exist before initializeScreenData, where syncRepository takes
    // it.
    this.maintenanceDataSource = dagger.internal.DoubleCheck.provider(FeatureCoordinatorFactory.create(builder.storageModule, toolSnapshotDataSource, analyticsTracker, propSetListSource));
    // networkMonitor is created just before its first consumer. LegacyToolUsageFactory reuses it.
    this.networkMonitor = new NetworkMonitorProvider(builder.applicationComponent);
    // Repair returns pair this Realm tool list with the remote repair orders of
    // businessCardSource.
    this.toolListRepository = dagger.internal.DoubleCheck.provider(ImportRepositoryFactory.create(builder.repositoryModule, realmProvider, dataSourceProvider));
    this.repairOrderService = dagger.internal.DoubleCheck.provider(BusinessCardFactory4.create(builder.uiModule, apiProvider));
    // businessCardSource reads the repair order api, AuthService and loginApiProvider.
    this.businessCardSource = dagger.internal.DoubleCheck.provider(ExportFormatterFactory.create(builder.repositoryModule, repairOrderService, dataSourceProvider, loginApiProvider));
    // repairReturnSource is read by stateSource, toolDetailSource, toolServiceRequestSubmitter and
    // five service-request presenters.
    this.repairReturnSource = dagger.internal.DoubleCheck.provider(RepositoryFactory.create(builder.storageModule, toolListRepository, businessCardSource));
    // stateSource joins repair returns with the login state.
    this.stateSource = dagger.internal.DoubleCheck.provider(UiComponentFactory.create(builder.storageModule, repairReturnSource, loginContract));
    // First product chain: the product service and languageProvider feed a remote and a Realm
    // product repository, which ToolRepositoryFactory merges into businessCardRepository.
    this.productService = dagger.internal.DoubleCheck.provider(BusinessCardFactory2.create(builder.uiModule, apiProvider));
    // languageProvider is shared by all four product repositories, across both product chains.
    this.languageProvider = dagger.internal.DoubleCheck.provider(SyncStoreFactory.create(builder.repositoryModule, contextProvider, realmProvider));
    this.productRepository = dagger.internal.DoubleCheck.provider(ToolCatalogFactory.create(builder.repositoryModule, productService, loginApiProvider, languageProvider, dataSourceProvider));
    this.realmProductRepository = dagger.internal.DoubleCheck.provider(SessionStoreFactory.create(builder.repositoryModule, realmProvider, loginApiProvider, languageProvider));
    this.businessCardRepository = dagger.internal.DoubleCheck.provider(ToolRepositoryFactory.create(builder.repositoryModule, productRepository, realmProductRepository));
    // Second product chain: its own api and the same languageProvider feed remote and cached
    // repositories, merged by LoginFlowFactory into toolDataSource.
    this.productApi = dagger.internal.DoubleCheck.provider(SyncRepositoryFactory2.create(builder.uiModule, apiProvider));
    this.remoteProductRepository = dagger.internal.DoubleCheck.provider(LoginManagerFactory.create(builder.repositoryModule, productApi, loginApiProvider, languageProvider, dataSourceProvider));
    this.cachedProductRepository = dagger.internal.DoubleCheck.provider(LoginSessionFactory.create(builder.repositoryModule, realmProvider, loginApiProvider, languageProvider));
    this.toolDataSource = dagger.internal.DoubleCheck.provider(LoginFlowFactory.create(builder.repositoryModule, remoteProductRepository, cachedProductRepository));
    // materialRepository merges both product chains and is read by reminderProvider,
    // troubleshootingInfoSource, toolAuthorizationPolicy and four presenters.
    this.materialRepository = dagger.internal.DoubleCheck.provider(ToolRepositoryFactory3.create(builder.storageModule, businessCardRepository, dataSourceProvider, toolDataSource));
    // storeInfo reads only the context and the login state.
    this.storeInfo = dagger.internal.DoubleCheck.provider(ApiClientFactory.create(builder.storageModule, contextProvider, loginContract));
    this.serviceRequestApi = dagger.internal.DoubleCheck.provider(ServiceRequestFactory3.create(builder.uiModule, apiProvider));
    // The service request repository reads its email api and AuthService.
    this.serviceRequestRepo = dagger.internal.DoubleCheck.provider(ServiceRequestRepoFactory.create(builder.repositoryModule, serviceRequestApi, dataSourceProvider));
    // Pickups are stored through the Realm and AuthService only.
    this.pickupRepository = dagger.internal.DoubleCheck.provider(RealmDataStoreFactory.create(builder.repositoryModule, realmProvider, dataSourceProvider));
    // toolDetailSource needs pickups, repair returns, contacts, addresses and login state, so it
    // comes after all five chains.
    this.toolDetailSource = dagger.internal.DoubleCheck.provider(CommonServiceFactory.create(builder.storageModule, pickupRepository, repairReturnSource, contactRepository, addressRepository, loginContract));
    // toolIdWhitelist depends only on cacheModule. It must precede SyncRepositoryFactory and
    // NetworkClientFactory, which both take it.
    this.toolIdWhitelist = dagger.internal.DoubleCheck.provider(ErrorHandlerFactory.create(builder.storageModule));
    // serviceRequestStore reads the Realm, AuthService and the ToolIdWhitelist assigned just
    // above.
    this.serviceRequestStore = dagger.internal.DoubleCheck.provider(SyncRepositoryFactory.create(builder.repositoryModule, realmProvider, dataSourceProvider, toolIdWhitelist));
    // This takes seven inputs from across this method. toolDetailSource and serviceRequestStore
    // must already be set.
    this.toolServiceRequestSubmitter = dagger.internal.DoubleCheck.provider(ServiceRequestFactory2.create(builder.storageModule, contactRepository, serviceRequestRepo, repairReturnSource, toolDetailSource, loginApiProvider, loginContract, serviceRequestStore));
    // The reminder provider joins materials, the submitter and the whitelist.
    this.reminderProvider = dagger.internal.DoubleCheck.provider(NetworkClientFactory.create(builder.storageModule, materialRepository, toolServiceRequestSubmitter, toolIdWhitelist));
    // reminderService reads the reminder provider, the ToolInfoService from the tool-info chain
    // and the login state.
    this.reminderService = dagger.internal.DoubleCheck.provider(ScanSettingsFactory.create(builder.storageModule, reminderProvider, toolInfoServiceProvider, loginContract));
    // exporterFactory is shared with AccuracyCheckSharePresenterFactory in initializeFactories.
    this.exporterFactory = dagger.internal.DoubleCheck.provider(ServiceProviderFactory.create(builder.repositoryModule));
    // One CommonUi per component, shared by the usage-history, order-summary share and DD150 share
    // screens.
    this.commonUi = dagger.internal.DoubleCheck.provider(CommonUiFactory.create(builder.screenModule));
  }
  /**
   * The data-layer bindings that only these screens use: usage, activity tracking, sync and the
   * screen-scoped helpers. The same ordering rule applies as in initializeSingletons.
   */
  @SuppressWarnings("unchecked")
  private void initializeScreenData(final ActivityComponent.Builder builder) {
    // commandFactory and bleConnectionManager depend on the storage module alone; ToolInfoFactory2
    // combines them with the context and MaterialCatalog into toolLoader.
    this.commandFactory = dagger.internal.DoubleCheck.provider(ToolListFactory.create(builder.storageModule));
    this.bleConnectionManager = dagger.internal.DoubleCheck.provider(ToolRepositoryFactory2.create(builder.storageModule));
    // toolLoader is shared by toolSearchDataSource, activityTrackerSource and the dashboard
    // presenter.
    this.toolLoader = dagger.internal.DoubleCheck.provider(ToolInfoFactory2.create(builder.storageModule, contextProvider, commandFactory, analyticsTracker, bleConnectionManager));
    // toolSearchDataSource is read by toolStatusSource, syncRepository and the accuracy history,
    // personalisation and DD150 usage presenters.
    this.toolSearchDataSource = dagger.internal.DoubleCheck.provider(ToolDataSourceFactory.create(builder.storageModule, toolLoader, contextProvider));
    // Troubleshooting chain: a status factory and the Realm give the local repository, the api and
    // ResponseMapper give the remote one, and ReportRepoPairFactory joins the two.
    this.troubleshootingStatusFactory = dagger.internal.DoubleCheck.provider(ContextBoundFactory.create(builder.repositoryModule, contextProvider));
    // The local repository reads the Realm, AuthService, the MaterialCatalog and the status
    // factory assigned above.
    this.localTroubleshootingRepository = dagger.internal.DoubleCheck.provider(ReportRepoFactory.create(builder.repositoryModule, realmProvider, dataSourceProvider, analyticsTracker, troubleshootingStatusFactory));
    this.troubleshootingApi = dagger.internal.DoubleCheck.provider(DataStoreFactory.create(builder.uiModule, apiProvider));
    this.responseMapper = dagger.internal.DoubleCheck.provider(ReportApiFactory.create(builder.repositoryModule));
    // The remote repository reads AuthService, the troubleshooting api and the mapper assigned on
    // the two lines above.
    this.remoteTroubleshootingRepository = dagger.internal.DoubleCheck.provider(ReportRepoWithFormatterFactory.create(builder.repositoryModule, dataSourceProvider, troubleshootingApi, responseMapper));
    this.troubleshootingRepository = dagger.internal.DoubleCheck.provider(ReportRepoPairFactory.create(builder.repositoryModule, localTroubleshootingRepository, remoteTroubleshootingRepository));
    // Adds materials, language options and login state on top of the joined troubleshooting
    // repository.
    this.troubleshootingInfoSource = dagger.internal.DoubleCheck.provider(LoginSessionFactory3.create(builder.storageModule, troubleshootingRepository, materialRepository, languageOptionsProvider, loginContract));
    // toolStatusSource joins troubleshooting info with tool search; the dashboard and troubleshoot
    // presenters take it.
    this.toolStatusSource = dagger.internal.DoubleCheck.provider(FeatureFactory.create(builder.storageModule, contextProvider, troubleshootingInfoSource, toolSearchDataSource));
    // The authorization policy reads userSettings and materialRepository from initializeBindings;
    // the service request form presenter takes it.
    this.toolAuthorizationPolicy = dagger.internal.DoubleCheck.provider(SyncManagerFactory2.create(builder.storageModule, userSettings, materialRepository));
    // The three logsync apis: materialApi needs the MaterialCatalog, while the capability and
    // sensor apis depend on the repository module alone.
    this.materialApi = dagger.internal.DoubleCheck.provider(ToolDetailFeatureFactory.create(builder.repositoryModule, analyticsTracker));
    this.capabilityApi = dagger.internal.DoubleCheck.provider(FeatureProviderFactory.create(builder.repositoryModule));
    this.sensorApi = dagger.internal.DoubleCheck.provider(ToolFeatureFactory.create(builder.repositoryModule));
    // The log converter depends on the storage module alone.
    this.logJsonConverter = dagger.internal.DoubleCheck.provider(ScanResultFactory.create(builder.storageModule));
    // The usage sync reads through the same report api, maintenance source and tool data source
    // as the rest of this component.
    this.syncRepository = dagger.internal.DoubleCheck.provider(ScanSessionFactory.create(builder.storageModule, configurationProvider, maintenanceDataSource, toolSearchDataSource, materialApi, capabilityApi, logJsonConverter, sensorApi));
    // Activity tracking: an api from Retrofit, a Realm repository and a remote repository are
    // joined by CombinedRepositoryFactory into activityDataSource.
    this.activityApi = dagger.internal.DoubleCheck.provider(CacheServiceFactory.create(builder.uiModule, apiProvider));
    this.activityRepository = dagger.internal.DoubleCheck.provider(RealmRepositoryFactory.create(builder.repositoryModule, realmProvider, dataSourceProvider));
    // The remote activity repository reads AuthService, the activity api and the MaterialCatalog.
    this.remoteActivityRepository = dagger.internal.DoubleCheck.provider(CompositeRepositoryFactory2.create(builder.repositoryModule, dataSourceProvider, activityApi, analyticsTracker));
    this.activityDataSource = dagger.internal.DoubleCheck.provider(CombinedRepositoryFactory.create(builder.repositoryModule, activityRepository, remoteActivityRepository));
    // activityTrackerSource feeds the usage-history presenter; it needs toolLoader, the joined
    // activity data, the ReportApi and the MaterialCatalog.
    this.activityTrackerSource = dagger.internal.DoubleCheck.provider(ProductRepositoryFactory.create(builder.storageModule, toolLoader, activityDataSource, configurationProvider, analyticsTracker));
    // The same MechanicalProductCheck goes into featureSource and, at injection, to
    // ToolDashboardActivity as its scan helper.
    this.mechanicalProductCheck = dagger.internal.DoubleCheck.provider(ScanRepositoryFactory.create(builder.storageModule));
    // featureSource reads the MaterialCatalog and the check above; the dashboard presenter takes
    // it.
    this.featureSource = dagger.internal.DoubleCheck.provider(ScanResultFactory2.create(builder.storageModule, analyticsTracker, mechanicalProductCheck));
    // localeManager reads userRepository, loginApiProvider and the login state; the launcher
    // presenter takes it.
    this.localeManager = dagger.internal.DoubleCheck.provider(LoginInteractorFactory.create(builder.storageModule, userRepository, loginApiProvider, loginContract));
    // Created just before decommissionManager, its only reader.
    this.remoteConfigProvider = new RemoteConfigProvider(builder.applicationComponent);
    // decommissionManager reads country options, remote config and preferences; the launcher
    // presenter and DecommissionCarouselActivity share this one instance.
    this.decommissionManager = dagger.internal.DoubleCheck.provider(DecommissionFactory.create(builder.screenModule, countryOptionsProvider, remoteConfigProvider, preferencesProvider));
    // locationHelper depends on the storage module alone; the BLE presenter takes it.
    this.locationHelper = dagger.internal.DoubleCheck.provider(AppConfigFactory.create(builder.storageModule));
    this.screenExtra = ScreenExtraFactory.create(builder.screenModule);
    // Made from the presenter factory module, unlike the other bindings of this pass; the
    // troubleshoot presenter takes it.
    this.troubleshootMapper = dagger.internal.DoubleCheck.provider(TroubleshootingFactory.create(builder.networkModule));
  }

  /**
   * Each screen's view is the screen itself, handed out by the screen module; its presenter comes
   * from the presenter factory module. Both are lazy, so a screen only builds its own pair.
   */
  @SuppressWarnings("unchecked")
  private void initializeScreens(final ActivityComponent.Builder builder) {
    // Memoised, so the presenter and the web view client of the login screen get the same
    // LoginActivity.
    this.loginActivity = dagger.internal.DoubleCheck.provider(LoginActivityFactory.create(builder.screenModule));
    // The login presenter reads the activity and loginContract.
    this.loginActivityPresenter = dagger.internal.DoubleCheck.provider(LoginPresenterFactory.create(builder.networkModule, loginActivity, loginContract));
    // LoginActivity receives this web view client through injectScannerManager.
    this.loginWebViewClient = dagger.internal.DoubleCheck.provider(LoginFactory.create(builder.screenModule, loginActivity));
    // The locale view comes from its own factory and is memoised, unlike the ScreenViewFactory
    // views further down.
    this.localeView = dagger.internal.DoubleCheck.provider(LocaleSelectionDetailFactory.create(builder.screenModule));
    // The language options (languageOptionsProvider) come first, then the country options
    // (countryOptionsProvider), as the presenter takes them.
    this.localePresenter = dagger.internal.DoubleCheck.provider(LocaleSelectionFactory.create(builder.networkModule, languageOptionsProvider, countryOptionsProvider, screenExtra, localeView));
    // The locale adapter comes from the screen module alone.
    this.localeAdapter = dagger.internal.DoubleCheck.provider(LocaleSelectionFactory2.create(builder.screenModule));
    this.eulaView = dagger.internal.DoubleCheck.provider(EulaFactory2.create(builder.screenModule));
    // The EULA presenter reads only its view and userSettings.
    this.eulaPresenter = dagger.internal.DoubleCheck.provider(EulaFactory.create(builder.networkModule, eulaView, userSettings));
    this.launcherView = dagger.internal.DoubleCheck.provider(LauncherFactory2.create(builder.screenModule));
    // The launcher presenter needs localeManager and decommissionManager from initializeScreenData
    // besides userSettings and the login state.
    this.launcherPresenter = dagger.internal.DoubleCheck.provider(LauncherFactory.create(builder.networkModule, launcherView, localeManager, userSettings, loginContract, decommissionManager));
    // A ScreenViewFactory view is not memoised; each get of this provider asks the screen module
    // again.
    this.accuracyCheckView = ScreenViewFactory.create(builder.screenModule);
    // accuracyCheckPresenter reads syncRepository from initializeScreenData, so this pass has to
    // follow that one.
    this.accuracyCheckPresenter = dagger.internal.DoubleCheck.provider(AccuracyCheckPresenterFactory.create(builder.networkModule, accuracyCheckView, syncRepository));
    this.accuracyHistoryView = ScreenViewFactory.create(builder.screenModule);
    // The history presenter reads tool search and the same syncRepository as the accuracy check
    // presenter.
    this.accuracyHistoryPresenter = dagger.internal.DoubleCheck.provider(AccuracyCheckHistoryPresenterFactory.create(builder.networkModule, accuracyHistoryView, toolSearchDataSource, syncRepository));
    this.serviceRequestListView = ScreenViewFactory.create(builder.screenModule);
    // The service request list presenter reads toolDetailSource, repair returns and the login
    // state besides its view.
    this.serviceRequestListPresenter = dagger.internal.DoubleCheck.provider(ServiceRequestListFactory.create(builder.networkModule, toolDetailSource, serviceRequestListView, repairReturnSource, loginContract));
    this.techInfoView = ScreenViewFactory.create(builder.screenModule);
    // The tech info presenter reads only materialRepository and its view.
    this.techInfoPresenter = dagger.internal.DoubleCheck.provider(TechInfoFactory.create(builder.networkModule, materialRepository, techInfoView));
    // usageHistoryPresenter reads activityTrackerSource and the MaterialCatalog; it becomes one
    // input of usageHistoryView below.
    this.usageHistoryPresenter = dagger.internal.DoubleCheck.provider(UsageHistoryFactory.create(builder.networkModule, activityTrackerSource, analyticsTracker));
    // The activity host comes from the screen module alone.
    this.usageHistoryHost = dagger.internal.DoubleCheck.provider(UsageHistoryFactory3.create(builder.screenModule));
    // exportFormatter depends on the repository module and the context.
    this.exportFormatter = dagger.internal.DoubleCheck.provider(UsageHistoryFactory2.create(builder.repositoryModule, contextProvider));
    // Seven inputs after the module: the presenter above, the activity host, networkMonitor,
    // exporterFactory, the MaterialCatalog, userSettings and exportFormatter; UsageHistoryActivity
    // gets this as its presenter.
    this.usageHistoryView = dagger.internal.DoubleCheck.provider(UsageHistoryPresenterFactory.create(builder.networkModule, usageHistoryPresenter, usageHistoryHost, networkMonitor, exporterFactory, analyticsTracker, userSettings, exportFormatter));
    this.dashboardView = ScreenViewFactory.create(builder.screenModule);
    // The dashboard presenter gets its view plus featureSource, toolLoader and toolStatusSource,
    // all three from initializeScreenData.
    this.dashboardPresenter = dagger.internal.DoubleCheck.provider(ToolDashboardFactory.create(builder.networkModule, dashboardView, featureSource, toolLoader, toolStatusSource));
    this.serviceRequestView = ScreenViewFactory.create(builder.screenModule);
    // The form presenter reads repair returns, contacts and the authorization policy.
    this.serviceRequestFormPresenter = dagger.internal.DoubleCheck.provider(ServiceRequestFactory.create(builder.networkModule, serviceRequestView, repairReturnSource, contactRepository, toolAuthorizationPolicy));
    this.addNewContactView = ScreenViewFactory.create(builder.screenModule);
    // The add-contact presenter reads only its view and contactRepository.
    this.addNewContactPresenter = dagger.internal.DoubleCheck.provider(AddNewContactPresenterFactory.create(builder.networkModule, addNewContactView, contactRepository));
    this.addNewAddressView = ScreenViewFactory.create(builder.screenModule);
    // Language options come before country options, the same order as in the locale presenter;
    // screenExtra is read here too.
    this.addNewAddressPresenter = dagger.internal.DoubleCheck.provider(AddNewAddressPresenterFactory.create(builder.networkModule, addNewAddressView, addressRepository, languageOptionsProvider, countryOptionsProvider, screenExtra));
    // Like the contact list view below, this view comes from its own factory and is memoised.
    this.addressListView = dagger.internal.DoubleCheck.provider(AddressListFactory.create(builder.screenModule));
    // The address list presenter reads its view and addressRepository.
    this.addressListPresenter = dagger.internal.DoubleCheck.provider(AddressListPresenterFactory.create(builder.networkModule, addressListView, addressRepository));
    this.contactListView = dagger.internal.DoubleCheck.provider(ContactListFactory.create(builder.screenModule));
    // The contact list presenter reads its view and contactRepository.
    this.contactListPresenter = dagger.internal.DoubleCheck.provider(ContactListPresenterFactory.create(builder.networkModule, contactListView, contactRepository));
    this.pickupDeliveryView = ScreenViewFactory.create(builder.screenModule);
    // Pickup, summary and submission presenters all read repairReturnSource; the first two also
    // read toolDetailSource.
    this.pickupDeliveryPresenter = dagger.internal.DoubleCheck.provider(PickupDeliveryPresenterFactory.create(builder.networkModule, pickupDeliveryView, toolDetailSource, repairReturnSource));
    this.summaryView = ScreenViewFactory.create(builder.screenModule);
    this.summaryPresenter = dagger.internal.DoubleCheck.provider(ServiceRequestSummaryFactory.create(builder.networkModule, toolDetailSource, repairReturnSource, summaryView));
    this.submissionView = ScreenViewFactory.create(builder.screenModule);
    // The submission presenter uses toolServiceRequestSubmitter, which collects contacts,
    // requests, repair returns, details, login and the request store.
    this.submissionPresenter = dagger.internal.DoubleCheck.provider(ServiceRequestSubmissionFactory.create(builder.networkModule, repairReturnSource, toolServiceRequestSubmitter, submissionView));
    this.orderShareView = ScreenViewFactory.create(builder.screenModule);
    // Shares exporterFactory with the DD150 share presenter and usageHistoryView.
    this.orderSharePresenter = dagger.internal.DoubleCheck.provider(ServiceRequestSharePresenterFactory.create(builder.networkModule, orderShareView, exporterFactory, loginContract));
    this.relatedProductsView = ScreenViewFactory.create(builder.screenModule);
    // Related products read materials and storeInfo besides the view.
    this.relatedProductsPresenter = dagger.internal.DoubleCheck.provider(RelatedProductsPresenterFactory.create(builder.networkModule, materialRepository, relatedProductsView, storeInfo));
    this.personalisationView = dagger.internal.DoubleCheck.provider(ToolPersonalisationFactory.create(builder.screenModule));
    // Personalisation reads toolSearchDataSource; its view comes from its own memoised factory.
    this.personalisationPresenter = dagger.internal.DoubleCheck.provider(ToolPersonalisationPresenterFactory.create(builder.networkModule, personalisationView, toolSearchDataSource));
    this.howToView = dagger.internal.DoubleCheck.provider(HowToFactory2.create(builder.screenModule));
    // The how-to presenter reads materialRepository and its memoised view.
    this.howToPresenter = dagger.internal.DoubleCheck.provider(HowToFactory.create(builder.networkModule, materialRepository, howToView));
    this.settingsView = ScreenViewFactory.create(builder.screenModule);
    // The settings presenter takes userSettings before its view.
    this.settingsPresenter = dagger.internal.DoubleCheck.provider(LandingSettingsFactory.create(builder.networkModule, userSettings, settingsView));
    this.mapView = ScreenViewFactory.create(builder.screenModule);
    // The map presenter takes only its view.
    this.mapPresenter = dagger.internal.DoubleCheck.provider(MapPresenterFactory.create(builder.networkModule, mapView));
    this.walkthroughView = dagger.internal.DoubleCheck.provider(WalkthroughFactory.create(builder.screenModule));
    // The walkthrough presenter reads only its view.
    this.walkthroughPresenter = dagger.internal.DoubleCheck.provider(FirstTimeUserWalkthroughFactory.create(builder.networkModule, walkthroughView));
    // One BLE permission helper per component; the walkthrough screen and BleCompositeView both
    // receive this instance.
    this.blePermissionHelper = dagger.internal.DoubleCheck.provider(BleUiFactory.create(builder.screenModule));
    this.dd150View = dagger.internal.DoubleCheck.provider(Dd150UsageFactory.create(builder.screenModule));
    // The DD150 usage presenter reads tool search, networkMonitor and syncRepository besides its
    // memoised view.
    this.dd150Presenter = dagger.internal.DoubleCheck.provider(Dd150PresenterFactory2.create(builder.networkModule, dd150View, toolSearchDataSource, networkMonitor, syncRepository));
    this.dd150ShareView = ScreenViewFactory.create(builder.screenModule);
    // Dd150PresenterFactory, without the 2, builds the share presenter, which reads
    // exporterFactory and troubleshooting info.
    this.dd150SharePresenter = dagger.internal.DoubleCheck.provider(Dd150PresenterFactory.create(builder.networkModule, dd150ShareView, exporterFactory, troubleshootingInfoSource));
    this.dmcScanView = dagger.internal.DoubleCheck.provider(DmcScanUiFactory.create(builder.screenModule));
    // The DMC scan presenter reads its view, materialRepository and userSettings.
    this.dmcScanPresenter = dagger.internal.DoubleCheck.provider(DmcScanPresenterFactory.create(builder.networkModule, dmcScanView, materialRepository, userSettings));
    this.dmcScanListener = dagger.internal.DoubleCheck.provider(DmcScanFactory2.create(builder.screenModule));
    // scanManager is built from the storage module with the listener and the context;
    // DMCScanActivity receives it as its checker.
    this.scanManager = dagger.internal.DoubleCheck.provider(DmcScanFactory.create(builder.storageModule, dmcScanListener, contextProvider));
    this.troubleshootView = dagger.internal.DoubleCheck.provider(TroubleshootingFactory2.create(builder.screenModule));
    // The troubleshoot presenter reads toolStatusSource, troubleshootMapper and storeInfo.
    this.troubleshootPresenter = dagger.internal.DoubleCheck.provider(TroubleshootingPresenterFactory.create(builder.networkModule, troubleshootView, toolStatusSource, troubleshootMapper, storeInfo));
    this.bleActivateView = dagger.internal.DoubleCheck.provider(BleActivationFactory.create(builder.screenModule));
    // The BLE activation presenter reads only its view and networkMonitor.
    this.bleActivatePresenter = dagger.internal.DoubleCheck.provider(BleActivationPresenterFactory.create(builder.networkModule, bleActivateView, networkMonitor));
    this.bleView = ScreenViewFactory.create(builder.screenModule);
    // The BLE presenter, for BleCompositeView, reads its view, networkMonitor and locationHelper.
    this.blePresenter = dagger.internal.DoubleCheck.provider(BleConnectionPresenterFactory.create(builder.networkModule, bleView, networkMonitor, locationHelper));
    this.contactUsView = dagger.internal.DoubleCheck.provider(ContactUsFactory.create(builder.screenModule));
    // Contact us reads only its view and storeInfo.
    this.contactUsPresenter = dagger.internal.DoubleCheck.provider(ContactUsPresenterFactory.create(builder.networkModule, contactUsView, storeInfo));
  }

  /**
   * Every activity receives the six members BaseActivity reads: connectivity watcher, analytics
   * reporter, settings, NFC reader, location recorder and login router.
   */
  private void injectActivityMembers(BaseActivity instance) {
    // The setter names do not match the values: injectSessionTracker takes the
    // ConnectivityWatcher, injectTagRecorder the AnalyticsReporter, injectDeviceStore
    // userSettings, injectNfcListener the NfcReader, injectLocationRecorder the getRealmStore
    // result and injectAppComponent the LoginRouter.
    ActivityInjector.injectSessionTracker(instance, connectivityWatcher.get());
    ActivityInjector.injectTagRecorder(instance, analyticsReporter.get());
    ActivityInjector.injectDeviceStore(instance, userSettings.get());
    ActivityInjector.injectNfcListener(instance, nfcReader.get());
    // getRealmStore is asked afresh on each injection, not memoised here; a null result stops the
    // injection with a NullPointerException carrying the message.
    ActivityInjector.injectLocationRecorder(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getRealmStore(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectAppComponent(instance, databaseHelper.get());
  }

  @Override
  public void inject(LoginActivity target) {
    // Each screen gets the shared BaseActivity members first, then its own; DoubleCheck builds a
    // presenter on its first get in this component.
    injectActivityMembers(target);
    LoginActivityInjector.injectPresenter(target, loginActivityPresenter.get());
    // injectScannerManager receives the LoginWebViewClient.
    LoginActivityInjector.injectScannerManager(target, loginWebViewClient.get());
  }

  @Override
  public void inject(LocaleSelectionActivity target) {
    injectActivityMembers(target);
    LocaleSelectionInjector.injectPresenter(target, localePresenter.get());
    LocaleSelectionInjector.injectAdapter(target, localeAdapter.get());
  }

  @Override
  public void inject(EulaActivity target) {
    injectActivityMembers(target);
    EulaPresenterInjector.injectPresenter(target, eulaPresenter.get());
  }

  @Override
  public void inject(LauncherActivity launcherActivity) {
    injectActivityMembers(launcherActivity);
    LauncherActivityInjector.injectPresenter(launcherActivity, launcherPresenter.get());
    // The environment switcher comes straight from AppComponent.getSessionStore on each injection,
    // and a null result throws.
    LauncherActivityInjector.injectEnvironmentSwitcher(launcherActivity, dagger.internal.Preconditions.checkNotNull(appComponent.getSessionStore(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(AccuracyCheckActivity activity) {
    injectActivityMembers(activity);
    AccuracyCheckInjector.injectPresenter(activity, accuracyCheckPresenter.get());
  }

  @Override
  public void inject(ServiceRequestListActivity activity) {
    injectActivityMembers(activity);
    ServiceRequestListActivityInjector.setPresenter(activity, serviceRequestListPresenter.get());
    // The network state is the ConfigHolder from getNetworkStateUtil, the same getter userProvider
    // wraps.
    ServiceRequestListActivityInjector.setNetworkState(activity, dagger.internal.Preconditions.checkNotNull(appComponent.getNetworkStateUtil(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(TechInfoActivity activity) {
    injectActivityMembers(activity);
    TechInfoInjector.injectPresenter(activity, techInfoPresenter.get());
  }

  @Override
  public void inject(UsageHistoryActivity activity) {
    injectActivityMembers(activity);
    // injectPresenter receives usageHistoryView, the binding UsageHistoryPresenterFactory builds.
    UsageHistoryInjector.injectPresenter(activity, usageHistoryView.get());
    // injectDialogHandler receives the CommonUi share helper.
    UsageHistoryInjector.injectDialogHandler(activity, commonUi.get());
  }

  @Override
  public void inject(ToolDashboardActivity toolDashboard) {
    injectActivityMembers(toolDashboard);
    ToolDashboardActivityInjector.injectPresenter(toolDashboard, dashboardPresenter.get());
    ToolDashboardActivityInjector.injectScanHelper(toolDashboard, mechanicalProductCheck.get());
  }

  @Override
  public void inject(ServiceRequestFormActivity serviceRequestFormActivity) {
    injectActivityMembers(serviceRequestFormActivity);
    ServiceRequestPresenterInjector.injectPresenter(serviceRequestFormActivity, serviceRequestFormPresenter.get());
  }

  @Override
  public void inject(AddNewContactActivity addNewContactActivity) {
    injectActivityMembers(addNewContactActivity);
    AddNewContactActivityInjector.injectPresenter(addNewContactActivity, addNewContactPresenter.get());
  }

  @Override
  public void inject(AddNewAddressActivity addNewAddressActivity) {
    injectActivityMembers(addNewAddressActivity);
    AddNewAddressActivityInjector.injectPresenter(addNewAddressActivity, addNewAddressPresenter.get());
  }

  @Override
  public void inject(AddressListActivity addressListActivity) {
    injectActivityMembers(addressListActivity);
    AddressListActivityInjector.injectPresenter(addressListActivity, addressListPresenter.get());
  }

  @Override
  public void inject(ContactListActivity contactListActivity) {
    injectActivityMembers(contactListActivity);
    // Fully qualified because servicerequestsubmission has its own PresenterInjector.
    com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist.PresenterInjector.injectPresenter(contactListActivity, contactListPresenter.get());
  }

  @Override
  public void inject(AccuracyCheckHistoryActivity accuracyCheckHistoryActivity) {
    injectActivityMembers(accuracyCheckHistoryActivity);
    AccuracyCheckHistoryInjector.injectPresenter(accuracyCheckHistoryActivity, accuracyHistoryPresenter.get());
  }

  @Override
  public void inject(PickupDeliveryActivity pickupDeliveryActivity) {
    injectActivityMembers(pickupDeliveryActivity);
    PickupDeliveryInjector.injectPresenter(pickupDeliveryActivity, pickupDeliveryPresenter.get());
  }

  @Override
  public void inject(ServiceRequestSummaryActivity serviceRequestSummaryActivity) {
    injectActivityMembers(serviceRequestSummaryActivity);
    ServiceRequestSummaryInjector.injectPresenter(serviceRequestSummaryActivity, summaryPresenter.get());
  }

  @Override
  public void inject(ServiceRequestSubmissionActivity serviceRequestSubmissionActivity) {
    injectActivityMembers(serviceRequestSubmissionActivity);
    // The submission screen's own PresenterInjector, not the contact list's.
    com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.PresenterInjector.injectPresenter(serviceRequestSubmissionActivity, submissionPresenter.get());
  }

  @Override
  public void inject(OrderSummaryPDFShareActivity orderSummaryPDFShareActivity) {
    injectActivityMembers(orderSummaryPDFShareActivity);
    ShareActivityInjector.injectPresenter(orderSummaryPDFShareActivity, orderSharePresenter.get());
    // injectShareHelper receives the CommonUi that sends the file through the share sheet.
    ShareActivityInjector.injectShareHelper(orderSummaryPDFShareActivity, commonUi.get());
  }

  @Override
  public void inject(RelatedProductsActivity relatedProductsActivity) {
    injectActivityMembers(relatedProductsActivity);
    RelatedProductsInjector.injectPresenter(relatedProductsActivity, relatedProductsPresenter.get());
  }

  @Override
  public void inject(ToolPersonalisationActivity toolPersonalisationActivity) {
    injectActivityMembers(toolPersonalisationActivity);
    ToolPersonalisationActivityInjector.injectPresenter(toolPersonalisationActivity, personalisationPresenter.get());
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    // WebViewActivity gets only the shared BaseActivity members; NFCScanInstructionActivity and
    // FirstTimeDialogActivity below do the same.
    injectActivityMembers(webViewActivity);
  }

  @Override
  public void inject(HowToActivity howToActivity) {
    injectActivityMembers(howToActivity);
    HowToActivityInjector.injectPresenter(howToActivity, howToPresenter.get());
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectActivityMembers(settingsActivity);
    SettingsPresenterBinder.injectPresenter(settingsActivity, settingsPresenter.get());
  }

  @Override
  public void inject(MapActivity mapActivity) {
    injectActivityMembers(mapActivity);
    MapActivityInjector.injectPresenter(mapActivity, mapPresenter.get());
  }

  @Override
  public void inject(FirstTimeWalkThroughActivity firstTimeWalkThroughActivity) {
    injectActivityMembers(firstTimeWalkThroughActivity);
    WalkThroughInjector.setPresenter(firstTimeWalkThroughActivity, walkthroughPresenter.get());
    // setBleAdapter receives the BlePermissionHelper.
    WalkThroughInjector.setBleAdapter(firstTimeWalkThroughActivity, blePermissionHelper.get());
  }

  @Override
  public void inject(NFCScanInstructionActivity nfcScanInstructionActivity) {
    injectActivityMembers(nfcScanInstructionActivity);
  }

  @Override
  public void inject(DD150UsageInfoActivity dd150UsageInfoActivity) {
    injectActivityMembers(dd150UsageInfoActivity);
    DD150UsageInfoActivityInjector.injectPresenter(dd150UsageInfoActivity, dd150Presenter.get());
  }

  @Override
  public void inject(DD150UsageInfoShareActivity dd150UsageInfoShareActivity) {
    injectActivityMembers(dd150UsageInfoShareActivity);
    DD150UsageInfoShareActivityInjector.injectPresenter(dd150UsageInfoShareActivity, dd150SharePresenter.get());
    // injectDialog receives the CommonUi share helper, as in the usage-history and order share
    // screens.
    DD150UsageInfoShareActivityInjector.injectDialog(dd150UsageInfoShareActivity, commonUi.get());
  }

  @Override
  public void inject(DMCScanActivity dmcScanActivity) {
    injectActivityMembers(dmcScanActivity);
    ScanActivityInjector.injectPresenter(dmcScanActivity, dmcScanPresenter.get());
    // injectChecker receives the ScanManager built with this screen's listener.
    ScanActivityInjector.injectChecker(dmcScanActivity, scanManager.get());
  }

  @Override
  public void inject(TroubleshootActivity troubleshootActivity) {
    injectActivityMembers(troubleshootActivity);
    // bindPresenter plays the role injectPresenter has in the other screens.
    TroubleshootPresenterBinder.bindPresenter(troubleshootActivity, troubleshootPresenter.get());
  }

  @Override
  public void inject(BleActivateInstructionActivity bleActivateInstructionActivity) {
    injectActivityMembers(bleActivateInstructionActivity);
    BleActivationInjector.injectPresenter(bleActivateInstructionActivity, bleActivatePresenter.get());
  }

  /**
   * The view gets only its presenter and permission helper; none of the activity members.
   */
  @Override
  public void inject(BleCompositeView bleCompositeView) {
    // blePermissionHelper is memoised, so this view and the walkthrough screen share one helper
    // within a component.
    BleCompositeViewInjector.injectPresenter(bleCompositeView, blePresenter.get());
    BleCompositeViewInjector.injectBleChecker(bleCompositeView, blePermissionHelper.get());
  }

  @Override
  public void inject(ContactUsActivity contactUsActivity) {
    injectActivityMembers(contactUsActivity);
    ContactUsActivityInjector.injectPresenter(contactUsActivity, contactUsPresenter.get());
  }

  @Override
  public void inject(FirstTimeDialogActivity firstTimeDialogActivity) {
    injectActivityMembers(firstTimeDialogActivity);
  }

  @Override
  public void inject(DecommissionCarouselActivity decommissionActivity) {
    // This screen is an AppCompatActivity, so it takes none of the BaseActivity members.
    DecommissionCarouselActivityMembersInjector.injectViewModelFactory(decommissionActivity, analyticsReporter.get());
    // The same decommissionManager the launcher presenter reads.
    DecommissionCarouselActivityMembersInjector.injectDecommissionManager(decommissionActivity, decommissionManager.get());
  }

  /**
   * The one adapter typed as Provider<FirebaseRemoteConfig>; decommissionManager reads it.
   */
  private static class RemoteConfigProvider implements javax.inject.Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> {
    private final AppComponent component;

    RemoteConfigProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public com.google.firebase.remoteconfig.FirebaseRemoteConfig get() {
      // Asks getRemoteConfig on every get; a null result throws NullPointerException with this
      // message.
      return dagger.internal.Preconditions.checkNotNull(component.getRemoteConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This and every adapter below implement the raw Provider: get returns Object, so the typed
   * provide method carries the real type and the factories receive the adapter through an
   * unchecked conversion.
   */
  private static class ContextProvider implements javax.inject.Provider {
    /**
     * Only the parent is held. Nothing is cached, so each b() or provide() asks the parent again.
     */
    private final AppComponent component;

    @Override
    public Object get() {
      return provide();
    }

    ContextProvider(AppComponent component) {
      this.component = component;
    }

    public Context provide() {
      // checkNotNull turns a null from AppComponent into a NullPointerException at the moment of
      // the get, not when the component is built.
      return dagger.internal.Preconditions.checkNotNull(component.getAppContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataSourceProvider implements javax.inject.Provider {
    private final AppComponent component;

    @Override
    public Object get() {
      return provide();
    }

    DataSourceProvider(AppComponent component) {
      this.component = component;
    }

    /**
     * This supplies an AuthService, taken from getConnectivity.
     */
    public AuthService provide() {
      // More than twenty factories in this class are given this adapter.
      return dagger.internal.Preconditions.checkNotNull(component.getConnectivity(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RealmProvider implements javax.inject.Provider {
    private final AppComponent component;

    @Override
    public Object get() {
      return provide();
    }

    RealmProvider(AppComponent component) {
      this.component = component;
    }

    public io.realm.Realm provide() {
      // Each get returns whatever getRealm gives at that moment.
      return dagger.internal.Preconditions.checkNotNull(component.getRealm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoginProvider implements javax.inject.Provider {
    private final AppComponent component;

    @Override
    public Object get() {
      return provide();
    }

    LoginProvider(AppComponent component) {
      this.component = component;
    }

    public UserRepository provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getLoginService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiProvider implements javax.inject.Provider {
    private final AppComponent component;

    @Override
    public Object get() {
      return provide();
    }

    ApiProvider(AppComponent component) {
      this.component = component;
    }

    public retrofit2.Retrofit provide() {
      // getRetrofitProvider returns the Retrofit instance itself, despite the getter's name.
      return dagger.internal.Preconditions.checkNotNull(component.getRetrofitProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SharedPreferencesProvider implements javax.inject.Provider {
    private final AppComponent component;

    @Override
    public Object get() {
      return provide();
    }

    SharedPreferencesProvider(AppComponent component) {
      this.component = component;
    }

    public SharedPreferences provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserSessionProvider implements javax.inject.Provider {
    private final AppComponent component;

    @Override
    public Object get() {
      return provide();
    }

    UserSessionProvider(AppComponent component) {
      this.component = component;
    }

    /**
     * This supplies a ConfigHolder from getNetworkStateUtil and is held in the field
     * userProvider.
     */
    public ConfigHolder provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getNetworkStateUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigProvider implements javax.inject.Provider {
    private final AppComponent component;

    @Override
    public Object get() {
      return provide();
    }

    ConfigProvider(AppComponent component) {
      this.component = component;
    }

    /**
     * This supplies the getRealmStore result typed as ReportApi. The activities also receive
     * getRealmStore directly at injection.
     */
    public ReportApi provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getRealmStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AccuracyCheckProvider implements javax.inject.Provider {
    private final AppComponent component;

    @Override
    public Object get() {
      return provide();
    }

    AccuracyCheckProvider(AppComponent component) {
      this.component = component;
    }

    /**
     * This supplies TokenExpiryPreferences and is held in the field sessionProvider.
     */
    public TokenExpiryPreferences provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getTokenPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }


  private static class OkHttpClientProvider implements javax.inject.Provider {
    private final AppComponent component;

    @Override
    public Object get() {
      return provide();
    }

    OkHttpClientProvider(AppComponent component) {
      this.component = component;
    }

    public okhttp3.OkHttpClient provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitProvider implements javax.inject.Provider {
    private final AppComponent component;

    @Override
    public Object get() {
      return provide();
    }

    RetrofitProvider(AppComponent component) {
      this.component = component;
    }

    public retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getApiClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticsProvider implements javax.inject.Provider {
    private final AppComponent component;

    @Override
    public Object get() {
      return provide();
    }

    AnalyticsProvider(AppComponent component) {
      this.component = component;
    }

    /**
     * This supplies a MaterialCatalog from getPreferenceHelper and is held in the field
     * analyticsTracker.
     */
    public MaterialCatalog provide() {
      // Besides the readers named where analyticsTracker is assigned, ToolDetailFeatureFactory,
      // CompositeRepositoryFactory2, ProductRepositoryFactory, ScanResultFactory2 and both
      // usage-history factories take it.
      return dagger.internal.Preconditions.checkNotNull(component.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkMonitorProvider implements javax.inject.Provider {
    private final AppComponent component;

    @Override
    public Object get() {
      return provide();
    }

    NetworkMonitorProvider(AppComponent component) {
      this.component = component;
    }

    /**
     * This supplies a DeviceManager from getConfigCache and is held in the field networkMonitor.
     */
    public DeviceManager provide() {
      return dagger.internal.Preconditions.checkNotNull(component.getConfigCache(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
