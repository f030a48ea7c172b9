/*
 * Supplies a LoginActivity from ScreenModule.provideLoginActivity(), so it can be handed out
 * through a Provider<LoginActivity>. Each get() calls the module again via provide() and
 * proxyProvide(), with the module from construction as the only state.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.login.ui.login.LoginActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginActivityFactory implements Factory<LoginActivity> {
  private final ScreenModule component;

  public LoginActivityFactory(ScreenModule component) {
    this.component=component;
  }

  @Override
  public LoginActivity get() {
    return provide(component);
  }

  public static LoginActivity provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static LoginActivityFactory create(ScreenModule instance) {
    return new LoginActivityFactory(instance);
  }

  public static LoginActivity proxyProvide(ScreenModule instance) {
    // A null activity from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLoginActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
