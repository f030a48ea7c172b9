/*
 * Builds the app's services and repositories by plain constructor calls: each method takes its
 * collaborators as parameters and returns a new implementation, mostly behind an interface type.
 * The class has no fields and caches nothing, so every call creates a fresh object, and sharing
 * one instance is up to whoever calls these methods. Dependencies chain through return types: the
 * LoginContract from provideSession feeds, among others, provideSerializer, provideBroadcaster,
 * provideUserStore and provideStateSource. The RepairReturnSource from provideMessageBus feeds
 * provideSyncManager, provideServiceRequestHandler and provideStateSource. FeatureFactory reaches
 * provideFeatureController through an instance of this class.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;

import com.landalia.mobile.tool_id_new.common.persistence.activity.DataSource;
import com.landalia.mobile.tool_id_new.common.persistence.address.AddressDataSource;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.data.product.BusinessCardRepository;
import com.landalia.mobile.tool_id_new.common.repository.cache.CachedDataSource;
import com.landalia.mobile.tool_id_new.common.contact.repository2.ContactDataSource;
import com.landalia.mobile.tool_id_new.common.pickup.PickupRepository;
import com.landalia.mobile.tool_id_new.common.repairhistory.RepairHistoryStore;
import com.landalia.mobile.tool_id_new.common.remote.servicerequest.ServiceRequestStore;
import com.landalia.mobile.tool_id_new.common.remote.servicerequest.ServiceRequestSubmitter;
import com.landalia.mobile.tool_id_new.common.toolrepo.BusinessCardSource;
import com.landalia.mobile.tool_id_new.common.toolrepo.ToolRepository;
import com.landalia.mobile.tool_id_new.common.troubleshoot.data.TroubleshootingRepository;
import com.landalia.mobile.tool_id_new.common.activitytracker.ActivityTrackerProvider;
import com.landalia.mobile.tool_id_new.common.activitytracker.ActivityTrackerSource;
import com.landalia.mobile.tool_id_new.common.repository.AddressRepository;
import com.landalia.mobile.tool_id_new.common.repository.AddressRepositoryImpl;
import com.landalia.mobile.tool_id_new.common.analytics.AnalyticsReporter;
import com.landalia.mobile.tool_id_new.common.service.authorization.ToolAuthorizationChecker;
import com.landalia.mobile.tool_id_new.common.service.authorization.ToolAuthorizationPolicy;
import com.landalia.mobile.tool_id_new.common.domain.ordersupport.RepairOrderSupportSource;
import com.landalia.mobile.tool_id_new.common.domain.ordersupport.RepairOrderSupportLoader;
import com.landalia.mobile.tool_id_new.common.contact.repository3.ContactRepository;
import com.landalia.mobile.tool_id_new.common.contact.repository3.ContactRepositoryImpl;
import com.landalia.mobile.tool_id_new.common.domain.feature.FeatureRepository;
import com.landalia.mobile.tool_id_new.common.domain.feature.FeatureSource;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.common.service.location.LocationHelper;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.service.login.LoginManager;
import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.material.MaterialRepositoryImpl;
import com.landalia.mobile.tool_id_new.common.i.reminder.ToolIdWhitelist;
import com.landalia.mobile.tool_id_new.common.i.reminder.ReminderService;
import com.landalia.mobile.tool_id_new.common.i.reminder.ReminderServiceImpl;
import com.landalia.mobile.tool_id_new.common.i.reminder.ReminderProviderImpl;
import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnManager;
import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.common.upload.ReportApi;
import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.common.prefs.SettingsImpl;
import com.landalia.mobile.tool_id_new.common.store.StoreInfo;
import com.landalia.mobile.tool_id_new.common.store.StoreInfoProvider;
import com.landalia.mobile.tool_id_new.common.remote.sync.ToolDetailLoader;
import com.landalia.mobile.tool_id_new.common.remote.sync.ToolDetailSource;
import com.landalia.mobile.tool_id_new.common.troubleshooting.TroubleshootingInfoProvider;
import com.landalia.mobile.tool_id_new.common.troubleshooting.TroubleshootingInfoSource;
import com.landalia.mobile.tool_id_new.common.ui.state.StateSource;
import com.landalia.mobile.tool_id_new.common.ui.state.StateSourceImpl;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.common.util.VersionChecker;
import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.decoder.MechanicalProductCheck;
import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.decoder.ScanManager;
import com.landalia.mobile.tool_id_new.feature.maintenance.data.MaintenanceDataSource;
import com.landalia.mobile.tool_id_new.feature.maintenance.data.MaintenanceRepository;
import com.landalia.mobile.tool_id_new.feature.maintenance.data.PropSetListSource;
import com.landalia.mobile.tool_id_new.feature.toolstatus.ToolStatusProvider;
import com.landalia.mobile.tool_id_new.feature.toolstatus.ToolStatusSource;
import com.landalia.mobile.tool_id_new.feature.hidamo.CommandFactory;
import com.landalia.mobile.tool_id_new.feature.toolsearch.BleConnectionManager;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolDataRepository;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolDataSource;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolLoader;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolPollingLoader;
import com.landalia.mobile.tool_id_new.feature.logsync.CapabilityApi;
import com.landalia.mobile.tool_id_new.feature.logsync.LogJsonConverter;
import com.landalia.mobile.tool_id_new.feature.logsync.LogJsonEncoder;
import com.landalia.mobile.tool_id_new.feature.logsync.MaterialApi;
import com.landalia.mobile.tool_id_new.feature.logsync.SensorApi;
import com.landalia.mobile.tool_id_new.feature.logsync.SyncRepository;
import com.landalia.mobile.tool_id_new.feature.logsync.ToolUsageRepository;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.module.login.locale.service.DefaultLocaleManager;
import com.landalia.mobile.tool_id_new.module.login.locale.service.LocaleManager;
import com.landalia.mobile.tool_id_new.module.login.locale.service.OptionsProvider;
import com.landalia.mobile.tool_id_new.module.login.locale.service.OptionsProviderImpl;
import com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.repository.ToolServiceRequestSubmitter;
import com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.repository.ToolServiceRequestSubmitterImpl;
import com.landalia.mobile.tool_id_new.module.tooldashboard.repairhistory.RepairHistoryDataSource;
import com.landalia.mobile.tool_id_new.module.tooldashboard.repairhistory.RepairHistoryFetcher;
import com.landalia.mobile.tool_id_new.token.TokenExpiryPreferences;

public class ComponentProviders {
    LocationHelper provideTimerService() {
        return new LocationHelper();
    }

    /**
     * The returned RepairReturnSource is a parameter of provideSyncManager,
     * provideServiceRequestHandler and provideStateSource, so it has to be built before any of
     * them.
     */
    RepairReturnSource provideMessageBus(ToolRepository repository, BusinessCardSource cache) {
        return new RepairReturnManager(repository, cache);
    }

    /**
     * Two different ContactRepository types meet here: the parameter is the
     * common.contacts.repository one and the return type is the contact.repository3 one imported
     * above. ContactRepositoryImpl wraps the former together with AuthService.
     */
    ContactRepository provideEventSink(com.landalia.mobile.tool_id_new.common.contacts.repository.ContactRepository contactRepository, AuthService authService) {
        return new ContactRepositoryImpl(contactRepository, authService);
    }

    /**
     * The AddressRepository returned here is needed by both provideSyncManager and provideSession.
     */
    AddressRepository provideThrottler(AddressDataSource fetcher) {
        return new AddressRepositoryImpl(fetcher);
    }

    /**
     * Needs the results of provideUserStore and provideToolDataRepository, so those must exist
     * first; FeatureFactory supplies them through providers.
     */
    ToolStatusSource provideFeatureController(Context context, TroubleshootingInfoSource troubleshootingInfoSource, ToolDataSource toolDataSource) {
        return new ToolStatusProvider(context, troubleshootingInfoSource, toolDataSource);
    }

    /**
     * Gathers five collaborators into one ToolDetailLoader. Its output is in turn an input of
     * provideServiceRequestHandler, so the pickup, repair-return, contact, address and login
     * objects all have to be built beforehand.
     */
    ToolDetailSource provideSyncManager(PickupRepository repository, RepairReturnSource repairService, ContactRepository contactRepository, AddressRepository addressRepository, LoginContract loginContract) {
        return new ToolDetailLoader(repository, repairService, contactRepository, addressRepository, loginContract);
    }

    /**
     * Needs Settings2 from provideLoginService and MaterialRepository from provideSyncCache.
     */
    ToolAuthorizationPolicy provideToolAuthorizationPolicy(Settings2 settings, MaterialRepository materialRepository) {
        return new ToolAuthorizationChecker(settings, materialRepository);
    }

    /**
     * loginOptions and locale share the type OptionsProvider, and provideLoginCredentials and
     * provideLoginCredentials2 build an OptionsProviderImpl the same way. Nothing in the types
     * keeps the two arguments apart, so a call that swaps them still compiles.
     */
    LoginContract provideSession(AuthService authService, OptionsProvider loginOptions, OptionsProvider locale, AddressRepository addressRepository, ContactRepository contactRepository, Settings2 settings, ReportApi analyticsGateway, TokenExpiryPreferences tokenPreferences) {
        return new LoginManager(authService, loginOptions, locale, addressRepository, contactRepository, settings, analyticsGateway, tokenPreferences);
    }

    /**
     * The third parameter is common.datasource.ToolDataSource, a different type from the
     * feature.toolsearch.ToolDataSource imported above and returned by provideToolDataRepository.
     */
    MaterialRepository provideSyncCache(BusinessCardRepository dataStore, AuthService authService, com.landalia.mobile.tool_id_new.common.datasource.ToolDataSource toolDataSource) {
        return new MaterialRepositoryImpl(dataStore, authService, toolDataSource);
    }

    StoreInfo provideSerializer(Context context, LoginContract loginContract) {
        return new StoreInfoProvider(context, loginContract);
    }

    RepairHistoryDataSource provideRepairHistoryDataSource(RepairHistoryStore historyStore) {
        return new RepairHistoryFetcher(historyStore);
    }

    /**
     * Takes the same inputs as provideSerializer but returns the concrete AnalyticsReporter class
     * rather than an interface.
     */
    AnalyticsReporter provideBroadcaster(Context context, LoginContract loginContract) {
        return new AnalyticsReporter(context, loginContract);
    }

    /**
     * MechanicalProductCheck comes from provideScanResult; MaterialCatalog is also taken by
     * several other methods here.
     */
    FeatureSource provideOrderService(MaterialCatalog materialCatalog, MechanicalProductCheck mechanicalProductCheck) {
        return new FeatureRepository(materialCatalog, mechanicalProductCheck);
    }

    /**
     * The first parameter is the cache package's DataSource, not the activity DataSource imported
     * at the top of this file and taken by provideReportBuilder.
     */
    MaintenanceDataSource provideSessionController(com.landalia.mobile.tool_id_new.common.repository.cache.DataSource dataSource, MaterialCatalog materialCatalog, PropSetListSource propSetEmbedder) {
        return new MaintenanceRepository(dataSource, materialCatalog, propSetEmbedder);
    }


    /**
     * userRepository and fallbackUserRepository share a type, so only argument position tells
     * SettingsImpl which is which; a swapped call still compiles.
     */
    Settings2 provideLoginService(UserRepository userRepository, UserRepository fallbackUserRepository, Context context) {
        return new SettingsImpl(userRepository, fallbackUserRepository, context);
    }

    /**
     * Depends on the outputs of provideSyncCache and provideSession as well as an OptionsProvider,
     * so it comes late in the build order; provideFeatureController consumes its result.
     */
    TroubleshootingInfoSource provideUserStore(TroubleshootingRepository troubleshootingRepository, MaterialRepository materialRepository, OptionsProvider localeStore, LoginContract loginContract) {
        return new TroubleshootingInfoProvider(troubleshootingRepository, materialRepository, localeStore, loginContract);
    }

    /**
     * Each call returns a new CommandFactory; provideDeviceSession takes one as its stateHolder
     * argument.
     */
    CommandFactory provideStateHolder() {
        return new CommandFactory();
    }

    /**
     * Builds the polling ToolLoader from a CommandFactory and a BleConnectionManager, both made by
     * no-argument methods here. The loader then feeds provideToolDataRepository and
     * provideReportBuilder.
     */
    ToolLoader provideDeviceSession(Context context, CommandFactory stateHolder, MaterialCatalog materialCatalog, BleConnectionManager deviceRegistry) {
        return new ToolPollingLoader(context, stateHolder, materialCatalog, deviceRegistry);
    }

    /**
     * This is the longest chain here. It needs the ToolDetailSource from provideSyncManager, which
     * itself needs RepairReturnSource, ContactRepository, AddressRepository and LoginContract, and
     * it also takes RepairReturnSource, ContactRepository and LoginContract directly. Its result
     * is consumed by provideCacheStore.
     */
    ToolServiceRequestSubmitter provideServiceRequestHandler(ContactRepository contactRepository, ServiceRequestSubmitter submitter, RepairReturnSource repairService, ToolDetailSource syncManager, UserRepository userStore,LoginContract loginContract, ServiceRequestStore serviceRequestStore) {
        return new ToolServiceRequestSubmitterImpl(contactRepository, submitter, repairService, syncManager, userStore,loginContract, serviceRequestStore);
    }

    /**
     * provideLoginCredentials2 below has an identical body; each returns an independent
     * OptionsProviderImpl for the given UserRepository and Context.
     */
    OptionsProvider provideLoginCredentials(UserRepository userStore,Context context) {
        return new OptionsProviderImpl(userStore,context);
    }

    OptionsProvider provideLoginCredentials2(UserRepository userStore,Context context) {
        return new OptionsProviderImpl(userStore,context);
    }

    /**
     * Like provideLoginService, it takes two UserRepository arguments of one type, so their order
     * at the call site decides which DefaultLocaleManager parameter gets which.
     */
    LocaleManager provideLoginManager(UserRepository userRepository, UserRepository localeStore, LoginContract loginContract) {
        return new DefaultLocaleManager(userRepository, localeStore, loginContract);
    }

    /**
     * LogJsonEncoder needs no inputs; the converter returned here is the encoder argument of
     * provideRouteController.
     */
    LogJsonConverter provideRouteState() {
        return new LogJsonEncoder();
    }

    /**
     * Combines the ToolLoader from provideDeviceSession with the activity DataSource, the type
     * that CombinedRepositoryFactory supplies, plus ReportApi and MaterialCatalog.
     */
    ActivityTrackerSource provideReportBuilder(ToolLoader syncManager, DataSource dataSource, ReportApi analyticsGateway,
                                               MaterialCatalog materialCatalog) {
        return new ActivityTrackerProvider(syncManager, dataSource, analyticsGateway, materialCatalog);
    }

    VersionChecker provideAppInfo() {
        return new VersionChecker();
    }

    /**
     * Needs RepairReturnSource from provideMessageBus and LoginContract from provideSession.
     */
    StateSource provideStateSource(RepairReturnSource repairReturnSource, LoginContract loginContract) {
        return new StateSourceImpl(repairReturnSource, loginContract);
    }

    /**
     * The ToolDataSource returned here is the feature.toolsearch type consumed by
     * provideFeatureController and provideRouteController.
     */
    ToolDataSource provideToolDataRepository(ToolLoader loader, Context context) {
        return new ToolDataRepository(loader, context);
    }

    /**
     * Takes the concrete ReminderProviderImpl class that provideCacheStore returns rather than an
     * interface, together with a ToolInfoService and a LoginContract passed under the name
     * authService.
     */
    ReminderService provideReminderService(ReminderProviderImpl reminderStore, ToolInfoService infoSource,
                                           LoginContract authService) {
        return new ReminderServiceImpl(reminderStore, infoSource, authService);
    }

    /**
     * ReminderProviderImpl depends on ToolServiceRequestSubmitter, which in turn needs ContactRepository,
     * RepairReturnSource and ToolDetailSource. Building it pulls in that whole chain.
     */
    ReminderProviderImpl provideCacheStore(MaterialRepository platformDriver,
                                    ToolServiceRequestSubmitter webInquiryService, ToolIdWhitelist toolIds) {
        return new ReminderProviderImpl(platformDriver, webInquiryService, toolIds);
    }

    /**
     * Returns an empty, new ToolIdWhitelist on each call. Ids stored in one instance are seen only
     * by holders of that same instance.
     */
    ToolIdWhitelist provideCacheIndex() {
        return new ToolIdWhitelist();
    }

    /**
     * Shares its BusinessCardSource input type with provideMessageBus.
     */
    RepairOrderSupportSource provideKeyStore(BusinessCardSource cache) {
        return new RepairOrderSupportLoader(cache);
    }

    /**
     * Takes seven inputs, among them MaintenanceDataSource from provideSessionController,
     * ToolDataSource from provideToolDataRepository and the LogJsonConverter from
     * provideRouteState, so all three must be built first.
     */
    SyncRepository provideRouteController(ReportApi client, MaintenanceDataSource sessionController, ToolDataSource toolProvider, MaterialApi materialSubmitter,
                             CapabilityApi capabilitySubmitter, LogJsonConverter encoder, SensorApi sensorSubmitter) {
        return new ToolUsageRepository(client, sessionController, toolProvider, materialSubmitter, capabilitySubmitter, encoder, sensorSubmitter);
    }

    /**
     * The ScanManager.Listener comes from the caller; no method here creates one.
     */
    ScanManager provideScanner(ScanManager.Listener disconnectListener, Context context) {
        return new ScanManager(disconnectListener, context);
    }

    /**
     * Feeds provideOrderService; each call returns a new MechanicalProductCheck.
     */
    MechanicalProductCheck provideScanResult() {
        return new MechanicalProductCheck();
    }

    /**
     * Returns a new BleConnectionManager on each call, so if one connection manager must be
     * shared, keep the returned instance and pass it to each provideDeviceSession call.
     */
    BleConnectionManager provideDeviceRegistry() {
        return new BleConnectionManager();
    }
}
