/*
 * Hands Dagger a ToolSnapshotConverterFactory by calling ProviderModule.createApiServiceBuilder.
 * Both get() and the static proxyProvide pass through provideNonNull. That method throws a
 * NullPointerException with the @Provides message when the module returns null, so a caller never
 * receives null.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.snapshot.remote.ToolSnapshotConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory3 implements Factory<ToolSnapshotConverterFactory> {
  /**
   * Held for the factory's lifetime, and the module is asked again on every get(), because nothing
   * in this class keeps the result.
   */
  private final ProviderModule module;

  public ApiServiceFactory3(ProviderModule module) {
    this.module = module;
  }

  @Override
  public ToolSnapshotConverterFactory get() {
    return proxyProvide(module);
  }

  public static ToolSnapshotConverterFactory proxyProvide(ProviderModule instance) {
    return provideNonNull(instance);
  }

  public static ApiServiceFactory3 create(ProviderModule module) {
    return new ApiServiceFactory3(module);
  }

  public static ToolSnapshotConverterFactory provideNonNull(ProviderModule instance) {
    return Preconditions.checkNotNull(
        instance.createApiServiceBuilder(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
