/*
 * Gives Dagger whatever FirebaseRemoteConfig.getInstance() returns, reached through
 * AppModule2.provideRemoteConfig. The call goes from get() through proxyProvide to provideNonNull,
 * which throws a NullPointerException if the module returns null.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FirebaseRemoteConfig from AppModule2.provideRemoteConfig on each get(). Nothing is cached here.
 */
public final class RemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  /**
   * The only state. The module is asked again on each get().
   */
  private final AppModule2 module;

  public RemoteConfigFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return proxyProvide(module);
  }

  public static FirebaseRemoteConfig proxyProvide(AppModule2 instance) {
    return provideNonNull(instance);
  }

  public static RemoteConfigFactory create(AppModule2 module) {
    return new RemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig provideNonNull(AppModule2 instance) {
    return Preconditions.checkNotNull(
        instance.provideRemoteConfig(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
