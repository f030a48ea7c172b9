/*
 * Supplies ScanContract.Presenter to Dagger by combining a ScanContract.View2, a
 * MaterialRepository and a Settings2 through PresenterFactory.createDmcScanPresenter. The instance
 * fields keep the three providers, and get() forwards them to getFromProviders, which resolves
 * them in that order and calls provideDmcScanPresenter. The static methods carry no state, so they
 * can build a presenter without a factory instance.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui.ScanContract;

public final class DmcScanPresenterFactory implements dagger.internal.Factory<ScanContract.Presenter> {

    private final PresenterFactory module;

    private final javax.inject.Provider<ScanContract.View2> scanViewProvider;

    private final javax.inject.Provider<MaterialRepository> repositoryProvider;

    /**
     * Holds the Settings2 provider; the static methods receive this same provider under the name
     * schedulerProvider, and the resolved value reaches the module as scheduler.
     */
    private final javax.inject.Provider<Settings2> userSettingsProvider;

    public DmcScanPresenterFactory(PresenterFactory module, javax.inject.Provider<ScanContract.View2> scanViewProvider, javax.inject.Provider<MaterialRepository> repositoryProvider, javax.inject.Provider<Settings2> userSettingsProvider) {
        this.module = module;
        this.scanViewProvider = scanViewProvider;
        this.repositoryProvider = repositoryProvider;
        this.userSettingsProvider = userSettingsProvider;
    }

    @Override
    public ScanContract.Presenter get() {
        return getFromProviders(module, scanViewProvider, repositoryProvider, userSettingsProvider);
    }

    public static ScanContract.Presenter getFromProviders(PresenterFactory module, javax.inject.Provider<ScanContract.View2> scanViewProvider, javax.inject.Provider<MaterialRepository> repositoryProvider, javax.inject.Provider<Settings2> schedulerProvider) {
        // Each provider's get() runs on every call, scan view first and settings last.
        return provideDmcScanPresenter(module, scanViewProvider.get(), repositoryProvider.get(), schedulerProvider.get());
    }

    public static DmcScanPresenterFactory create(PresenterFactory module, javax.inject.Provider<ScanContract.View2> scanViewProvider, javax.inject.Provider<MaterialRepository> repositoryProvider, javax.inject.Provider<Settings2> schedulerProvider) {
        return new DmcScanPresenterFactory(module, scanViewProvider, repositoryProvider, schedulerProvider);
    }

    public static ScanContract.Presenter provideDmcScanPresenter(PresenterFactory module, ScanContract.View2 scanView, MaterialRepository repository, Settings2 scheduler) {
        // checkNotNull throws NullPointerException with this message when the module returns null.
        return dagger.internal.Preconditions.checkNotNull(module.createDmcScanPresenter(scanView, repository, scheduler), "Cannot return null from a non-@Nullable @Provides method");
    }

}
