/*
 * Builds a ContactListPresenter by taking a ContactListView and a ContactRepository from their
 * providers and passing them to PresenterFactory.createContactListPresenter. get() calls
 * provideFromProviders, which resolves both providers and hands the values to provideInstance,
 * where the module's result is null-checked. The constructor and create only store the module and
 * the two providers.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.contact.repository3.ContactRepository;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist.ContactListContract.ContactListPresenter;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist.ContactListContract.ContactListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContactListPresenterFactory implements Factory<ContactListPresenter> {
  private final PresenterFactory module;

  private final Provider<ContactListView> contactListViewProvider;

  /**
   * Supplies the ContactRepository passed as the second argument to createContactListPresenter.
   */
  private final Provider<ContactRepository> contactRepositoryProvider;

  public ContactListPresenterFactory(PresenterFactory module,
      Provider<ContactListView> contactListViewProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    this.module = module;
    this.contactListViewProvider = contactListViewProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public ContactListPresenter get() {
    // Nothing is cached: every call resolves both providers and asks the module for a fresh
    // result.
    return provideFromProviders(module, contactListViewProvider, contactRepositoryProvider);
  }

  public static ContactListPresenter provideFromProviders(PresenterFactory module, Provider<ContactListView> contactListViewProvider, Provider<ContactRepository> contactRepositoryProvider) {
    // The view provider is called before the repository provider, matching Java's left-to-right
    // argument evaluation.
    return provideInstance(module, contactListViewProvider.get(), contactRepositoryProvider.get());
  }

  public static ContactListPresenterFactory create(PresenterFactory module,
      Provider<ContactListView> contactListViewProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    // Same as calling the constructor with these arguments in this order.
    return new ContactListPresenterFactory(module, contactListViewProvider, contactRepositoryProvider);
  }

  public static ContactListPresenter provideInstance(PresenterFactory module,
      ContactListView contactListView, ContactRepository contactRepository) {
    // A null from createContactListPresenter becomes a NullPointerException with this message
    // instead of reaching the caller.
    return Preconditions.checkNotNull(module.createContactListPresenter(contactListView, contactRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
