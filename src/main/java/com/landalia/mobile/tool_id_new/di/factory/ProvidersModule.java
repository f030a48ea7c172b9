/*
 * Builds the app's repositories, data sources and services by hand: each method takes its
 * collaborators as arguments and returns a new concrete implementation behind an interface or base
 * type. Several methods pair a remote source with a Realm-backed local one and join them, as
 * CachedDataSource, CompositeToolDataSource, AuthRepository and DataRepository do. Apart from the
 * Context given at construction, the module holds no state and every method returns a new object,
 * so any sharing of instances is up to the caller. FeatureProcessorFactory, FeatureServiceFactory,
 * SettingsLocalSourceFactory and SettingsStoreFactory each call one of these methods and
 * null-check its result.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;
import android.content.SharedPreferences;

import com.landalia.mobile.tool_id_new.common.i.reminder.ToolIdWhitelist;
import com.landalia.mobile.tool_id_new.common.storage.model.ActivityRepository;
import com.landalia.mobile.tool_id_new.common.remote.ActivityApi;
import com.landalia.mobile.tool_id_new.common.remote.RemoteActivityRepository;
import com.landalia.mobile.tool_id_new.common.persistence.address.AddressDataSource;
import com.landalia.mobile.tool_id_new.common.persistence.address.AddressRepository;
import com.landalia.mobile.tool_id_new.common.address.realm.AddressSelection;
import com.landalia.mobile.tool_id_new.common.address.repository.AddressApi;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.contacts.repository.ContactRepositoryImpl;
import com.landalia.mobile.tool_id_new.common.persistence.activity.DataRepository;
import com.landalia.mobile.tool_id_new.common.contact.repository.ContactRealmRepository;
import com.landalia.mobile.tool_id_new.common.contact.repository2.ContactDataSource;
import com.landalia.mobile.tool_id_new.common.contact.repository2.ContactRepository;
import com.landalia.mobile.tool_id_new.common.locale.LanguageProvider;
import com.landalia.mobile.tool_id_new.common.locale.LanguageRepository;
import com.landalia.mobile.tool_id_new.common.pickup.PickupRepository;
import com.landalia.mobile.tool_id_new.common.pickup.impl.PickupRepositoryImpl;
import com.landalia.mobile.tool_id_new.common.data.product.BusinessCardRepository;
import com.landalia.mobile.tool_id_new.common.data.product.AuthRepository;
import com.landalia.mobile.tool_id_new.common.data.repository.RealmProductRepository;
import com.landalia.mobile.tool_id_new.common.product.repository.ProductRepository;
import com.landalia.mobile.tool_id_new.common.queue.QueueApi;
import com.landalia.mobile.tool_id_new.common.queue.QueueService;
import com.landalia.mobile.tool_id_new.common.queue.QueueServiceImpl;
import com.landalia.mobile.tool_id_new.common.repairhistory.RepairHistoryController;
import com.landalia.mobile.tool_id_new.common.repairhistory.RepairHistoryStore;
import com.landalia.mobile.tool_id_new.common.repair.cache.RepairOrderCache;
import com.landalia.mobile.tool_id_new.common.repair.remote.RepairOrderApi;
import com.landalia.mobile.tool_id_new.common.repair.remote.RepairOrderRepository;
import com.landalia.mobile.tool_id_new.common.remote.servicerequest.ServiceRequestStore;
import com.landalia.mobile.tool_id_new.common.remote.servicerequest.ServiceRequestSubmitter;
import com.landalia.mobile.tool_id_new.common.remote.servicerequest.store.ServiceRequestStoreImpl;
import com.landalia.mobile.tool_id_new.common.remote.servicerequest.submit.ServiceRequestSubmitterImpl;
import com.landalia.mobile.tool_id_new.common.repository.cache.CachedDataSource;
import com.landalia.mobile.tool_id_new.common.repository.cache.DataSource;
import com.landalia.mobile.tool_id_new.common.snapshot.cache.ToolSnapshotLocalDataSource;
import com.landalia.mobile.tool_id_new.common.snapshot.remote.ToolSnapshotApi;
import com.landalia.mobile.tool_id_new.common.snapshot.remote.ToolSnapshotRemoteDataSource;
import com.landalia.mobile.tool_id_new.common.toolrepo.BusinessCardSource;
import com.landalia.mobile.tool_id_new.common.toolrepo.ToolRepository;
import com.landalia.mobile.tool_id_new.common.toolrepo.impl.ToolRepositoryImpl;
import com.landalia.mobile.tool_id_new.common.remote.toolinfo.ToolInfoFetcher;
import com.landalia.mobile.tool_id_new.common.datasource.CompositeToolDataSource;
import com.landalia.mobile.tool_id_new.common.datasource.ToolDataSource;
import com.landalia.mobile.tool_id_new.common.product.cache.CachedProductRepository;
import com.landalia.mobile.tool_id_new.common.product.remote.ProductApi;
import com.landalia.mobile.tool_id_new.common.product.remote.RemoteProductRepository;
import com.landalia.mobile.tool_id_new.common.troubleshoot.data.TroubleshootingRepository;
import com.landalia.mobile.tool_id_new.common.troubleshoot.data.TroubleshootingRepositoryImpl;
import com.landalia.mobile.tool_id_new.common.troubleshoot.data.local.TroubleshootingRealmDataSource;
import com.landalia.mobile.tool_id_new.common.troubleshoot.data.local.TroubleshootingStatusFactory;
import com.landalia.mobile.tool_id_new.common.troubleshooting.mapper.ResponseMapper;
import com.landalia.mobile.tool_id_new.common.troubleshooting.mapper.TroubleshootingApi;
import com.landalia.mobile.tool_id_new.common.util.ConfigHolder;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.common.export.ExporterFactory;
import com.landalia.mobile.tool_id_new.feature.logsync.CapabilityApi;
import com.landalia.mobile.tool_id_new.feature.logsync.MaterialApi;
import com.landalia.mobile.tool_id_new.feature.logsync.SensorApi;
import com.landalia.mobile.tool_id_new.feature.sensor.impl.CapabilityRepositoryImpl;
import com.landalia.mobile.tool_id_new.feature.sensor.impl.LogbookSourceImpl;
import com.landalia.mobile.tool_id_new.feature.sensor.impl.SensorTypeResolverImpl;
import com.landalia.mobile.tool_id_new.feature.maintenance.data.PropSetListSource;
import com.landalia.mobile.tool_id_new.feature.gson.ToolIotApi;
import com.landalia.mobile.tool_id_new.feature.gson.ToolIotRemoteDataSource;
import com.landalia.mobile.tool_id_new.feature.gson.ToolIotRepository;
import com.landalia.mobile.tool_id_new.module.businesscard.remote.ContactService;
import com.landalia.mobile.tool_id_new.module.businesscard.remote.ProductService;
import com.landalia.mobile.tool_id_new.module.businesscard.remote.RepairOrderService;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.module.servicerequest.network.RepairOrderEmailApi;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.export.ExportFormatter;

import io.realm.Realm;

public class ProvidersModule {
    private final Context context;

    public ProvidersModule(Context context) {
        this.context = context;
    }

    /**
     * Takes nothing, so each call returns an unrelated ExporterFactory.
     */
    ExporterFactory provideAnalyticsTracker() {
        return new ExporterFactory();
    }

    ExportFormatter provideUsageHistoryStore(Context context) {
        return new ExportFormatter(context);
    }

    /**
     * Returns a LanguageRepository typed as UserRepository. provideSessionRepository builds a
     * second, separate LanguageRepository from the same arguments, so the two bindings are
     * distinct objects.
     */
    UserRepository provideLoginSession(Context context, Realm realm) {
        return new LanguageRepository(context, realm);
    }

    LanguageProvider provideSessionRepository(Context context, Realm realm) {
        return new LanguageRepository(context, realm);
    }

    /**
     * Remote product repository; provideSyncCoordinator pairs it with the Realm-backed
     * RealmProductRepository from provideSyncRepository.
     */
    ProductRepository provideProductRepository(
            ProductService productService,
            UserRepository userRepository,
            LanguageProvider languageProvider,
            AuthService authService) {
        return new ProductRepository(productService, userRepository,
                languageProvider, authService);
    }

    /**
     * Realm-backed counterpart of provideProductRepository; unlike the remote one, it takes no
     * AuthService.
     */
    RealmProductRepository provideSyncRepository(
            Realm realm,
            UserRepository userRepository,
            LanguageProvider languageProvider) {
        return new RealmProductRepository(realm, userRepository,
                languageProvider);
    }

    /**
     * AuthRepository takes the remote ProductRepository first and the Realm-backed
     * RealmProductRepository second.
     */
    BusinessCardRepository provideSyncCoordinator(
            ProductRepository productRepository,
            RealmProductRepository realmProductRepository) {
        return new AuthRepository(productRepository,
                realmProductRepository);
    }

    ToolRepository provideBusinessCardStore(Realm realm, AuthService authService) {
        return new ToolRepositoryImpl(realm, authService);
    }

    BusinessCardSource provideBusinessCardSyncService(
            RepairOrderService repairOrderService,
            AuthService authService,
            UserRepository userRepository) {
        return new ToolInfoFetcher(repairOrderService,
                authService, userRepository);
    }

    /**
     * Combines two different classes both named AddressRepository. The first is the Realm-backed
     * one from common.address.realm, made by provideSettingsLocalSource. The second is the
     * server-side one from common.address.repository, made by provideSettingsStore. The result is
     * a third AddressRepository, from common.persistence.address, returned as AddressDataSource.
     */
    AddressDataSource provideSettingsRepository(
            com.landalia.mobile.tool_id_new.common.address.realm.AddressRepository addressLocalSource,
            com.landalia.mobile.tool_id_new.common.address.repository.AddressRepository serverAddressRepository,
            SharedPreferences sharedPreferences, AuthService authService, ConfigHolder configHolder) {
        return new AddressRepository(
                addressLocalSource, serverAddressRepository,
                sharedPreferences, authService, configHolder);
    }

    /**
     * Realm-backed address store; the fully qualified name keeps it apart from the imported
     * persistence AddressRepository.
     */
    com.landalia.mobile.tool_id_new.common.address.realm.AddressRepository provideSettingsLocalSource(Context context, Realm realm, AuthService authService) {
        return new com.landalia.mobile.tool_id_new.common.address.realm.AddressRepository(
                context, realm, authService);
    }

    /**
     * QueueServiceImpl over the QueueApi; both provideSettingsStore and provideAuthService take a
     * QueueService.
     */
    QueueService provideQueueService(QueueApi queueApi) {
        return new QueueServiceImpl(queueApi);
    }

    /**
     * The AddressSelection built here is the last argument that provideSettingsStore expects.
     */
    AddressSelection provideAuthStore(Realm realm, AuthService authService) {
        return new AddressSelection(
                realm, authService);
    }

    /**
     * Both UserRepository arguments have the same type, so only position tells them apart:
     * loginRepository goes third and userRepository fourth into the constructor. Swapping them at
     * a call site still compiles.
     */
    com.landalia.mobile.tool_id_new.common.address.repository.AddressRepository provideSettingsStore(
            Context context, AuthService authService,
            UserRepository loginRepository, UserRepository userRepository,
            QueueService queueService, AddressApi addressApi, AddressSelection addressSelection) {
        return new com.landalia.mobile.tool_id_new.common.address.repository.AddressRepository(
                context, authService, loginRepository,
                userRepository, queueService, addressApi,
                addressSelection);
    }

    /**
     * The ContactDataSource comes from provideAuthService and the ContactRealmRepository from
     * provideAuthLocalSource. The argument order matches the parameter list.
     */
    com.landalia.mobile.tool_id_new.common.contacts.repository.ContactRepository provideAuthSettings(
            ContactDataSource contactDataSource,
            ContactRealmRepository contactCache, AuthService authService,
            SharedPreferences sharedPreferences, ConfigHolder configHolder) {
        return new ContactRepositoryImpl(
                contactDataSource, contactCache, authService,
                sharedPreferences, configHolder);
    }

    /**
     * The argument order changes on the way through: this method takes authService fourth, but the
     * constructor gets it second, ahead of the two UserRepository values. userRepository precedes
     * sessionRepository in both lists, and since they share a type, swapping them would compile
     * silently.
     */
    ContactDataSource provideAuthService(
            ContactService contactService,
            UserRepository userRepository,
            UserRepository sessionRepository,
            AuthService authService,
            QueueService queueService) {
        return new ContactRepository(contactService, authService,
                userRepository, sessionRepository, queueService);
    }

    /**
     * Realm-backed contact cache; provideAuthSettings takes it as contactCache beside the remote
     * source.
     */
    ContactRealmRepository provideAuthLocalSource(Context context, Realm realm, AuthService authService) {
        return new ContactRealmRepository(
                context, realm, authService);
    }

    PickupRepository provideLicenseStore(Realm realm, AuthService authService) {
        return new PickupRepositoryImpl(
                realm, authService);
    }

    /**
     * RepairHistoryController takes the Realm RepairOrderCache first and the remote
     * RepairOrderRepository second.
     */
    RepairHistoryStore provideRepairHistoryStore(
            RepairOrderCache repairOrderCache,
            RepairOrderRepository repairOrderRepository) {
        return new RepairHistoryController(
                repairOrderCache, repairOrderRepository);
    }

    /**
     * Realm cache for repair orders, the first argument that provideRepairHistoryStore expects.
     */
    RepairOrderCache provideDataCache(Realm realm, AuthService authService) {
        return new RepairOrderCache(realm, authService);
    }

    /**
     * Remote half of the pair that provideRepairHistoryStore joins; the UserRepository comes last.
     */
    RepairOrderRepository provideRepairOrderRepository(
            RepairOrderApi repairOrderApi,
            AuthService authService,
            UserRepository userRepository) {
        return new RepairOrderRepository(
                repairOrderApi, authService,
                userRepository);
    }

    /**
     * Uses the RepairOrderEmailApi rather than RepairOrderApi, and adds only the AuthService.
     */
    ServiceRequestSubmitter provideServiceRequestSubmitter(
            RepairOrderEmailApi repairOrderEmailApi, AuthService authService) {
        return new ServiceRequestSubmitterImpl(
                repairOrderEmailApi, authService);
    }

    /**
     * Remote half of the snapshot pair that provideNotificationService wraps; here the AuthService
     * comes before the API.
     */
    ToolSnapshotRemoteDataSource provideMergedLicenseRepository(
            AuthService authService, ToolSnapshotApi toolSnapshotApi) {
        return new ToolSnapshotRemoteDataSource(
                authService, toolSnapshotApi);
    }

    ToolSnapshotLocalDataSource provideNotificationStore(Realm realm, AuthService authService) {
        return new ToolSnapshotLocalDataSource(
                realm, authService);
    }

    /**
     * CachedDataSource takes the remote ToolSnapshotRemoteDataSource first and the Realm-backed
     * ToolSnapshotLocalDataSource second. The two parameter types differ, so callers of this
     * method cannot swap them without a compile error.
     */
    DataSource provideNotificationService(
            ToolSnapshotRemoteDataSource notificationRemoteSource,
            ToolSnapshotLocalDataSource notificationLocalSource) {
        return new CachedDataSource(
                notificationRemoteSource, notificationLocalSource);
    }

    /**
     * Remote half of the product pair that provideCompositeService joins, built from ProductApi;
     * provideCompositeStore builds the Realm-backed half.
     */
    RemoteProductRepository provideCompositeRepository(
            ProductApi productApi,
            UserRepository userRepository,
            LanguageProvider languageProvider,
            AuthService authService) {
        return new RemoteProductRepository(
                productApi, userRepository,
                languageProvider, authService);
    }

    /**
     * Realm-backed half, built like provideSyncRepository from Realm, UserRepository and
     * LanguageProvider.
     */
    CachedProductRepository provideCompositeStore(
            Realm realm,
            UserRepository userRepository,
            LanguageProvider languageProvider) {
        return new CachedProductRepository(
                realm, userRepository,
                languageProvider);
    }

    /**
     * CompositeToolDataSource receives the remote repository first and the cached one second.
     */
    ToolDataSource provideCompositeService(
            RemoteProductRepository remoteRepository,
            CachedProductRepository cachedRepository) {
        return new CompositeToolDataSource(
                remoteRepository, cachedRepository);
    }

    /**
     * Passes localRepository first and remoteRepository second to TroubleshootingRepositoryImpl.
     * provideLicenseRepository builds a Realm-backed TroubleshootingRepository and
     * provideLicenseSync a remote one, and because they share a type the compiler cannot tell them
     * apart.
     */
    TroubleshootingRepository provideTroubleshootingRepository(
            TroubleshootingRepository localRepository,
            TroubleshootingRepository remoteRepository) {
        return new TroubleshootingRepositoryImpl(
                localRepository, remoteRepository);
    }

    /**
     * Needs only the Context; what it builds is the last argument of provideLicenseRepository.
     */
    TroubleshootingStatusFactory provideLicenseLocalStoreFactory(Context context) {
        return new TroubleshootingStatusFactory(context);
    }

    /**
     * Combines Realm, AuthService, a MaterialCatalog and the status factory from
     * provideLicenseLocalStoreFactory into the local troubleshooting source.
     */
    TroubleshootingRepository provideLicenseRepository(
            Realm realm,
            AuthService authService,
            MaterialCatalog materialCatalog,
            TroubleshootingStatusFactory troubleshootingStatusFactory) {
        return new TroubleshootingRealmDataSource(
                realm,
                authService, materialCatalog, troubleshootingStatusFactory);
    }

    /**
     * Returns the class named TroubleshootingRepository from the troubleshooting.mapper package,
     * not the imported data interface. It is written fully qualified because the imported
     * interface already takes the simple name.
     */
    TroubleshootingRepository provideLicenseSync(
            AuthService authService,
            TroubleshootingApi troubleshootingApi,
            ResponseMapper responseMapper) {
        return new com.landalia.mobile.tool_id_new.common.troubleshooting.mapper.TroubleshootingRepository(
                authService, troubleshootingApi,
                responseMapper);
    }

    /**
     * Mapper for provideLicenseSync; it needs no collaborators.
     */
    ResponseMapper provideLicenseSyncState() {
        return new ResponseMapper();
    }

    /**
     * Returns the DataSource from common.persistence.activity, a different type from the cache
     * DataSource that provideNotificationService returns. DataRepository gets the Realm
     * ActivityRepository first and the RemoteActivityRepository second.
     */
    com.landalia.mobile.tool_id_new.common.persistence.activity.DataSource provideDataRepository(
            ActivityRepository progressRealmRepository,
            RemoteActivityRepository progressRepository) {
        return new DataRepository(
                progressRealmRepository, progressRepository);
    }

    /**
     * Realm-backed half of the activity pair that provideDataRepository joins.
     */
    ActivityRepository provideProgressStore(Realm realm, AuthService authService) {
        return new ActivityRepository(
                realm, authService);
    }

    /**
     * Like provideLicenseRepository, this needs a MaterialCatalog in addition to the AuthService
     * and the API.
     */
    RemoteActivityRepository provideProgressSync(
            AuthService authService,
            ActivityApi progressApi,
            MaterialCatalog materialCatalog) {
        return new RemoteActivityRepository(
                authService, progressApi, materialCatalog);
    }

    /**
     * ServiceRequestStoreImpl takes the ToolIdWhitelist last, after the Realm instance and
     * AuthService.
     */
    ServiceRequestStore provideProgressRepository(
            Realm realm, AuthService authService,
            ToolIdWhitelist toolIdWhitelist) {
        return new ServiceRequestStoreImpl(
                realm, authService, toolIdWhitelist);
    }

    /**
     * Takes no arguments, so each call yields an independent CapabilityRepositoryImpl.
     */
    CapabilityApi provideFeatureCache() {
        return new CapabilityRepositoryImpl();
    }

    /**
     * Returns a SensorTypeResolverImpl as MaterialApi, built around the MaterialCatalog alone.
     */
    MaterialApi provideAccountAuthenticator(MaterialCatalog materialCatalog) {
        return new SensorTypeResolverImpl(materialCatalog);
    }

    SensorApi provideFeatureStore() {
        return new LogbookSourceImpl();
    }

    /**
     * Called by FeatureServiceFactory; wraps a ToolIotRemoteDataSource, such as one from
     * provideToolIotRemoteDataSource, in a ToolIotRepository.
     */
    PropSetListSource provideFeatureService(ToolIotRemoteDataSource toolIotRemoteDataSource) {
        return new ToolIotRepository(toolIotRemoteDataSource);
    }

    /**
     * Called by FeatureProcessorFactory; AuthService goes first and ToolIotApi second, in both the
     * parameters and the constructor.
     */
    ToolIotRemoteDataSource provideToolIotRemoteDataSource(
            AuthService authService, ToolIotApi toolIotApi) {
        return new ToolIotRemoteDataSource(authService, toolIotApi);
    }
}
