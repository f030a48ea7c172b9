/*
 * Provides NfcContract.NfcPresenter to Dagger by resolving an NfcContract.NfcView and a Settings2
 * and passing both to PresenterFactory.createNfcPresenter. get() hands the two stored providers to
 * getFromProviders, which calls provideLandingScanPresenter with their current values.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.module.landing.ui.scan.NfcContract;

public final class LandingScanPresenterFactory implements dagger.internal.Factory<NfcContract.NfcPresenter> {

    private final PresenterFactory module;

    private final javax.inject.Provider<NfcContract.NfcView> nfcViewProvider;

    private final javax.inject.Provider<Settings2> userSettingsProvider;

    public LandingScanPresenterFactory(PresenterFactory module, javax.inject.Provider<NfcContract.NfcView> nfcViewProvider, javax.inject.Provider<Settings2> userSettingsProvider) {
        this.module = module;
        this.nfcViewProvider = nfcViewProvider;
        this.userSettingsProvider = userSettingsProvider;
    }

    @Override
    public NfcContract.NfcPresenter get() {
        return getFromProviders(module, nfcViewProvider, userSettingsProvider);
    }

    /**
     * The first provider, named presenterProvider here, yields the NfcView and is resolved before
     * the Settings2 provider; both are asked again on every call.
     */
    public static NfcContract.NfcPresenter getFromProviders(PresenterFactory module, javax.inject.Provider<NfcContract.NfcView> presenterProvider, javax.inject.Provider<Settings2> schedulerProvider) {
        return provideLandingScanPresenter(module, presenterProvider.get(), schedulerProvider.get());
    }

    /**
     * The second Provider is the Settings2 provider and is stored in the userSettingsProvider field.
     */
    public static LandingScanPresenterFactory create(PresenterFactory module, javax.inject.Provider<NfcContract.NfcView> presenterProvider, javax.inject.Provider<Settings2> settingsProvider) {
        return new LandingScanPresenterFactory(module, presenterProvider, settingsProvider);
    }

    public static NfcContract.NfcPresenter provideLandingScanPresenter(PresenterFactory module, NfcContract.NfcView presenter, Settings2 scheduler) {
        // The view arrives under the parameter name presenter and the settings under scheduler; a
        // null result from createNfcPresenter becomes a NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(module.createNfcPresenter(presenter, scheduler), "Cannot return null from a non-@Nullable @Provides method");
    }

}
