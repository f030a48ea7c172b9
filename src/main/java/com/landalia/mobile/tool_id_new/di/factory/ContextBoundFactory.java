/*
 * Supplies a TroubleshootingStatusFactory by passing a Context, resolved from a provider on every
 * call, to ProvidersModule.provideLicenseLocalStoreFactory. get() goes through provideContextBound
 * and the static provideContextBoundFromProvider to proxyProvideContextBound; no result is cached.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;

import com.landalia.mobile.tool_id_new.common.troubleshoot.data.local.TroubleshootingStatusFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextBoundFactory implements Factory<TroubleshootingStatusFactory> {
    private final ProvidersModule module;
    private final Provider<Context> contextProvider;

    @Override
    public TroubleshootingStatusFactory get() {
        return provideContextBound();
    }

    public ContextBoundFactory(
            final ProvidersModule module,
            final Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public TroubleshootingStatusFactory provideContextBound() {
        return provideContextBoundFromProvider(module, contextProvider);
    }

    public static TroubleshootingStatusFactory provideContextBoundFromProvider(
            final ProvidersModule module,
            final Provider<Context> contextProvider) {
        // The Context is fetched here rather than in the constructor, so each get() sees whatever
        // the provider currently returns.
        return proxyProvideContextBound(module, contextProvider.get());
    }

    public static ContextBoundFactory create(
            final ProvidersModule module,
            final Provider<Context> contextProvider) {
        return new ContextBoundFactory(module, contextProvider);
    }

    /**
     * A null from provideLicenseLocalStoreFactory ends in a NullPointerException with the given
     * message instead of being returned.
     */
    public static TroubleshootingStatusFactory proxyProvideContextBound(final ProvidersModule instance, final Context store) {
        return Preconditions.checkNotNull(instance.provideLicenseLocalStoreFactory(store), "Cannot return null from a non-@Nullable @Provides method");
    }
}
