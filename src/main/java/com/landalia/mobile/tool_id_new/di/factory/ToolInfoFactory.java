package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.device.DeviceManager;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.feature.maintenance.data.MaintenanceDataSource;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo.ToolInfoContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the tool info presenter. It is the widest factory here, with five
 * dependencies plus the module.
 */
public final class ToolInfoFactory
  implements Factory<ToolInfoContract.ToolInfoPresenter>
{
  private final PresenterFactory module;
  /**
   * Supplies the tool info view. analyticsProvider below supplies the DeviceManager.
   */
  private final Provider<ToolInfoContract.ToolInfoView> presenterProvider;
  private final Provider<ToolInfoService> repositoryProvider;
  private final Provider<LoginContract> resourceProvider;
  private final Provider<MaintenanceDataSource> featureProvider;
  private final Provider<DeviceManager> analyticsProvider;
  
  /**
   * View, tool info service, login, maintenance data source, device manager: this order is shared
   * by create(), createWithProviders() and createToolInfoPresenter.
   */
  public ToolInfoFactory(PresenterFactory paramPresenterFactory, Provider<ToolInfoContract.ToolInfoView> paramProvider, Provider<ToolInfoService> paramProvider1, Provider<LoginContract> paramProvider2, Provider<MaintenanceDataSource> paramProvider3, Provider<DeviceManager> paramProvider4)
  {
    module = paramPresenterFactory;
    presenterProvider = paramProvider;
    repositoryProvider = paramProvider1;
    resourceProvider = paramProvider2;
    featureProvider = paramProvider3;
    analyticsProvider = paramProvider4;
  }
  
  public static ToolInfoFactory create(PresenterFactory paramPresenterFactory, Provider<ToolInfoContract.ToolInfoView> paramProvider, Provider<ToolInfoService> paramProvider1, Provider<LoginContract> paramProvider2, Provider<MaintenanceDataSource> paramProvider3, Provider<DeviceManager> paramProvider4)
  {
    return new ToolInfoFactory(paramPresenterFactory, paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4);
  }
  
  public static ToolInfoContract.ToolInfoPresenter createWithProviders(PresenterFactory paramPresenterFactory, Provider<ToolInfoContract.ToolInfoView> paramProvider, Provider<ToolInfoService> paramProvider1, Provider<LoginContract> paramProvider2, Provider<MaintenanceDataSource> paramProvider3, Provider<DeviceManager> paramProvider4)
  {
    // All five providers are resolved on each call, in argument order, before the module is
    // invoked.
    return providePresenter(paramPresenterFactory, paramProvider.get(), paramProvider1.get(), paramProvider2.get(), paramProvider3.get(), paramProvider4.get());
  }
  
  public static ToolInfoContract.ToolInfoPresenter providePresenter(PresenterFactory paramPresenterFactory, ToolInfoContract.ToolInfoView paramToolInfoView, ToolInfoService paramToolInfoService, LoginContract paramLoginContract, MaintenanceDataSource paramMaintenanceDataSource, DeviceManager paramDeviceManager)
  {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(paramPresenterFactory.createToolInfoPresenter(paramToolInfoView, paramToolInfoService, paramLoginContract, paramMaintenanceDataSource, paramDeviceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public ToolInfoContract.ToolInfoPresenter get()
  {
    // Each call yields whatever the module returns at that moment. This class holds no instance
    // between calls.
    return createWithProviders(module, presenterProvider, repositoryProvider, resourceProvider, featureProvider, analyticsProvider);
  }
}
