/*
 * Supplies ToolPersonalisationContract.ToolPersonalisationPresenter to Dagger by resolving a view
 * and a ToolDataSource and handing them to PresenterFactory.createToolPersonalisationPresenter.
 * get() forwards the two stored providers to getFromProviders, which calls
 * provideToolPersonalisationPresenter with their values.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolDataSource;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolpersonalisation.ToolPersonalisationContract;

public final class ToolPersonalisationPresenterFactory implements dagger.internal.Factory<ToolPersonalisationContract.ToolPersonalisationPresenter> {

    private final PresenterFactory module;

    private final javax.inject.Provider<ToolPersonalisationContract.ToolPersonalisationView> viewProvider;

    /**
     * The ToolDataSource provider; create receives it as repositoryProvider, and the module method
     * receives its value as repository.
     */
    private final javax.inject.Provider<ToolDataSource> personalisationProvider;

    public ToolPersonalisationPresenterFactory(PresenterFactory module, javax.inject.Provider<ToolPersonalisationContract.ToolPersonalisationView> viewProvider, javax.inject.Provider<ToolDataSource> personalisationProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.personalisationProvider = personalisationProvider;
    }

    @Override
    public ToolPersonalisationContract.ToolPersonalisationPresenter get() {
        return getFromProviders(module, viewProvider, personalisationProvider);
    }

    public static ToolPersonalisationContract.ToolPersonalisationPresenter getFromProviders(PresenterFactory module, javax.inject.Provider<ToolPersonalisationContract.ToolPersonalisationView> viewProvider, javax.inject.Provider<ToolDataSource> personalisationProvider) {
        // Both providers are asked on every call, view first, so each get() reaches the module
        // again with whatever the providers return at that moment.
        return provideToolPersonalisationPresenter(module, viewProvider.get(), personalisationProvider.get());
    }

    public static ToolPersonalisationPresenterFactory create(PresenterFactory module, javax.inject.Provider<ToolPersonalisationContract.ToolPersonalisationView> viewProvider, javax.inject.Provider<ToolDataSource> repositoryProvider) {
        // The constructor's parameter order matches create's, so the second provider ends up in
        // personalisationProvider.
        return new ToolPersonalisationPresenterFactory(module, viewProvider, repositoryProvider);
    }

    public static ToolPersonalisationContract.ToolPersonalisationPresenter provideToolPersonalisationPresenter(PresenterFactory module, ToolPersonalisationContract.ToolPersonalisationView view, ToolDataSource repository) {
        // checkNotNull makes a null module result fail fast as a NullPointerException with this
        // message.
        return dagger.internal.Preconditions.checkNotNull(module.createToolPersonalisationPresenter(view, repository), "Cannot return null from a non-@Nullable @Provides method");
    }

}
