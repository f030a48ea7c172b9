/*
 * Supplies a ToolRepository to the Dagger graph. get goes through createInstance and the static
 * createWithProviders, which pulls a Realm and then an AuthService from their providers and passes
 * both to provideNonNull. The module method is invoked anew on every get, since nothing here
 * caches the result.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.toolrepo.ToolRepository;
import io.realm.Realm;
import javax.inject.Provider;

/**
 * Creates a ToolRepository from Realm and an AuthService via provideBusinessCardStore.
 */
public final class ImportRepositoryFactory implements Factory<ToolRepository> {
    private final ProvidersModule module;

    /**
     * Provider for the Realm argument; get is called on it once per built ToolRepository.
     */
    private final Provider<Realm> realm;

    private final Provider<AuthService> configStore;

    @Override
    public ToolRepository get() {
        return createInstance();
    }

    public ImportRepositoryFactory(ProvidersModule module, Provider<Realm> realm, Provider<AuthService> configStore) {

        this.module = module;
        this.realm = realm;
        this.configStore = configStore;
    }

    public ToolRepository createInstance() {
        return createWithProviders(this.module, realm, configStore);
    }

    public static ToolRepository createWithProviders(
            ProvidersModule module, Provider<Realm> realm, Provider<AuthService> configStore) {

        return provideNonNull(module, realm.get(), configStore.get());
    }

    public static ImportRepositoryFactory create(ProvidersModule module, Provider<Realm> realm, Provider<AuthService> configStore) {

        return new ImportRepositoryFactory(module,realm, configStore);
    }
    
    public static ToolRepository provideNonNull(ProvidersModule instance, Realm realm, AuthService configStore) {
        // checkNotNull makes a null from provideBusinessCardStore fail with NullPointerException
        // and this message.
        return Preconditions.checkNotNull(instance.provideBusinessCardStore(realm, configStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
