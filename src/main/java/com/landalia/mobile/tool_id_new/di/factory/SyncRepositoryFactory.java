/*
 * Supplies a ServiceRequestStore to the Dagger graph. get delegates to createInstance, which
 * passes the stored module and three providers to the static createWithProviders. That method
 * resolves each provider and hands the values to provideNonNull, which calls the module and
 * null-checks its result. The constructor and create only keep references, so dependency lookups
 * happen lazily on each get, and each get yields whatever the module method returns for that call.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.landalia.mobile.tool_id_new.common.i.reminder.ToolIdWhitelist;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.remote.servicerequest.ServiceRequestStore;
import io.realm.Realm;
import javax.inject.Provider;

/**
 * Builds a ServiceRequestStore from Realm, an AuthService and a ToolIdWhitelist through
 * provideProgressRepository.
 */
public final class SyncRepositoryFactory implements Factory<ServiceRequestStore> {
    private final ProvidersModule module;

    private final Provider<Realm> realm;

    private final Provider<AuthService> configStore;

    /**
     * Provider of the ToolIdWhitelist passed as the third module argument; it is resolved last.
     */
    private final Provider<ToolIdWhitelist> networkMonitor;

    @Override
    public ServiceRequestStore get() {
        return createInstance();
    }

    /**
     * The module and providers are stored as given. None is checked for null here, so a null
     * provider only fails when get dereferences it.
     */
    public SyncRepositoryFactory(ProvidersModule module, Provider<Realm> realm, Provider<AuthService> configStore, Provider<ToolIdWhitelist> networkMonitor) {

        this.module = module;
        this.realm = realm;
        this.configStore = configStore;
        this.networkMonitor = networkMonitor;
    }

    public ServiceRequestStore createInstance() {
        return createWithProviders(this.module, realm, configStore, networkMonitor);
    }

    public static ServiceRequestStore createWithProviders(
            ProvidersModule module, Provider<Realm> realm, Provider<AuthService> configStore, Provider<ToolIdWhitelist> networkMonitor) {

        // Providers are resolved left to right: Realm, then AuthService, then ToolIdWhitelist. An
        // exception from one skips the rest.
        return provideNonNull(module, realm.get(), configStore.get(), networkMonitor.get());
    }

    public static SyncRepositoryFactory create(ProvidersModule module, Provider<Realm> realm, Provider<AuthService> configStore, Provider<ToolIdWhitelist> networkMonitor) {

        return new SyncRepositoryFactory(module,realm, configStore, networkMonitor);
    }
    
    public static ServiceRequestStore provideNonNull(ProvidersModule instance, Realm realm, AuthService configStore, ToolIdWhitelist networkMonitor) {
        // checkNotNull throws NullPointerException with this message if provideProgressRepository
        // yields null.
        return Preconditions.checkNotNull(instance.provideProgressRepository(realm, configStore, networkMonitor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
