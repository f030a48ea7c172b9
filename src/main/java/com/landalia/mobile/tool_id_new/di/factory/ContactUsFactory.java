/*
 * Exposes ScreenModule.provideContactUs() as a Factory of ContactUsView. get() uses the module
 * captured in the constructor, and each request reaches the module again.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.landing.ui.contactus.ContactUsContract.ContactUsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactUsFactory implements Factory<ContactUsView> {
  private final ScreenModule component;

  public ContactUsFactory(ScreenModule component) {
    this.component=component;
  }

  @Override
  public ContactUsView get() {
    return provide(component);
  }

  public static ContactUsView provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static ContactUsFactory create(ScreenModule instance) {
    return new ContactUsFactory(instance);
  }

  /**
   * Can be called directly with any module; a null result throws NullPointerException with the
   * message below instead of returning.
   */
  public static ContactUsView proxyProvide(ScreenModule instance) {
    return Preconditions.checkNotNull(instance.provideContactUs(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
