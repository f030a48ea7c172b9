package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.storage.model.ActivityRepository;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

/**
 * Supplies an ActivityRepository built by ProvidersModule.provideProgressStore. Both providers are read
 * on each get(), so every call builds a new repository.
 */
public final class RealmRepositoryFactory implements Factory<ActivityRepository> {
    private final ProvidersModule module;

    private final Provider<Realm> realmProvider;

    private final Provider<AuthService> databaseProvider;

    public RealmRepositoryFactory(ProvidersModule module, Provider<Realm> realmProvider, Provider<AuthService> databaseProvider) {

        this.module = module;
        this.realmProvider = realmProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ActivityRepository get() {
        return provideRealmRepository(module, realmProvider, databaseProvider);
    }

    public static ActivityRepository provideRealmRepository(ProvidersModule instance, Provider<Realm> realmProvider,
                                                            Provider<AuthService> databaseProvider) {
        // Java evaluates arguments left to right, so the Realm provider is asked before the
        // AuthService provider. If the first one throws, the second is never touched.
        return proxyProvideRealmRepository(instance, realmProvider.get(), databaseProvider.get());
    }

    public static RealmRepositoryFactory create(ProvidersModule module, Provider<Realm> realmProvider,
                                               Provider<AuthService> databaseProvider) {
        return new RealmRepositoryFactory(module, realmProvider, databaseProvider);
    }

    public static ActivityRepository proxyProvideRealmRepository(ProvidersModule instance, Realm realm,
                                                                 AuthService authService) {
        // A null from provideProgressStore ends in NullPointerException here rather than being
        // handed on.
        return Preconditions.checkNotNull(instance.provideProgressStore(realm, authService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
