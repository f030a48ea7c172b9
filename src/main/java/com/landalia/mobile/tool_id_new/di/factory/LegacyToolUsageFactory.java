/*
 * Supplies a ToolUsageContract.ToolUsageView by calling
 * PresenterFactory.createLegacyToolUsagePresenter with seven collaborators: a usage listener,
 * device manager, maintenance data source, material repository, tool info service, login contract
 * and tool loader. The factory stores the PresenterFactory and one provider per collaborator. get
 * sends them to provideInstance, which resolves each provider once and passes the values to
 * provideLegacyToolUsage. That last step is the only place the PresenterFactory is used, and it
 * refuses a null result. The static methods let the same object be built without a factory
 * instance.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.device.DeviceManager;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.feature.maintenance.data.MaintenanceDataSource;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolLoader;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.ToolUsageContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The value supplied has the contract's ToolUsageView type, and that is what injection sites
 * receive from get.
 */
public final class LegacyToolUsageFactory implements Factory<ToolUsageContract.ToolUsageView> {

    private final PresenterFactory module;
    /**
     * The listener is the first value handed to createLegacyToolUsagePresenter, ahead of all the
     * services.
     */
    private final Provider<ToolUsageContract.ToolUsageListener> toolUsageListenerProvider;
    private final Provider<DeviceManager> deviceManagerProvider;
    private final Provider<MaintenanceDataSource> maintenanceDataSourceProvider;
    private final Provider<MaterialRepository> materialRepositoryProvider;
    private final Provider<ToolInfoService> toolInfoServiceProvider;
    private final Provider<LoginContract> loginContractProvider;
    private final Provider<ToolLoader> toolLoaderProvider;

    /**
     * All seven provider type arguments differ, so swapping two arguments fails to compile instead
     * of wiring the wrong service.
     */
    public LegacyToolUsageFactory(PresenterFactory presenterFactory, Provider<ToolUsageContract.ToolUsageListener> toolUsageListenerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<MaintenanceDataSource> maintenanceDataSourceProvider, Provider<MaterialRepository> materialRepositoryProvider, Provider<ToolInfoService> toolInfoServiceProvider, Provider<LoginContract> loginContractProvider, Provider<ToolLoader> toolLoaderProvider) {
        this.module = presenterFactory;
        this.toolUsageListenerProvider = toolUsageListenerProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.maintenanceDataSourceProvider = maintenanceDataSourceProvider;
        this.materialRepositoryProvider = materialRepositoryProvider;
        this.toolInfoServiceProvider = toolInfoServiceProvider;
        this.loginContractProvider = loginContractProvider;
        this.toolLoaderProvider = toolLoaderProvider;
    }

    @Override
    public ToolUsageContract.ToolUsageView get() {
        // Every get resolves all seven providers again and calls createLegacyToolUsagePresenter
        // once more, so this class reuses no result.
        return provideInstance(this.module, this.toolUsageListenerProvider, this.deviceManagerProvider, this.maintenanceDataSourceProvider, this.materialRepositoryProvider, this.toolInfoServiceProvider, this.loginContractProvider, this.toolLoaderProvider);
    }

    public static ToolUsageContract.ToolUsageView provideInstance(PresenterFactory presenterFactory, Provider<ToolUsageContract.ToolUsageListener> toolUsageListenerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<MaintenanceDataSource> maintenanceDataSourceProvider, Provider<MaterialRepository> materialRepositoryProvider, Provider<ToolInfoService> toolInfoServiceProvider, Provider<LoginContract> loginContractProvider, Provider<ToolLoader> toolLoaderProvider) {
        // Providers are queried in declaration order, listener first and tool loader last, since
        // Java evaluates arguments left to right. A provider that throws leaves the later ones
        // unresolved, and no object is created.
        return provideLegacyToolUsage(presenterFactory, toolUsageListenerProvider.get(), deviceManagerProvider.get(), maintenanceDataSourceProvider.get(), materialRepositoryProvider.get(), toolInfoServiceProvider.get(), loginContractProvider.get(), toolLoaderProvider.get());
    }

    public static LegacyToolUsageFactory create(PresenterFactory presenterFactory, Provider<ToolUsageContract.ToolUsageListener> toolUsageListenerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<MaintenanceDataSource> maintenanceDataSourceProvider, Provider<MaterialRepository> materialRepositoryProvider, Provider<ToolInfoService> toolInfoServiceProvider, Provider<LoginContract> loginContractProvider, Provider<ToolLoader> toolLoaderProvider) {
        // Nothing is checked here, so a null provider is not detected until get calls it.
        return new LegacyToolUsageFactory(presenterFactory, toolUsageListenerProvider, deviceManagerProvider, maintenanceDataSourceProvider, materialRepositoryProvider, toolInfoServiceProvider, loginContractProvider, toolLoaderProvider);
    }

    public static ToolUsageContract.ToolUsageView provideLegacyToolUsage(PresenterFactory presenterFactory, ToolUsageContract.ToolUsageListener toolUsageListener, DeviceManager deviceManager, MaintenanceDataSource maintenanceDataSource, MaterialRepository materialRepository, ToolInfoService toolInfoService, LoginContract loginContract, ToolLoader toolLoader) {
        // A null from createLegacyToolUsagePresenter throws NullPointerException carrying this
        // message, so injection sites never see null.
        return Preconditions.checkNotNull(presenterFactory.createLegacyToolUsagePresenter(toolUsageListener, deviceManager, maintenanceDataSource, materialRepository, toolInfoService, loginContract, toolLoader), "Cannot return null from a non-@Nullable @Provides method");
    }
}
