/*
 * Supplies ContactService instances for injection by passing a Retrofit instance to
 * ProviderModule.businessCardDao. get() resolves the Retrofit provider at call time, hands the
 * result to the module and rejects a null return. The static helpers run the same steps without a
 * factory instance.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.businesscard.remote.ContactService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BusinessCardFactory implements Factory<ContactService> {
  private final ProviderModule module;

  /**
   * Kept as a Provider rather than a Retrofit value, so it is queried on each get() call and not
   * when the factory is built.
   */
  private final Provider<retrofit2.Retrofit> sessionProvider;

  public BusinessCardFactory(ProviderModule module, Provider<retrofit2.Retrofit> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ContactService get() {
    return provideBusinessCard(module, sessionProvider);
  }

  public static ContactService provideBusinessCard(ProviderModule module,
      Provider<retrofit2.Retrofit> sessionProvider) {
    return provideNonNullBusinessCard(module, sessionProvider.get());
  }

  public static BusinessCardFactory create(ProviderModule module,
      Provider<retrofit2.Retrofit> sessionProvider) {
    return new BusinessCardFactory(module, sessionProvider);
  }

  public static ContactService provideNonNullBusinessCard(ProviderModule module,
      retrofit2.Retrofit sessionProvider) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if
    // businessCardDao returns null, so a null ContactService is never handed out.
    return Preconditions.checkNotNull(module.businessCardDao(sessionProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
