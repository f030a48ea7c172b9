/*
 * Builds the launcher presenter from five inputs: the launcher view, a locale manager, settings,
 * the login contract and a decommission manager. create and the constructor only record the
 * PresenterFactory and the providers. get routes them through provideInstance, which resolves
 * every provider once, to provideLauncher. That method asks
 * PresenterFactory.createLauncherPresenter for the presenter and rejects null.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.feature.decomission.ui.DecommissionManager;
import com.landalia.mobile.tool_id_new.module.login.locale.service.LocaleManager;
import com.landalia.mobile.tool_id_new.module.login.ui.launcher.LauncherContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LauncherFactory implements Factory<LauncherContract.LauncherPresenter> {

    /**
     * Shared by every get call on this factory; it is the object that creates the presenter.
     */
    private final PresenterFactory module;
    private final Provider<LauncherContract.LauncherView> launcherViewProvider;
    private final Provider<LocaleManager> localeManagerProvider;
    private final Provider<Settings2> settingsProvider;
    private final Provider<LoginContract> loginContractProvider;
    private final Provider<DecommissionManager> decommissionManagerProvider;

    /**
     * Each provider type is distinct, so an argument passed in the wrong position is a compile
     * error rather than a silent mix-up.
     */
    public LauncherFactory(PresenterFactory presenterFactory, Provider<LauncherContract.LauncherView> launcherViewProvider, Provider<LocaleManager> localeManagerProvider, Provider<Settings2> settingsProvider, Provider<LoginContract> loginContractProvider, Provider<DecommissionManager> decommissionManagerProvider) {
        this.module = presenterFactory;
        this.launcherViewProvider = launcherViewProvider;
        this.localeManagerProvider = localeManagerProvider;
        this.settingsProvider = settingsProvider;
        this.loginContractProvider = loginContractProvider;
        this.decommissionManagerProvider = decommissionManagerProvider;
    }

    @Override
    public LauncherContract.LauncherPresenter get() {
        // Nothing is cached between calls, so each get makes a new createLauncherPresenter call.
        return provideInstance(this.module, this.launcherViewProvider, this.localeManagerProvider, this.settingsProvider, this.loginContractProvider, this.decommissionManagerProvider);
    }

    public static LauncherContract.LauncherPresenter provideInstance(PresenterFactory presenterFactory, Provider<LauncherContract.LauncherView> launcherViewProvider, Provider<LocaleManager> localeManagerProvider, Provider<Settings2> settingsProvider, Provider<LoginContract> loginContractProvider, Provider<DecommissionManager> decommissionManagerProvider) {
        // Providers are called left to right, view first and decommission manager last. An
        // exception from one stops the later ones from being resolved.
        return provideLauncher(presenterFactory, launcherViewProvider.get(), localeManagerProvider.get(), settingsProvider.get(), loginContractProvider.get(), decommissionManagerProvider.get());
    }

    public static LauncherFactory create(PresenterFactory presenterFactory, Provider<LauncherContract.LauncherView> launcherViewProvider, Provider<LocaleManager> localeManagerProvider, Provider<Settings2> settingsProvider, Provider<LoginContract> loginContractProvider, Provider<DecommissionManager> decommissionManagerProvider) {
        // Takes exactly the constructor's arguments in the same order and adds no checks of its
        // own.
        return new LauncherFactory(presenterFactory, launcherViewProvider, localeManagerProvider, settingsProvider, loginContractProvider, decommissionManagerProvider);
    }

    public static LauncherContract.LauncherPresenter provideLauncher(PresenterFactory presenterFactory, LauncherContract.LauncherView launcherView, LocaleManager localeManager, Settings2 settings, LoginContract loginContract, DecommissionManager decommissionManager) {
        // A null presenter from createLauncherPresenter raises NullPointerException with this
        // message.
        return Preconditions.checkNotNull(presenterFactory.createLauncherPresenter(launcherView, localeManager, settings, loginContract, decommissionManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
