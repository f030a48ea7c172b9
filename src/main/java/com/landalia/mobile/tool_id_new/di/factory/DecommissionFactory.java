/*
 * Builds a DecommissionManager from three dependencies, an OptionsProvider, a FirebaseRemoteConfig
 * and SharedPreferences, taken from injected providers and handed to
 * ScreenModule.createDecommissionView(). The factory stores the module and the three providers.
 * get() passes them to provide(), which resolves the providers and calls proxyProvide() with the
 * concrete values. Nothing is cached, so each get() repeats both the provider lookups and the
 * module call.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.SharedPreferences;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.landalia.mobile.tool_id_new.feature.decomission.ui.DecommissionManager;
import com.landalia.mobile.tool_id_new.module.login.locale.service.OptionsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DecommissionFactory implements Factory<DecommissionManager> {
  private final ScreenModule component;

  /**
   * Resolved again on each get(); it and the other two providers are consulted only inside
   * provide(), never at construction.
   */
  private final Provider<OptionsProvider> loginRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DecommissionFactory(ScreenModule component,
      Provider<OptionsProvider> loginRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.component=component;
    this.loginRepositoryProvider=loginRepositoryProvider;
    this.remoteConfigProvider=remoteConfigProvider;
    this.sharedPreferencesProvider=sharedPreferencesProvider;
  }

  @Override
  public DecommissionManager get() {
    return provide(component, loginRepositoryProvider, remoteConfigProvider, sharedPreferencesProvider);
  }

  public static DecommissionManager provide(ScreenModule instance,
      Provider<OptionsProvider> loginRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Each provider's get() runs on every call, in argument order: OptionsProvider, then FirebaseRemoteConfig, then
    // SharedPreferences. An exception from one provider stops the later ones from being resolved.
    return proxyProvide(instance, loginRepositoryProvider.get(), remoteConfigProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Only stores the four arguments; no provider is resolved and the module is not called until
   * get().
   */
  public static DecommissionFactory create(ScreenModule instance,
      Provider<OptionsProvider> loginRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DecommissionFactory(instance, loginRepositoryProvider, remoteConfigProvider, sharedPreferencesProvider);
  }

  /**
   * Takes already-resolved values, so a caller holding instances can bypass the providers. A null
   * from createDecommissionView() throws NullPointerException with this message.
   */
  public static DecommissionManager proxyProvide(ScreenModule instance, OptionsProvider loginRepository,
      FirebaseRemoteConfig remoteConfig, SharedPreferences prefs) {
    return Preconditions.checkNotNull(instance.createDecommissionView(loginRepository, remoteConfig, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
