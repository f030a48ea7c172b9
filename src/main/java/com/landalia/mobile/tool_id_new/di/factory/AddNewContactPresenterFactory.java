/*
 * Builds AddNewContactContract.AddNewContactPresenter for Dagger from a view provider and a
 * ContactRepository provider through PresenterFactory.createAddNewContactPresenter. get() passes
 * the stored fields to getFromProviders, which resolves both providers, view first, and hands the
 * values to provideAddNewContactPresenter. create builds the factory from the same three inputs.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.contact.repository3.ContactRepository;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewcontact.AddNewContactContract;

public final class AddNewContactPresenterFactory implements dagger.internal.Factory<AddNewContactContract.AddNewContactPresenter> {

    private final PresenterFactory module;

    private final javax.inject.Provider<AddNewContactContract.AddNewContactView> viewProvider;

    private final javax.inject.Provider<ContactRepository> repositoryProvider;

    public AddNewContactPresenterFactory(PresenterFactory module, javax.inject.Provider<AddNewContactContract.AddNewContactView> viewProvider, javax.inject.Provider<ContactRepository> repositoryProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AddNewContactContract.AddNewContactPresenter get() {
        // Nothing is cached, so each call asks both providers again and invokes the module method
        // again.
        return getFromProviders(module, viewProvider, repositoryProvider);
    }

    public static AddNewContactContract.AddNewContactPresenter getFromProviders(PresenterFactory module, javax.inject.Provider<AddNewContactContract.AddNewContactView> viewProvider, javax.inject.Provider<ContactRepository> repositoryProvider) {
        return provideAddNewContactPresenter(module, viewProvider.get(), repositoryProvider.get());
    }

    public static AddNewContactPresenterFactory create(PresenterFactory module, javax.inject.Provider<AddNewContactContract.AddNewContactView> viewProvider, javax.inject.Provider<ContactRepository> repositoryProvider) {
        // create and the constructor take identical arguments in the same order.
        return new AddNewContactPresenterFactory(module, viewProvider, repositoryProvider);
    }

    public static AddNewContactContract.AddNewContactPresenter provideAddNewContactPresenter(PresenterFactory module, AddNewContactContract.AddNewContactView view, ContactRepository repository) {
        // A null from createAddNewContactPresenter fails here with a NullPointerException and the
        // given message instead of being passed on to the caller.
        return dagger.internal.Preconditions.checkNotNull(module.createAddNewContactPresenter(view, repository), "Cannot return null from a non-@Nullable @Provides method");
    }

}
