package com.landalia.mobile.tool_id_new.di.factory;

import com.google.firebase.remoteconfig.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a_2 from AppModule2.provideRemoteConfig on each get(). Nothing is cached here.
 */
public final class RemoteConfigFactory implements Factory<a_2> {
  private final AppModule2 module;

  public RemoteConfigFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public a_2 get() {
    return proxyProvide(module);
  }

  public static a_2 proxyProvide(AppModule2 instance) {
    return provideNonNull(instance);
  }

  public static RemoteConfigFactory create(AppModule2 module) {
    return new RemoteConfigFactory(module);
  }

  /**
   * A null from the module throws NullPointerException with the message below.
   */
  public static a_2 provideNonNull(AppModule2 instance) {
    return Preconditions.checkNotNull(
        instance.provideRemoteConfig(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
