/*
 * Adapts ScreenModule.provideBusinessCard() into a Factory of BusinessCardContract.View2. Each
 * get() forwards the stored module to proxyProvide() and returns whatever the module returns on
 * that call.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.businesscard.ui.BusinessCardContract.View2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusinessCardFactory3 implements Factory<View2> {
  private final ScreenModule component;

  public BusinessCardFactory3(ScreenModule component) {
    this.component=component;
  }

  @Override
  public View2 get() {
    return provide(component);
  }

  /**
   * Static path usable without a factory instance; get() and this method both end in
   * proxyProvide().
   */
  public static View2 provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static BusinessCardFactory3 create(ScreenModule instance) {
    return new BusinessCardFactory3(instance);
  }

  public static View2 proxyProvide(ScreenModule instance) {
    return Preconditions.checkNotNull(instance.provideBusinessCard(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
