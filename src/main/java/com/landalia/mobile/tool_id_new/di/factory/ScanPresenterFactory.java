/*
 * Resolves a BleScanView, a ToolInfoService, a MaterialRepository and a LoginContract from four
 * stored providers and passes them, in that order, to PresenterFactory.createScanPresenter. get()
 * hands the providers to provideFromProviders, which calls each provider's get() and forwards the
 * values to provideInstance; there the module's result is null-checked. The constructor and create
 * only store the module and providers.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.module.landing.ui.scan.BleScanContract.BleScanPresenter;
import com.landalia.mobile.tool_id_new.module.landing.ui.scan.BleScanContract.BleScanView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a BleScanPresenter.
 */
public final class ScanPresenterFactory implements Factory<BleScanPresenter> {
  private final PresenterFactory module;

  private final Provider<BleScanView> scanViewProvider;

  /**
   * Supplies the ToolInfoService, the second argument of createScanPresenter.
   */
  private final Provider<ToolInfoService> toolInfoServiceProvider;

  /**
   * Supplies the MaterialRepository, passed third.
   */
  private final Provider<MaterialRepository> materialRepositoryProvider;

  /**
   * Supplies the LoginContract, passed fourth.
   */
  private final Provider<LoginContract> loginContractProvider;

  public ScanPresenterFactory(PresenterFactory module, Provider<BleScanView> scanViewProvider,
      Provider<ToolInfoService> toolInfoServiceProvider, Provider<MaterialRepository> materialRepositoryProvider,
      Provider<LoginContract> loginContractProvider) {
    this.module = module;
    this.scanViewProvider = scanViewProvider;
    this.toolInfoServiceProvider = toolInfoServiceProvider;
    this.materialRepositoryProvider = materialRepositoryProvider;
    this.loginContractProvider = loginContractProvider;
  }

  @Override
  public BleScanPresenter get() {
    // Every call resolves all four providers again; no presenter is cached.
    return provideFromProviders(module, scanViewProvider, toolInfoServiceProvider, materialRepositoryProvider, loginContractProvider);
  }

  /**
   * The parameters named permissionProvider, bleProvider and cameraProvider hold the
   * ToolInfoService, MaterialRepository and LoginContract providers; get() fills them by position
   * from the matching fields.
   */
  public static BleScanPresenter provideFromProviders(PresenterFactory module, Provider<BleScanView> scanViewProvider, Provider<ToolInfoService> permissionProvider, Provider<MaterialRepository> bleProvider, Provider<LoginContract> cameraProvider) {
    return provideInstance(module, scanViewProvider.get(), permissionProvider.get(), bleProvider.get(), cameraProvider.get());
  }

  /**
   * Takes the same arguments as the constructor, in the same order, and only stores them.
   */
  public static ScanPresenterFactory create(PresenterFactory module,
      Provider<BleScanView> scanViewProvider, Provider<ToolInfoService> permissionProvider,
      Provider<MaterialRepository> bleProvider, Provider<LoginContract> cameraProvider) {
    return new ScanPresenterFactory(module, scanViewProvider, permissionProvider, bleProvider, cameraProvider);
  }

  /**
   * Here permission is the ToolInfoService, ble the MaterialRepository and camera the
   * LoginContract, forwarded unchanged.
   */
  public static BleScanPresenter provideInstance(PresenterFactory module, BleScanView scanView,
      ToolInfoService permission, MaterialRepository ble, LoginContract camera) {
    // A null from createScanPresenter becomes a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(module.createScanPresenter(scanView, permission, ble, camera), "Cannot return null from a non-@Nullable @Provides method");
  }
}
