/*
 * Supplies AddNewAddressContract.AddNewAddressPresenter to Dagger. It takes a view, an
 * AddressRepository, two OptionsProvider values and a String from their providers and passes them
 * to PresenterFactory.createAddNewAddressPresenter. get() delegates to the static
 * getFromProviders, which resolves each provider and calls provideAddNewAddressPresenter. create
 * is the static way to build the factory itself. The class holds only the module and the six
 * providers, set once in the constructor, and keeps no presenter between calls.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.repository.AddressRepository;
import com.landalia.mobile.tool_id_new.module.login.locale.service.OptionsProvider;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewaddress.AddNewAddressContract;

public final class AddNewAddressPresenterFactory implements dagger.internal.Factory<AddNewAddressContract.AddNewAddressPresenter> {

    private final PresenterFactory module;

    private final javax.inject.Provider<AddNewAddressContract.AddNewAddressView> viewProvider;

    private final javax.inject.Provider<AddressRepository> repositoryProvider;

    /**
     * Two fields share the OptionsProvider type, so the compiler cannot catch a swap: this one
     * feeds the module's loginRepository parameter, and countryOptionsProvider feeds
     * preferRepository.
     */
    private final javax.inject.Provider<OptionsProvider> loginRepositoryProvider;

    private final javax.inject.Provider<OptionsProvider> countryOptionsProvider;

    private final javax.inject.Provider<String> stringProvider;

    public AddNewAddressPresenterFactory(PresenterFactory module, javax.inject.Provider<AddNewAddressContract.AddNewAddressView> viewProvider, javax.inject.Provider<AddressRepository> repositoryProvider, javax.inject.Provider<OptionsProvider> loginRepositoryProvider, javax.inject.Provider<OptionsProvider> countryOptionsProvider, javax.inject.Provider<String> stringProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.countryOptionsProvider = countryOptionsProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public AddNewAddressContract.AddNewAddressPresenter get() {
        return getFromProviders(module, viewProvider, repositoryProvider, loginRepositoryProvider, countryOptionsProvider, stringProvider);
    }

    public static AddNewAddressContract.AddNewAddressPresenter getFromProviders(PresenterFactory module, javax.inject.Provider<AddNewAddressContract.AddNewAddressView> viewProvider, javax.inject.Provider<AddressRepository> repositoryProvider, javax.inject.Provider<OptionsProvider> loginRepositoryProvider, javax.inject.Provider<OptionsProvider> countryOptionsProvider, javax.inject.Provider<String> stringProvider) {
        // Providers are resolved left to right, view first and string last, on every call with no
        // caching here; if one provider throws, the ones after it are never asked.
        return provideAddNewAddressPresenter(module, viewProvider.get(), repositoryProvider.get(), loginRepositoryProvider.get(), countryOptionsProvider.get(), stringProvider.get());
    }

    public static AddNewAddressPresenterFactory create(PresenterFactory module, javax.inject.Provider<AddNewAddressContract.AddNewAddressView> viewProvider, javax.inject.Provider<AddressRepository> repositoryProvider, javax.inject.Provider<OptionsProvider> loginRepositoryProvider, javax.inject.Provider<OptionsProvider> countryOptionsProvider, javax.inject.Provider<String> stringProvider) {
        return new AddNewAddressPresenterFactory(module, viewProvider, repositoryProvider, loginRepositoryProvider, countryOptionsProvider, stringProvider);
    }

    public static AddNewAddressContract.AddNewAddressPresenter provideAddNewAddressPresenter(PresenterFactory module, AddNewAddressContract.AddNewAddressView view, AddressRepository repository, OptionsProvider loginRepository, OptionsProvider preferRepository, String stringRePositoryResource) {
        // checkNotNull turns a null result from the module into a NullPointerException carrying
        // this message, so callers of get() never receive null.
        return dagger.internal.Preconditions.checkNotNull(module.createAddNewAddressPresenter(view, repository, loginRepository, preferRepository, stringRePositoryResource), "Cannot return null from a non-@Nullable @Provides method");
    }

}
