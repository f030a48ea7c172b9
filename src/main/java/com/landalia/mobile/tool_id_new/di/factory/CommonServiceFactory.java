/*
 * Supplies a ToolDetailSource by passing five dependencies, each fetched from its own
 * javax.inject.Provider, to ComponentProviders.provideSyncManager. get() hands the stored
 * providers to the static provideInstance, which resolves them and calls the static
 * proxyProvideSyncManager, where the module method runs and a null result is rejected. Nothing is
 * cached, so each get() calls provideSyncManager again.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.contact.repository3.ContactRepository;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.pickup.PickupRepository;
import com.landalia.mobile.tool_id_new.common.remote.sync.ToolDetailSource;
import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.common.repository.AddressRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonServiceFactory implements Factory<ToolDetailSource> {
    /**
     * Module whose provideSyncManager builds the result; it is kept for the life of this factory
     * and is not checked for null here.
     */
    private final ComponentProviders module;

    private final javax.inject.Provider<PickupRepository> pickupRepositoryProvider;

    private final javax.inject.Provider<RepairReturnSource> repairReturnSourceProvider;

    private final javax.inject.Provider<ContactRepository> contactRepositoryProvider;

    private final javax.inject.Provider<AddressRepository> addressRepositoryProvider;

    private final javax.inject.Provider<LoginContract> loginContractProvider;

    /**
     * Stores the module and the five providers as given without resolving them, so no dependency
     * is fetched until get() is called.
     */
    public CommonServiceFactory(ComponentProviders module, javax.inject.Provider<PickupRepository> pickupRepositoryProvider, javax.inject.Provider<RepairReturnSource> repairReturnSourceProvider, javax.inject.Provider<ContactRepository> contactRepositoryProvider, javax.inject.Provider<AddressRepository> addressRepositoryProvider, javax.inject.Provider<LoginContract> loginContractProvider) {
        this.module = module;
        this.pickupRepositoryProvider = pickupRepositoryProvider;
        this.repairReturnSourceProvider = repairReturnSourceProvider;
        this.contactRepositoryProvider = contactRepositoryProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.loginContractProvider = loginContractProvider;
    }

    @Override
    public ToolDetailSource get() {
        return provideInstance(module, pickupRepositoryProvider, repairReturnSourceProvider, contactRepositoryProvider, addressRepositoryProvider, loginContractProvider);
    }

    /**
     * Resolves the providers left to right, from the PickupRepository one to the LoginContract
     * one, because Java evaluates arguments in order. If one get() throws, the later providers are
     * not asked and provideSyncManager does not run. The parameter names differ from the field
     * names, but the types fix which provider goes where.
     */
    public static ToolDetailSource provideInstance(ComponentProviders module, javax.inject.Provider<PickupRepository> commonProvider, javax.inject.Provider<RepairReturnSource> tagProvider, javax.inject.Provider<ContactRepository> storageProvider, javax.inject.Provider<AddressRepository> networkProvider, javax.inject.Provider<LoginContract> sessionProvider) {
        return proxyProvideSyncManager(module, commonProvider.get(), tagProvider.get(), storageProvider.get(), networkProvider.get(), sessionProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the same six arguments in the same order.
     */
    public static CommonServiceFactory create(ComponentProviders module, javax.inject.Provider<PickupRepository> commonProvider, javax.inject.Provider<RepairReturnSource> tagProvider, javax.inject.Provider<ContactRepository> storageProvider, javax.inject.Provider<AddressRepository> networkProvider, javax.inject.Provider<LoginContract> sessionProvider) {
        return new CommonServiceFactory(module, commonProvider, tagProvider, storageProvider, networkProvider, sessionProvider);
    }

    /**
     * checkNotNull throws a NullPointerException with the given message when provideSyncManager
     * returns null, so a caller of get() never receives null.
     */
    public static ToolDetailSource proxyProvideSyncManager(ComponentProviders instance, PickupRepository common, RepairReturnSource tag, ContactRepository storage, AddressRepository network, LoginContract session) {
        return Preconditions.checkNotNull(instance.provideSyncManager(common, tag, storage, network, session), "Cannot return null from a non-@Nullable @Provides method");
    }
}
