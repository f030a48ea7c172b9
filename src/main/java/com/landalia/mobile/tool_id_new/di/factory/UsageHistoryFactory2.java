/*
 * Produces an ExportFormatter from an Android Context by delegating to
 * ProvidersModule.provideUsageHistoryStore and rejecting a null result with NullPointerException.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;

import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.export.ExportFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies an ExportFormatter built by ProvidersModule.provideUsageHistoryStore. The Context provider is
 * read on every get() call, and nothing is cached here.
 */
public final class UsageHistoryFactory2 implements Factory<ExportFormatter> {
    private final ProvidersModule module;

    /**
     * Source of the Context passed to provideUsageHistoryStore; the factory keeps no Context of
     * its own.
     */
    private final Provider<Context> contextProvider;

    public UsageHistoryFactory2(ProvidersModule module, Provider<Context> contextProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ExportFormatter get() {
        return provideUsageHistory(module, contextProvider);
    }

    public static ExportFormatter provideUsageHistory(ProvidersModule instance, Provider<Context> contextProvider) {
        // Resolves the Context at call time, so each formatter is built with whatever Context the
        // provider returns at that moment.
        return proxyProvideUsageHistory(instance, contextProvider.get());
    }

    public static UsageHistoryFactory2 create(ProvidersModule module, Provider<Context> contextProvider) {
        // Static counterpart of the constructor, taking the same module and provider.
        return new UsageHistoryFactory2(module, contextProvider);
    }

    public static ExportFormatter proxyProvideUsageHistory(ProvidersModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideUsageHistoryStore(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
