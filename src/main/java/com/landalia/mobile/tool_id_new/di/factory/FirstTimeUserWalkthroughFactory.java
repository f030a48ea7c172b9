/*
 * Supplies a walkthrough presenter to the injection framework. get passes the stored
 * PresenterFactory and view provider to provideInstance, which resolves the view and calls
 * provideFirstTimeUserWalkthrough, where PresenterFactory.createWalkThroughPresenter builds the
 * result. No state is kept beyond the two references set in the constructor.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserwalkthrough.WalkThroughContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FirstTimeUserWalkthroughFactory implements Factory<WalkThroughContract.Presenter> {

    private final PresenterFactory module;
    private final Provider<WalkThroughContract.ContractView> contractViewProvider;

    public FirstTimeUserWalkthroughFactory(PresenterFactory presenterFactory, Provider<WalkThroughContract.ContractView> contractViewProvider) {
        this.module = presenterFactory;
        this.contractViewProvider = contractViewProvider;
    }

    @Override
    public WalkThroughContract.Presenter get() {
        // The view provider is called on every get, so nothing is cached here.
        return provideInstance(this.module, this.contractViewProvider);
    }

    public static WalkThroughContract.Presenter provideInstance(PresenterFactory presenterFactory, Provider<WalkThroughContract.ContractView> contractViewProvider) {
        return provideFirstTimeUserWalkthrough(presenterFactory, contractViewProvider.get());
    }

    public static FirstTimeUserWalkthroughFactory create(PresenterFactory presenterFactory, Provider<WalkThroughContract.ContractView> contractViewProvider) {
        return new FirstTimeUserWalkthroughFactory(presenterFactory, contractViewProvider);
    }

    public static WalkThroughContract.Presenter provideFirstTimeUserWalkthrough(PresenterFactory presenterFactory, WalkThroughContract.ContractView contractView) {
        // A null from createWalkThroughPresenter becomes a NullPointerException carrying this
        // message, so callers never receive null.
        return Preconditions.checkNotNull(presenterFactory.createWalkThroughPresenter(contractView), "Cannot return null from a non-@Nullable @Provides method");
    }
}
