/*
 * Resolves a ContactUsView and a StoreInfo from stored providers and hands them to
 * PresenterFactory.createContactUsPresenter whenever get() is called. get() passes the providers
 * to provideFromProviders, which calls each provider's get() and forwards both values to
 * provideInstance. The constructor and create only store the module and providers, so nothing is
 * resolved before get().
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.store.StoreInfo;
import com.landalia.mobile.tool_id_new.module.landing.ui.contactus.ContactUsContract;
import com.landalia.mobile.tool_id_new.module.landing.ui.contactus.ContactUsContract.ContactUsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a ContactUsContract.Presenter through createContactUsPresenter, which takes the view and a
 * StoreInfo.
 */
public final class ContactUsPresenterFactory implements Factory<ContactUsContract.Presenter> {
  private final PresenterFactory module;

  private final Provider<ContactUsView> contactUsViewProvider;

  /**
   * Supplies the StoreInfo, the second argument of createContactUsPresenter.
   */
  private final Provider<StoreInfo> mailProvider;

  public ContactUsPresenterFactory(PresenterFactory module,
      Provider<ContactUsView> contactUsViewProvider, Provider<StoreInfo> mailProvider) {
    this.module = module;
    this.contactUsViewProvider = contactUsViewProvider;
    this.mailProvider = mailProvider;
  }

  @Override
  public ContactUsContract.Presenter get() {
    // Each call resolves both providers again, so no presenter is held between calls.
    return provideFromProviders(module, contactUsViewProvider, mailProvider);
  }

  public static ContactUsContract.Presenter provideFromProviders(PresenterFactory module, Provider<ContactUsView> contactUsViewProvider, Provider<StoreInfo> mailProvider) {
    // The view provider runs before the StoreInfo provider because arguments are evaluated left to
    // right.
    return provideInstance(module, contactUsViewProvider.get(), mailProvider.get());
  }

  public static ContactUsPresenterFactory create(PresenterFactory module,
      Provider<ContactUsView> contactUsViewProvider, Provider<StoreInfo> mailProvider) {
    // Builds the same object as the constructor from the same arguments.
    return new ContactUsPresenterFactory(module, contactUsViewProvider, mailProvider);
  }

  /**
   * Usable without a factory instance when the view and StoreInfo are already available; it is
   * where get() ends.
   */
  public static ContactUsContract.Presenter provideInstance(PresenterFactory module,
      ContactUsView contactUsView, StoreInfo mail) {
    // A null from createContactUsPresenter throws NullPointerException here instead of
    // reaching the caller.
    return Preconditions.checkNotNull(module.createContactUsPresenter(contactUsView, mail), "Cannot return null from a non-@Nullable @Provides method");
  }
}
