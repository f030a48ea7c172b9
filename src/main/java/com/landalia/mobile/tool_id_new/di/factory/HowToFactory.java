/*
 * Supplies a how-to presenter built from a material repository and a how-to view. get hands the
 * stored providers to provideInstance, which resolves each one and calls provideHowTo, and that
 * method delegates to PresenterFactory.createHowToPresenter. create and the constructor only store
 * references, so nothing is resolved until get runs.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto.HowToContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HowToFactory implements Factory<HowToContract.HowToPresenter> {

    private final PresenterFactory module;
    /**
     * Kept ahead of the view provider, and provideInstance passes the values in that same order,
     * matching the createHowToPresenter parameter list.
     */
    private final Provider<MaterialRepository> materialRepositoryProvider;
    private final Provider<HowToContract.HowToView> howToViewProvider;

    public HowToFactory(PresenterFactory presenterFactory, Provider<MaterialRepository> materialRepositoryProvider, Provider<HowToContract.HowToView> howToViewProvider) {
        this.module = presenterFactory;
        this.materialRepositoryProvider = materialRepositoryProvider;
        this.howToViewProvider = howToViewProvider;
    }

    @Override
    public HowToContract.HowToPresenter get() {
        return provideInstance(this.module, this.materialRepositoryProvider, this.howToViewProvider);
    }

    public static HowToContract.HowToPresenter provideInstance(PresenterFactory presenterFactory, Provider<MaterialRepository> materialRepositoryProvider, Provider<HowToContract.HowToView> howToViewProvider) {
        // Arguments are evaluated left to right, so the repository provider is asked before the
        // view provider on every call.
        return provideHowTo(presenterFactory, materialRepositoryProvider.get(), howToViewProvider.get());
    }

    public static HowToFactory create(PresenterFactory presenterFactory, Provider<MaterialRepository> materialRepositoryProvider, Provider<HowToContract.HowToView> howToViewProvider) {
        return new HowToFactory(presenterFactory, materialRepositoryProvider, howToViewProvider);
    }

    public static HowToContract.HowToPresenter provideHowTo(PresenterFactory presenterFactory, MaterialRepository materialRepository, HowToContract.HowToView howToView) {
        // A null result from createHowToPresenter is turned into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(presenterFactory.createHowToPresenter(materialRepository, howToView), "Cannot return null from a non-@Nullable @Provides method");
    }
}
