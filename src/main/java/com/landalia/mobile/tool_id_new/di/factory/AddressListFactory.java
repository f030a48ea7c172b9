/*
 * Hands ScreenModule.provideAddressList() to Dagger as a Factory of AddressListView. get() passes
 * the stored module through provide() to proxyProvide(). No result is cached, so every get() calls
 * the module again.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist.AddressListContract.AddressListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressListFactory implements Factory<AddressListView> {
  private final ScreenModule component;

  public AddressListFactory(ScreenModule component) {
    this.component=component;
  }

  @Override
  public AddressListView get() {
    return provide(component);
  }

  public static AddressListView provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static AddressListFactory create(ScreenModule instance) {
    return new AddressListFactory(instance);
  }

  public static AddressListView proxyProvide(ScreenModule instance) {
    // A null from the module throws NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(instance.provideAddressList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
