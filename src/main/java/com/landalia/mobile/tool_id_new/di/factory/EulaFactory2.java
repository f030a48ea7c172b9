/*
 * Provides an EulaView from ScreenModule.provideEula(). Each get() takes the stored module through
 * provide() into proxyProvide(), and the result is not kept between calls.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.login.ui.eula.EulaContract.EulaView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EulaFactory2 implements Factory<EulaView> {
  private final ScreenModule component;

  public EulaFactory2(ScreenModule component) {
    this.component=component;
  }

  @Override
  public EulaView get() {
    return provide(component);
  }

  public static EulaView provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static EulaFactory2 create(ScreenModule instance) {
    return new EulaFactory2(instance);
  }

  public static EulaView proxyProvide(ScreenModule instance) {
    // A null from provideEula() throws NullPointerException carrying this message, so no caller
    // receives a null EulaView.
    return Preconditions.checkNotNull(instance.provideEula(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
