/*
 * Supplies a TokenExpiryPreferences by calling provideDatabaseHelper on its AppModule2 and
 * rejecting a null; provideProxy only forwards to provideChecked.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.token.TokenExpiryPreferences;

public final class ComponentProvidesFactory implements dagger.internal.Factory<TokenExpiryPreferences> {
  private final AppModule2 module;

  public ComponentProvidesFactory(AppModule2 module) {
     this.module = module;

  }

  @Override

  public TokenExpiryPreferences get() {
    // No value is kept, so each get() calls the module again and returns whatever it gives back.
    return provideProxy(module);
  }

  public static TokenExpiryPreferences provideProxy(AppModule2 instance) {
    return provideChecked(instance);
  }

  public static ComponentProvidesFactory create(AppModule2 module) {
    return new ComponentProvidesFactory(module);
  }

  public static TokenExpiryPreferences provideChecked(AppModule2 instance) {
    // A null result throws NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(instance.provideDatabaseHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
