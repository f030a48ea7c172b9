package com.landalia.mobile.tool_id_new.di.factory;

import a.a.b_2;
import a.a.d_2;
import com.landalia.mobile.tool_id_new.common.i.reminder.ToolIdWhitelist;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.remote.servicerequest.ServiceRequestStore;
import io.realm.x;
import javax.a.a_2;

/**
 * Builds a ServiceRequestStore from x, an AuthService and a ToolIdWhitelist through
 * provideProgressRepository.
 */
public final class SyncRepositoryFactory implements b_2<ServiceRequestStore> {
    private final AppModule module;

    private final a_2<x> realm;

    private final a_2<AuthService> configStore;

    private final a_2<ToolIdWhitelist> networkMonitor;

    @Override
    public Object b() {
        return createInstance();
    }

    /**
     * The ToolIdWhitelist provider is stored as networkMonitor. Wiring depends on type and
     * position, not on the field name.
     */
    public SyncRepositoryFactory(AppModule module, a_2<x> realm, a_2<AuthService> configStore, a_2<ToolIdWhitelist> networkMonitor) {

        this.module = module;
        this.realm = realm;
        this.configStore = configStore;
        this.networkMonitor = networkMonitor;
    }

    public ServiceRequestStore createInstance() {
        return createWithProviders(this.module, realm, configStore, networkMonitor);
    }

    public static ServiceRequestStore createWithProviders(
            AppModule module, a_2<x> realm, a_2<AuthService> configStore, a_2<ToolIdWhitelist> networkMonitor) {

        // Providers are resolved left to right: x, then AuthService, then ToolIdWhitelist. An
        // exception from one skips the rest.
        return provideNonNull(module, realm.b(), configStore.b(), networkMonitor.b());
    }

    public static SyncRepositoryFactory create(AppModule module, a_2<x> realm, a_2<AuthService> configStore, a_2<ToolIdWhitelist> networkMonitor) {

        return new SyncRepositoryFactory(module,realm, configStore, networkMonitor);
    }
    
    public static ServiceRequestStore provideNonNull(AppModule instance, x realm, AuthService configStore, ToolIdWhitelist networkMonitor) {
        // A null from provideProgressRepository violates the contract in the message.
        return d_2.a(instance.provideProgressRepository(realm, configStore, networkMonitor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
