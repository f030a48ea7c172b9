/*
 * Supplies a PickupRepository to the Dagger graph by calling ProvidersModule.provideLicenseStore
 * with a Realm and an AuthService. The instance path runs from get to createInstance to the static
 * createWithProviders, which resolves the Realm provider before the AuthService provider and
 * passes both to provideNonNull. create and the constructor only store the module and providers,
 * so no provider is touched until get.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.pickup.PickupRepository;
import io.realm.Realm;
import javax.inject.Provider;

/**
 * Creates a PickupRepository from the Realm value and an AuthService via provideLicenseStore.
 */
public final class RealmDataStoreFactory implements Factory<PickupRepository> {
    private final ProvidersModule module;

    private final Provider<Realm> realm;

    private final Provider<AuthService> configStore;

    @Override
    public PickupRepository get() {
        return createInstance();
    }

    public RealmDataStoreFactory(ProvidersModule module, Provider<Realm> realm, Provider<AuthService> configStore) {

        this.module = module;
        this.realm = realm;
        this.configStore = configStore;
    }

    public PickupRepository createInstance() {
        return createWithProviders(this.module, realm, configStore);
    }

    public static PickupRepository createWithProviders(
            ProvidersModule module, Provider<Realm> realm, Provider<AuthService> configStore) {

        // A new Realm value and AuthService are fetched on every build. This class never reuses a
        // PickupRepository.
        return provideNonNull(module, realm.get(), configStore.get());
    }

    /**
     * Static entry used to wire this factory. It performs no lookups, so a failing provider only
     * surfaces on the first get.
     */
    public static RealmDataStoreFactory create(ProvidersModule module, Provider<Realm> realm, Provider<AuthService> configStore) {

        return new RealmDataStoreFactory(module,realm, configStore);
    }
    
    public static PickupRepository provideNonNull(ProvidersModule instance, Realm realm, AuthService configStore) {
        // A null from provideLicenseStore is turned into a NullPointerException with this message,
        // so get never returns null.
        return Preconditions.checkNotNull(instance.provideLicenseStore(realm, configStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
