/*
 * Yields a LogJsonConverter from the module's argument-free provideRouteState and throws a
 * NullPointerException rather than return a null result. ScanSessionFactory resolves this same
 * type as one of its inputs, so an instance of this factory can act as that provider.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.feature.logsync.LogJsonConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanResultFactory implements Factory<LogJsonConverter> {
  private final ComponentProviders module;

  public ScanResultFactory(ComponentProviders module) {
    this.module = module;
  }

  @Override
  public LogJsonConverter get() {
    // Each call re-invokes provideRouteState and keeps no value between calls.
    return provideInstance(module);
  }

  public static LogJsonConverter provideInstance(ComponentProviders instance) {
    return provideChecked(instance);
  }

  public static LogJsonConverter provideChecked(ComponentProviders instance) {
    return Preconditions.checkNotNull(instance.provideRouteState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScanResultFactory create(ComponentProviders module) {
    return new ScanResultFactory(module);
  }
}
