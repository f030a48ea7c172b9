/*
 * Produces ContactListView values for injection by calling ScreenModule.provideContactList()
 * through the get(), provide(), proxyProvide() chain. The factory keeps only the module reference
 * and repeats the module call on every request.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist.ContactListContract.ContactListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactListFactory implements Factory<ContactListView> {
  private final ScreenModule component;

  public ContactListFactory(ScreenModule component) {
    this.component=component;
  }

  @Override
  public ContactListView get() {
    return provide(component);
  }

  public static ContactListView provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static ContactListFactory create(ScreenModule instance) {
    return new ContactListFactory(instance);
  }

  public static ContactListView proxyProvide(ScreenModule instance) {
    // Non-null is enforced here: a null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideContactList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
