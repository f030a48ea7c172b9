/*
 * Builds a BusinessCardSource for the Dagger graph by fetching a RepairOrderService, an
 * AuthService and a UserRepository from their providers and passing them to
 * ProvidersModule.provideBusinessCardSyncService. get delegates to createInstance, which hands the
 * stored module and providers to the static createWithProviders. That method resolves each
 * provider and calls provideNonNull. No result is stored, so each get runs the module method again
 * with freshly fetched dependencies.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.toolrepo.BusinessCardSource;
import com.landalia.mobile.tool_id_new.module.businesscard.remote.RepairOrderService;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import javax.inject.Provider;

public final class ExportFormatterFactory implements Factory<BusinessCardSource> {
    private final ProvidersModule module;

    private final Provider<RepairOrderService> businessCardRepository;

    private final Provider<AuthService> configStore;

    private final Provider<UserRepository> loginManager;

    @Override
    public BusinessCardSource get() {
        return createInstance();
    }

    public ExportFormatterFactory(ProvidersModule module, Provider<RepairOrderService> businessCardRepository, Provider<AuthService> configStore, Provider<UserRepository> loginManager) {

        this.module = module;
        this.businessCardRepository = businessCardRepository;
        this.configStore = configStore;
        this.loginManager = loginManager;
    }

    public BusinessCardSource createInstance() {
        return createWithProviders(this.module, businessCardRepository, configStore, loginManager);
    }

    public static BusinessCardSource createWithProviders(
            ProvidersModule module, Provider<RepairOrderService> businessCardRepository, Provider<AuthService> configStore, Provider<UserRepository> loginManager) {

        // Arguments are evaluated left to right, so the RepairOrderService provider runs first. An
        // exception from it skips the AuthService and UserRepository lookups.
        return provideNonNull(module, businessCardRepository.get(), configStore.get(), loginManager.get());
    }

    public static ExportFormatterFactory create(ProvidersModule module, Provider<RepairOrderService> businessCardRepository, Provider<AuthService> configStore, Provider<UserRepository> loginManager) {

        return new ExportFormatterFactory(module,businessCardRepository, configStore, loginManager);
    }
    
    public static BusinessCardSource provideNonNull(ProvidersModule instance, RepairOrderService businessCardRepository, AuthService configStore, UserRepository loginManager) {
        // A null result from provideBusinessCardSyncService triggers a NullPointerException
        // carrying this message rather than yielding a null BusinessCardSource.
        return Preconditions.checkNotNull(instance.provideBusinessCardSyncService(businessCardRepository, configStore, loginManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
