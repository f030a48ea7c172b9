/*
 * Assembles ServiceRequestContracts.ServiceRequestPresenter for Dagger from a view and seven
 * service dependencies, each held as its own provider beside the PresenterFactory module. get()
 * passes all of them to getFromProviders, which resolves each one and calls
 * provideServiceRequestButtonPresenter. That method in turn calls
 * module.createServiceRequestButtonPresenter and rejects a null result. No instance state changes
 * after construction.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.store.StoreInfo;
import com.landalia.mobile.tool_id_new.common.service.authorization.ToolAuthorizationPolicy;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.domain.ordersupport.RepairOrderSupportSource;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestContracts;

public final class ServiceRequestButtonPresenterFactory implements dagger.internal.Factory<ServiceRequestContracts.ServiceRequestPresenter> {

    /**
     * Supplies createServiceRequestButtonPresenter; it is not a provider and is passed through
     * unchanged on every call.
     */
    private final PresenterFactory module;

    private final javax.inject.Provider<ServiceRequestContracts.ServiceRequestView> viewProvider;

    private final javax.inject.Provider<MaterialRepository> repositoryProvider;

    private final javax.inject.Provider<ToolInfoService> toolInfoServiceProvider;

    private final javax.inject.Provider<ToolAuthorizationPolicy> authorizationPolicyProvider;

    private final javax.inject.Provider<LoginContract> loginContractProvider;

    private final javax.inject.Provider<RepairOrderSupportSource> repairOrderSupportSourceProvider;

    private final javax.inject.Provider<RepairReturnSource> repairReturnSourceProvider;

    private final javax.inject.Provider<StoreInfo> storeInfoProvider;

    /**
     * Argument order is view, repository, tool info, authorization policy, login, repair order
     * support, repair return, store info. create and get() pass providers in this same order, and
     * because each has a distinct type, a misordered call does not compile.
     */
    public ServiceRequestButtonPresenterFactory(PresenterFactory module, javax.inject.Provider<ServiceRequestContracts.ServiceRequestView> viewProvider, javax.inject.Provider<MaterialRepository> repositoryProvider, javax.inject.Provider<ToolInfoService> toolInfoServiceProvider, javax.inject.Provider<ToolAuthorizationPolicy> authorizationPolicyProvider, javax.inject.Provider<LoginContract> loginContractProvider, javax.inject.Provider<RepairOrderSupportSource> repairOrderSupportSourceProvider, javax.inject.Provider<RepairReturnSource> repairReturnSourceProvider, javax.inject.Provider<StoreInfo> storeInfoProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.toolInfoServiceProvider = toolInfoServiceProvider;
        this.authorizationPolicyProvider = authorizationPolicyProvider;
        this.loginContractProvider = loginContractProvider;
        this.repairOrderSupportSourceProvider = repairOrderSupportSourceProvider;
        this.repairReturnSourceProvider = repairReturnSourceProvider;
        this.storeInfoProvider = storeInfoProvider;
    }

    @Override
    public ServiceRequestContracts.ServiceRequestPresenter get() {
        // getFromProviders gives the providers other names: analyticsProvider for ToolInfoService,
        // trackerProvider for ToolAuthorizationPolicy, loggerProvider for LoginContract,
        // stringsProvider for RepairOrderSupportSource, resourceProvider for RepairReturnSource
        // and preferencesProvider for StoreInfo. Their types still fix which value goes where.
        return getFromProviders(module, viewProvider, repositoryProvider, toolInfoServiceProvider, authorizationPolicyProvider, loginContractProvider, repairOrderSupportSourceProvider, repairReturnSourceProvider, storeInfoProvider);
    }

    public static ServiceRequestContracts.ServiceRequestPresenter getFromProviders(PresenterFactory module, javax.inject.Provider<ServiceRequestContracts.ServiceRequestView> viewProvider, javax.inject.Provider<MaterialRepository> repositoryProvider, javax.inject.Provider<ToolInfoService> analyticsProvider, javax.inject.Provider<ToolAuthorizationPolicy> trackerProvider, javax.inject.Provider<LoginContract> loggerProvider, javax.inject.Provider<RepairOrderSupportSource> stringsProvider, javax.inject.Provider<RepairReturnSource> resourceProvider, javax.inject.Provider<StoreInfo> preferencesProvider) {
        // All eight providers are resolved left to right on each call, before the module is
        // reached; an exception from one provider stops the rest from being asked, and no
        // presenter is built.
        return provideServiceRequestButtonPresenter(module, viewProvider.get(), repositoryProvider.get(), analyticsProvider.get(), trackerProvider.get(), loggerProvider.get(), stringsProvider.get(), resourceProvider.get(), preferencesProvider.get());
    }

    public static ServiceRequestButtonPresenterFactory create(PresenterFactory module, javax.inject.Provider<ServiceRequestContracts.ServiceRequestView> viewProvider, javax.inject.Provider<MaterialRepository> repositoryProvider, javax.inject.Provider<ToolInfoService> analyticsProvider, javax.inject.Provider<ToolAuthorizationPolicy> trackerProvider, javax.inject.Provider<LoginContract> loggerProvider, javax.inject.Provider<RepairOrderSupportSource> stringsProvider, javax.inject.Provider<RepairReturnSource> resourceProvider, javax.inject.Provider<StoreInfo> preferencesProvider) {
        // create only forwards to the constructor and adds no checks on the providers.
        return new ServiceRequestButtonPresenterFactory(module, viewProvider, repositoryProvider, analyticsProvider, trackerProvider, loggerProvider, stringsProvider, resourceProvider, preferencesProvider);
    }

    public static ServiceRequestContracts.ServiceRequestPresenter provideServiceRequestButtonPresenter(PresenterFactory module, ServiceRequestContracts.ServiceRequestView view, MaterialRepository repository, ToolInfoService analytics, ToolAuthorizationPolicy tracker, LoginContract logger, RepairOrderSupportSource strings, RepairReturnSource resourc, StoreInfo preferences) {
        // The module method receives the resolved values in the same order as the providers;
        // checkNotNull turns a null presenter into a NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(module.createServiceRequestButtonPresenter(view, repository, analytics, tracker, logger, strings, resourc, preferences), "Cannot return null from a non-@Nullable @Provides method");
    }

}
