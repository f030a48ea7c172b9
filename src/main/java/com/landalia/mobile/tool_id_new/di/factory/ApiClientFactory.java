/*
 * Supplies a StoreInfo on demand by taking a Context and a LoginContract from their providers and
 * handing both to the module's provideSerializer. get() and the static provideInstance and
 * provideChecked form one chain, so a caller that already holds the two values can call
 * provideChecked directly.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.store.StoreInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiClientFactory implements Factory<StoreInfo> {
  private final ComponentProviders module;

  private final Provider<Context> context;

  private final Provider<LoginContract> loginContract;

  public ApiClientFactory(ComponentProviders module, Provider<Context> context,
      Provider<LoginContract> loginContract) {
    this.module = module;
    this.context = context;
    this.loginContract = loginContract;
  }

  @Override
  public StoreInfo get() {
    // No result is kept here, so every call resolves both providers and calls the module again;
    // whether callers share one StoreInfo is decided by the providers and the module.
    return provideInstance(module, context, loginContract);
  }

  public static StoreInfo provideInstance(ComponentProviders instance, Provider<Context> context,
      Provider<LoginContract> loginContract) {
    return provideChecked(instance, context.get(), loginContract.get());
  }

  public static StoreInfo provideChecked(ComponentProviders instance, Context context,
      LoginContract loginContract) {
    return Preconditions.checkNotNull(instance.provideSerializer(context, loginContract), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiClientFactory create(ComponentProviders module, Provider<Context> context,
      Provider<LoginContract> loginContract) {
    return new ApiClientFactory(module, context, loginContract);
  }
}
