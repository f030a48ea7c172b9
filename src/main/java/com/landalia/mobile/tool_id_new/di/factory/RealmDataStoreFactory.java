package com.landalia.mobile.tool_id_new.di.factory;

import a.a.b_2;
import a.a.d_2;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.pickup.PickupRepository;
import io.realm.x;
import javax.a.a_2;

/**
 * Creates a PickupRepository from the x value and an AuthService via provideLicenseStore.
 */
public final class RealmDataStoreFactory implements b_2<PickupRepository> {
    private final AppModule module;

    private final a_2<x> realm;

    private final a_2<AuthService> configStore;

    @Override
    public Object b() {
        return createInstance();
    }

    public RealmDataStoreFactory(AppModule module, a_2<x> realm, a_2<AuthService> configStore) {

        this.module = module;
        this.realm = realm;
        this.configStore = configStore;
    }

    public PickupRepository createInstance() {
        return createWithProviders(this.module, realm, configStore);
    }

    public static PickupRepository createWithProviders(
            AppModule module, a_2<x> realm, a_2<AuthService> configStore) {

        // A new x value and AuthService are fetched on every build. This class never reuses a
        // PickupRepository.
        return provideNonNull(module, realm.b(), configStore.b());
    }

    public static RealmDataStoreFactory create(AppModule module, a_2<x> realm, a_2<AuthService> configStore) {

        return new RealmDataStoreFactory(module,realm, configStore);
    }
    
    public static PickupRepository provideNonNull(AppModule instance, x realm, AuthService configStore) {
        // provideLicenseStore must never yield null here.
        return d_2.a(instance.provideLicenseStore(realm, configStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
