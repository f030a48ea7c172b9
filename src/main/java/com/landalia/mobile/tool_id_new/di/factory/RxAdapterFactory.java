/*
 * Supplies the RxJava2CallAdapterFactory from ApiModule.provideRxAdapterFactory, which calls
 * RxJava2CallAdapterFactory.create(). Each get() asks the module again and null-checks what it
 * returns.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxAdapterFactory implements Factory<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> {
    private final ApiModule module;

    public RxAdapterFactory(ApiModule module) {
        this.module = module;
    }

    public retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory provideInstance() {
        return provideRxAdapterFactory(this.module);
    }

    /**
     * Goes through the checked helper instead of calling the module directly, so this path always
     * applies the null check.
     */
    public static retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory provideRxAdapterFactory(ApiModule instance) {
        return provideRxAdapterFactoryChecked(instance);
    }

    public static RxAdapterFactory create(ApiModule module) {
        return new RxAdapterFactory(module);
    }

    /**
     * A null from the module becomes a NullPointerException with the message below.
     */
    public static retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory provideRxAdapterFactoryChecked(ApiModule instance) {
        return Preconditions.checkNotNull(instance.provideRxAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory get() {
        return this.provideInstance();
    }
}
