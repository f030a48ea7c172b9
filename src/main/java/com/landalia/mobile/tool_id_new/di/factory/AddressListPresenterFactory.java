/*
 * Builds an AddressListPresenter on request by taking an AddressListView and an AddressRepository
 * from their providers and handing both to PresenterFactory.createAddressListPresenter. get()
 * delegates to provideFromProviders, which resolves the providers and calls provideInstance, where
 * the module's result is null-checked. An instance holds only the module and the two providers,
 * fixed at construction.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.repository.AddressRepository;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist.AddressListContract.AddressListPresenter;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist.AddressListContract.AddressListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddressListPresenterFactory implements Factory<AddressListPresenter> {
  private final PresenterFactory module;

  private final Provider<AddressListView> addressListViewProvider;

  /**
   * Supplies the AddressRepository, the second argument of createAddressListPresenter.
   */
  private final Provider<AddressRepository> commonProvider;

  public AddressListPresenterFactory(PresenterFactory module,
      Provider<AddressListView> addressListViewProvider,
      Provider<AddressRepository> commonProvider) {
    this.module = module;
    this.addressListViewProvider = addressListViewProvider;
    this.commonProvider = commonProvider;
  }

  @Override
  public AddressListPresenter get() {
    // No presenter is cached here: each call asks both providers again and has the module build a
    // new result.
    return provideFromProviders(module, addressListViewProvider, commonProvider);
  }

  public static AddressListPresenter provideFromProviders(PresenterFactory module, Provider<AddressListView> addressListViewProvider, Provider<AddressRepository> commonProvider) {
    // The view provider is resolved before the repository provider because Java evaluates
    // arguments left to right.
    return provideInstance(module, addressListViewProvider.get(), commonProvider.get());
  }

  public static AddressListPresenterFactory create(PresenterFactory module,
      Provider<AddressListView> addressListViewProvider,
      Provider<AddressRepository> commonProvider) {
    return new AddressListPresenterFactory(module, addressListViewProvider, commonProvider);
  }

  public static AddressListPresenter provideInstance(PresenterFactory module,
      AddressListView addressListView, AddressRepository common) {
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException with
    // this message, so callers never receive null.
    return Preconditions.checkNotNull(module.createAddressListPresenter(addressListView, common), "Cannot return null from a non-@Nullable @Provides method");
  }
}
