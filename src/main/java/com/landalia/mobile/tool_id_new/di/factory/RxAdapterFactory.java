package com.landalia.mobile.tool_id_new.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() calls ApiModule.provideRxAdapterFactory again. The type matches the adapter argument
 * that RetrofitFactory takes.
 */
public final class RxAdapterFactory implements Factory<e.a.a.h> {
    private final ApiModule module;

    public RxAdapterFactory(ApiModule module) {
        this.module = module;
    }

    public e.a.a.h provideInstance() {
        return provideRxAdapterFactory(this.module);
    }

    public static e.a.a.h provideRxAdapterFactory(ApiModule instance) {
        return provideRxAdapterFactoryChecked(instance);
    }

    public static RxAdapterFactory create(ApiModule module) {
        return new RxAdapterFactory(module);
    }

    /**
     * A null result throws NullPointerException with this message.
     */
    public static e.a.a.h provideRxAdapterFactoryChecked(ApiModule instance) {
        return Preconditions.checkNotNull(instance.provideRxAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public e.a.a.h get() {
        return this.provideInstance();
    }
}
