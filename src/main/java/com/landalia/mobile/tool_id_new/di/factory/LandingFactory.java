/*
 * Assembles the landing presenter from seven collaborators: repair-return source, store info,
 * login contract, settings, landing view, reminder service and tool info service. The constructor
 * and create only store the PresenterFactory and the seven providers. get passes them to
 * provideInstance, which calls each provider's get once and hands the results to provideLanding,
 * which calls PresenterFactory.createLandingPresenter. The same path can be used without a factory
 * instance by calling provideInstance or provideLanding directly.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.i.reminder.ReminderService;
import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.common.store.StoreInfo;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LandingFactory implements Factory<LandingContract.LandingPresenter> {

    /**
     * Held only to be passed to the static provide methods, which create the presenter.
     */
    private final PresenterFactory module;
    private final Provider<RepairReturnSource> repairReturnSourceProvider;
    private final Provider<StoreInfo> storeInfoProvider;
    private final Provider<LoginContract> loginContractProvider;
    private final Provider<Settings2> settingsProvider;
    private final Provider<LandingContract.LandingView> landingViewProvider;
    private final Provider<ReminderService> reminderServiceProvider;
    private final Provider<ToolInfoService> toolInfoServiceProvider;

    /**
     * Every provider here has a distinct type argument, so passing them in the wrong order fails
     * to compile rather than silently swapping dependencies.
     */
    public LandingFactory(PresenterFactory presenterFactory, Provider<RepairReturnSource> repairReturnSourceProvider, Provider<StoreInfo> storeInfoProvider, Provider<LoginContract> loginContractProvider, Provider<Settings2> settingsProvider, Provider<LandingContract.LandingView> landingViewProvider, Provider<ReminderService> reminderServiceProvider, Provider<ToolInfoService> toolInfoServiceProvider) {
        this.module = presenterFactory;
        this.repairReturnSourceProvider = repairReturnSourceProvider;
        this.storeInfoProvider = storeInfoProvider;
        this.loginContractProvider = loginContractProvider;
        this.settingsProvider = settingsProvider;
        this.landingViewProvider = landingViewProvider;
        this.reminderServiceProvider = reminderServiceProvider;
        this.toolInfoServiceProvider = toolInfoServiceProvider;
    }

    @Override
    public LandingContract.LandingPresenter get() {
        // Each get call resolves all seven providers again, so whether the presenter receives
        // shared or new collaborators depends entirely on how those providers behave.
        return provideInstance(this.module, this.repairReturnSourceProvider, this.storeInfoProvider, this.loginContractProvider, this.settingsProvider, this.landingViewProvider, this.reminderServiceProvider, this.toolInfoServiceProvider);
    }

    public static LandingContract.LandingPresenter provideInstance(PresenterFactory presenterFactory, Provider<RepairReturnSource> repairReturnSourceProvider, Provider<StoreInfo> storeInfoProvider, Provider<LoginContract> loginContractProvider, Provider<Settings2> settingsProvider, Provider<LandingContract.LandingView> landingViewProvider, Provider<ReminderService> reminderServiceProvider, Provider<ToolInfoService> toolInfoServiceProvider) {
        // Providers are queried in parameter order, repair-return source first and tool info
        // service last, because Java evaluates method arguments left to right. If one provider
        // throws, the ones after it are not called.
        return provideLanding(presenterFactory, repairReturnSourceProvider.get(), storeInfoProvider.get(), loginContractProvider.get(), settingsProvider.get(), landingViewProvider.get(), reminderServiceProvider.get(), toolInfoServiceProvider.get());
    }

    public static LandingFactory create(PresenterFactory presenterFactory, Provider<RepairReturnSource> repairReturnSourceProvider, Provider<StoreInfo> storeInfoProvider, Provider<LoginContract> loginContractProvider, Provider<Settings2> settingsProvider, Provider<LandingContract.LandingView> landingViewProvider, Provider<ReminderService> reminderServiceProvider, Provider<ToolInfoService> toolInfoServiceProvider) {
        return new LandingFactory(presenterFactory, repairReturnSourceProvider, storeInfoProvider, loginContractProvider, settingsProvider, landingViewProvider, reminderServiceProvider, toolInfoServiceProvider);
    }

    public static LandingContract.LandingPresenter provideLanding(PresenterFactory presenterFactory, RepairReturnSource repairReturnSource, StoreInfo storeInfo, LoginContract loginContract, Settings2 settings, LandingContract.LandingView landingView, ReminderService reminderService, ToolInfoService toolInfoService) {
        // The argument order matches the factory's own order except that PresenterFactory is the
        // receiver. A null from createLandingPresenter throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(presenterFactory.createLandingPresenter(repairReturnSource, storeInfo, loginContract, settings, landingView, reminderService, toolInfoService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
