/*
 * Supplies a RowViewModelFactory by taking a Context from its provider and passing it to
 * PresenterFactory.createBusinessCardView. get() resolves the Context through provideFromProvider,
 * and provideInstance null-checks the module's result.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;
import com.landalia.mobile.tool_id_new.module.businesscard.ui.RowViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BusinessCardContextFactory implements Factory<RowViewModelFactory> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  public BusinessCardContextFactory(PresenterFactory module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RowViewModelFactory get() {
    // Each call resolves the Context provider again and asks the module for a RowViewModelFactory;
    // nothing is cached.
    return provideFromProvider(module, contextProvider);
  }

  public static RowViewModelFactory provideFromProvider(PresenterFactory module, Provider<Context> contextProvider) {
    return provideInstance(module, contextProvider.get());
  }

  public static BusinessCardContextFactory create(PresenterFactory module,
      Provider<Context> contextProvider) {
    return new BusinessCardContextFactory(module, contextProvider);
  }

  public static RowViewModelFactory provideInstance(PresenterFactory module, Context context) {
    // A null from createBusinessCardView raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.createBusinessCardView(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
