/*
 * Builds an AnalyticsReporter by passing a Context and a LoginContract, both fetched from
 * providers, to the module's provideBroadcaster, then rejects a null result. get() forwards to the
 * static provideInstance, which resolves the providers and calls provideChecked, so the static
 * methods also serve callers that have no factory object.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;
import com.landalia.mobile.tool_id_new.common.analytics.AnalyticsReporter;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigRepositoryFactory implements Factory<AnalyticsReporter> {
  private final ComponentProviders module;

  private final Provider<Context> context;

  private final Provider<LoginContract> loginContract;

  public ConfigRepositoryFactory(ComponentProviders module, Provider<Context> context,
      Provider<LoginContract> loginContract) {
    this.module = module;
    this.context = context;
    this.loginContract = loginContract;
  }

  @Override
  public AnalyticsReporter get() {
    return provideInstance(module, context, loginContract);
  }

  public static AnalyticsReporter provideInstance(ComponentProviders instance,
      Provider<Context> context, Provider<LoginContract> loginContract) {
    // Arguments are evaluated left to right, so the Context provider runs first; if it throws, the
    // LoginContract provider is never asked.
    return provideChecked(instance, context.get(), loginContract.get());
  }

  public static AnalyticsReporter provideChecked(ComponentProviders instance, Context context,
      LoginContract loginContract) {
    // A null from provideBroadcaster makes checkNotNull throw a NullPointerException with this
    // message instead of handing null onward.
    return Preconditions.checkNotNull(instance.provideBroadcaster(context, loginContract), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfigRepositoryFactory create(ComponentProviders module,
      Provider<Context> context, Provider<LoginContract> loginContract) {
    return new ConfigRepositoryFactory(module, context, loginContract);
  }
}
