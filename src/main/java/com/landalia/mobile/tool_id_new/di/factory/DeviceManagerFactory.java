/*
 * Provides a ConfigHolder by resolving a Context and passing it to ApiModule.provideDeviceManager,
 * which builds a new ConfigHolder per call. get() forwards to provideInstance and the static
 * helpers, and the module's result is null-checked before it is returned.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;

import com.landalia.mobile.tool_id_new.common.util.ConfigHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceManagerFactory implements Factory<ConfigHolder> {
    private final ApiModule module;
    private final Provider<Context> contextProvider;

    public DeviceManagerFactory(ApiModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public ConfigHolder provideInstance() {
        return provideDeviceManagerFromProvider(this.module, this.contextProvider);
    }

    /**
     * Resolves the Context once per ConfigHolder built.
     */
    public static ConfigHolder provideDeviceManagerFromProvider(ApiModule instance, Provider<Context> contextProvider) {
        return provideDeviceManagerChecked(instance, contextProvider.get());
    }

    public static DeviceManagerFactory create(ApiModule module, Provider<Context> contextProvider) {
        return new DeviceManagerFactory(module, contextProvider);
    }

    /**
     * A null from provideDeviceManager becomes a NullPointerException with the message below; a
     * null Context is not checked here.
     */
    public static ConfigHolder provideDeviceManagerChecked(ApiModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideDeviceManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ConfigHolder get() {
        return this.provideInstance();
    }
}
