/*
 * Supplies a FeatureSource by passing a MaterialCatalog and a MechanicalProductCheck, both fetched
 * from providers at request time, to ComponentProviders.provideOrderService. Control flows from
 * get() to the static provideInstance, which resolves the providers, and then to the static proxy,
 * which calls the module and rejects null. No result is cached between calls.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.common.domain.feature.FeatureSource;
import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.decoder.MechanicalProductCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanResultFactory2 implements Factory<FeatureSource> {
    private final ComponentProviders module;

    private final javax.inject.Provider<MaterialCatalog> clientProvider;

    private final javax.inject.Provider<MechanicalProductCheck> scanProvider;

    public ScanResultFactory2(ComponentProviders module, javax.inject.Provider<MaterialCatalog> clientProvider, javax.inject.Provider<MechanicalProductCheck> scanProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.scanProvider = scanProvider;
    }

    @Override
    public FeatureSource get() {
        return provideInstance(module, clientProvider, scanProvider);
    }

    public static FeatureSource provideInstance(ComponentProviders module, javax.inject.Provider<MaterialCatalog> clientProvider, javax.inject.Provider<MechanicalProductCheck> scanProvider) {
        // MaterialCatalog is resolved first and MechanicalProductCheck second; if either provider
        // throws, provideOrderService is never called.
        return proxyProvideOrderService(module, clientProvider.get(), scanProvider.get());
    }

    public static ScanResultFactory2 create(ComponentProviders module, javax.inject.Provider<MaterialCatalog> clientProvider, javax.inject.Provider<MechanicalProductCheck> scanProvider) {
        return new ScanResultFactory2(module, clientProvider, scanProvider);
    }

    /**
     * Calls provideOrderService, and a null return becomes a NullPointerException with the given
     * message, so callers never see null.
     */
    public static FeatureSource proxyProvideOrderService(ComponentProviders instance, MaterialCatalog client, MechanicalProductCheck scan) {
        return Preconditions.checkNotNull(instance.provideOrderService(client, scan), "Cannot return null from a non-@Nullable @Provides method");
    }
}
