package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.util.ConfigHolder;
import com.landalia.mobile.tool_id_new.token.LoginRouter;
import com.landalia.mobile.tool_id_new.token.TokenExpiryPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the LoginRouter from ScreenModule, the token-expiry preferences and the network state
 * holder. Both providers are asked again on every get().
 */
public final class UsageCommandFactory implements Factory<LoginRouter> {
  private final ScreenModule component;

  private final Provider<TokenExpiryPreferences> tokenPreferencesProvider;

  private final Provider<ConfigHolder> configHolderProvider;

  public UsageCommandFactory(ScreenModule component,
      Provider<TokenExpiryPreferences> tokenPreferencesProvider,
      Provider<ConfigHolder> configHolderProvider) {
    this.component=component;
    this.tokenPreferencesProvider=tokenPreferencesProvider;
    this.configHolderProvider=configHolderProvider;
  }

  @Override
  public LoginRouter get() {
    return provide(component, tokenPreferencesProvider, configHolderProvider);
  }

  public static LoginRouter provide(ScreenModule instance,
      Provider<TokenExpiryPreferences> tokenPreferencesProvider,
      Provider<ConfigHolder> configHolderProvider) {
    return proxyProvide(instance, tokenPreferencesProvider.get(), configHolderProvider.get());
  }

  public static UsageCommandFactory create(ScreenModule instance,
      Provider<TokenExpiryPreferences> tokenPreferencesProvider,
      Provider<ConfigHolder> configHolderProvider) {
    return new UsageCommandFactory(instance, tokenPreferencesProvider, configHolderProvider);
  }

  public static LoginRouter proxyProvide(ScreenModule instance,
      TokenExpiryPreferences tokenPreferences, ConfigHolder configHolder) {
    return Preconditions.checkNotNull(instance.provideLoginRouter(tokenPreferences, configHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
