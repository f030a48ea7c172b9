/*
 * Supplies WalkThroughContract.ContractView from ScreenModule.provideFirstTimeWalkthrough(). Each
 * get() takes the module kept from construction through provide() to proxyProvide(), with no
 * result cached between requests.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserwalkthrough.WalkThroughContract.ContractView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalkthroughFactory implements Factory<ContractView> {
  private final ScreenModule component;

  public WalkthroughFactory(ScreenModule component) {
    this.component=component;
  }

  @Override
  public ContractView get() {
    return provide(component);
  }

  public static ContractView provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static WalkthroughFactory create(ScreenModule instance) {
    return new WalkthroughFactory(instance);
  }

  public static ContractView proxyProvide(ScreenModule instance) {
    // A null view from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideFirstTimeWalkthrough(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
