/*
 * Builds the tool info presenter for Dagger from five dependencies: view, tool info service, login
 * contract, maintenance data source and device manager. get() gives the stored providers to
 * createWithProviders, which resolves each one and passes the instances to providePresenter. That
 * method lets PresenterFactory.createToolInfoPresenter build the presenter and rejects a null
 * result. All providers are queried again on every get().
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.device.DeviceManager;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.feature.maintenance.data.MaintenanceDataSource;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo.ToolInfoContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ToolInfoFactory
  implements Factory<ToolInfoContract.ToolInfoPresenter>
{
  private final PresenterFactory module;
  private final Provider<ToolInfoContract.ToolInfoView> viewProvider;
  /**
   * Carries the ToolInfoService, and resourceProvider below carries the LoginContract.
   */
  private final Provider<ToolInfoService> repositoryProvider;
  private final Provider<LoginContract> resourceProvider;
  private final Provider<MaintenanceDataSource> maintenanceProvider;
  private final Provider<DeviceManager> deviceProvider;
  
  /**
   * The parameter order, view, service, login, maintenance, device, matches
   * createToolInfoPresenter. The constructor assigns each field to the provider of the same type.
   */
  public ToolInfoFactory(PresenterFactory presenterFactory, Provider<ToolInfoContract.ToolInfoView> toolInfoViewProvider, Provider<ToolInfoService> toolInfoServiceProvider, Provider<LoginContract> loginContractProvider, Provider<MaintenanceDataSource> maintenanceDataSourceProvider, Provider<DeviceManager> deviceManagerProvider)
  {
    module = presenterFactory;
    viewProvider = toolInfoViewProvider;
    repositoryProvider = toolInfoServiceProvider;
    resourceProvider = loginContractProvider;
    maintenanceProvider = maintenanceDataSourceProvider;
    deviceProvider = deviceManagerProvider;
  }
  
  public static ToolInfoFactory create(PresenterFactory presenterFactory, Provider<ToolInfoContract.ToolInfoView> toolInfoViewProvider, Provider<ToolInfoService> toolInfoServiceProvider, Provider<LoginContract> loginContractProvider, Provider<MaintenanceDataSource> maintenanceDataSourceProvider, Provider<DeviceManager> deviceManagerProvider)
  {
    // Equivalent to calling the constructor with the same six arguments.
    return new ToolInfoFactory(presenterFactory, toolInfoViewProvider, toolInfoServiceProvider, loginContractProvider, maintenanceDataSourceProvider, deviceManagerProvider);
  }
  
  public static ToolInfoContract.ToolInfoPresenter createWithProviders(PresenterFactory presenterFactory, Provider<ToolInfoContract.ToolInfoView> toolInfoViewProvider, Provider<ToolInfoService> toolInfoServiceProvider, Provider<LoginContract> loginContractProvider, Provider<MaintenanceDataSource> maintenanceDataSourceProvider, Provider<DeviceManager> deviceManagerProvider)
  {
    // The five get() calls run left to right, view first and device manager last. Each call
    // fetches all five again.
    return providePresenter(presenterFactory, toolInfoViewProvider.get(), toolInfoServiceProvider.get(), loginContractProvider.get(), maintenanceDataSourceProvider.get(), deviceManagerProvider.get());
  }
  
  public static ToolInfoContract.ToolInfoPresenter providePresenter(PresenterFactory presenterFactory, ToolInfoContract.ToolInfoView toolInfoView, ToolInfoService toolInfoService, LoginContract loginContract, MaintenanceDataSource maintenanceDataSource, DeviceManager deviceManager)
  {
    // Preconditions.checkNotNull throws NullPointerException with this message if
    // createToolInfoPresenter returns null.
    return Preconditions.checkNotNull(presenterFactory.createToolInfoPresenter(toolInfoView, toolInfoService, loginContract, maintenanceDataSource, deviceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public ToolInfoContract.ToolInfoPresenter get()
  {
    // The argument order follows createWithProviders: view, ToolInfoService, LoginContract,
    // MaintenanceDataSource, DeviceManager.
    return createWithProviders(module, viewProvider, repositoryProvider, resourceProvider, maintenanceProvider, deviceProvider);
  }
}
