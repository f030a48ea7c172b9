/*
 * Supplies a LocationHelper by calling ComponentProviders.provideTimerService with no other
 * inputs. get() runs through proxyProvideAppConfig to provideAppConfig on every call and keeps
 * nothing between calls.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.service.location.LocationHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppConfigFactory implements Factory<LocationHelper> {
  private final ComponentProviders module;

  public AppConfigFactory(ComponentProviders module) {
    this.module = module;
  }

  @Override
  public LocationHelper get() {
    return proxyProvideAppConfig(module);
  }

  public static LocationHelper proxyProvideAppConfig(ComponentProviders module) {
    return provideAppConfig(module);
  }

  public static AppConfigFactory create(ComponentProviders module) {
    return new AppConfigFactory(module);
  }

  /**
   * Preconditions.checkNotNull turns a null from provideTimerService into a NullPointerException
   * carrying the given message.
   */
  public static LocationHelper provideAppConfig(ComponentProviders module) {
    return Preconditions.checkNotNull(module.provideTimerService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
