/*
 * Supplies a ReminderService by resolving a ReminderProviderImpl, a ToolInfoService and a
 * LoginContract from their providers and handing them to
 * ComponentProviders.provideReminderService. get() forwards the stored providers to the static
 * provideInstance, which resolves them in argument order and calls the static proxy, where the
 * module builds the result and null is rejected. Every get() repeats the whole chain.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.i.reminder.ReminderProviderImpl;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.i.reminder.ReminderService;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanSettingsFactory implements Factory<ReminderService> {
    private final ComponentProviders module;

    private final javax.inject.Provider<ReminderProviderImpl> settingsProvider;

    private final javax.inject.Provider<ToolInfoService> localeProvider;

    private final javax.inject.Provider<LoginContract> sessionProvider;

    /**
     * Takes the providers rather than the values, so nothing is built until the first get(), and
     * none of the arguments are checked for null here.
     */
    public ScanSettingsFactory(ComponentProviders module, javax.inject.Provider<ReminderProviderImpl> settingsProvider, javax.inject.Provider<ToolInfoService> localeProvider, javax.inject.Provider<LoginContract> sessionProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.localeProvider = localeProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public ReminderService get() {
        return provideInstance(module, settingsProvider, localeProvider, sessionProvider);
    }

    public static ReminderService provideInstance(ComponentProviders module, javax.inject.Provider<ReminderProviderImpl> settingsProvider, javax.inject.Provider<ToolInfoService> localeProvider, javax.inject.Provider<LoginContract> sessionProvider) {
        // Resolution runs left to right, ReminderProviderImpl, then ToolInfoService, then
        // LoginContract, and a throw in one skips the rest and the module call.
        return proxyProvideSyncCache(module, settingsProvider.get(), localeProvider.get(), sessionProvider.get());
    }

    public static ScanSettingsFactory create(ComponentProviders module, javax.inject.Provider<ReminderProviderImpl> settingsProvider, javax.inject.Provider<ToolInfoService> localeProvider, javax.inject.Provider<LoginContract> sessionProvider) {
        return new ScanSettingsFactory(module, settingsProvider, localeProvider, sessionProvider);
    }

    /**
     * Calls provideReminderService and throws a NullPointerException with the given message if it
     * returns null.
     */
    public static ReminderService proxyProvideSyncCache(ComponentProviders instance, ReminderProviderImpl settings, ToolInfoService locale, LoginContract session) {
        return Preconditions.checkNotNull(instance.provideReminderService(settings, locale, session), "Cannot return null from a non-@Nullable @Provides method");
    }
}
