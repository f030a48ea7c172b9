/*
 * Builds an EULA presenter on demand for the injection framework by taking a view and a settings
 * object from their providers and handing them to PresenterFactory.createEulaPresenter. The
 * instance method get passes its stored providers to the static provideInstance, which resolves
 * them and calls provideEula. create is a static way to build the factory itself.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.module.login.ui.eula.EulaContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EulaFactory implements Factory<EulaContract.EulaPresenter> {

    private final PresenterFactory module;
    private final Provider<EulaContract.EulaView> eulaViewProvider;
    private final Provider<Settings2> settingsProvider;

    public EulaFactory(PresenterFactory presenterFactory, Provider<EulaContract.EulaView> eulaViewProvider, Provider<Settings2> settingsProvider) {
        this.module = presenterFactory;
        this.eulaViewProvider = eulaViewProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public EulaContract.EulaPresenter get() {
        // Each call resolves both providers again, so whether presenters share a view or settings
        // object depends on the providers given to the constructor.
        return provideInstance(this.module, this.eulaViewProvider, this.settingsProvider);
    }

    public static EulaContract.EulaPresenter provideInstance(PresenterFactory presenterFactory, Provider<EulaContract.EulaView> eulaViewProvider, Provider<Settings2> settingsProvider) {
        // Java evaluates arguments left to right, so the view provider is asked before the
        // settings provider.
        return provideEula(presenterFactory, eulaViewProvider.get(), settingsProvider.get());
    }

    public static EulaFactory create(PresenterFactory presenterFactory, Provider<EulaContract.EulaView> eulaViewProvider, Provider<Settings2> settingsProvider) {
        return new EulaFactory(presenterFactory, eulaViewProvider, settingsProvider);
    }

    public static EulaContract.EulaPresenter provideEula(PresenterFactory presenterFactory, EulaContract.EulaView eulaView, Settings2 settings) {
        // A null from createEulaPresenter throws NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(presenterFactory.createEulaPresenter(eulaView, settings), "Cannot return null from a non-@Nullable @Provides method");
    }
}
