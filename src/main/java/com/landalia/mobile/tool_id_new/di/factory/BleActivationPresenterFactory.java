/*
 * Supplies a BleActivatePresenter by taking a BleActivateView and a DeviceManager from their
 * providers and passing them to PresenterFactory.createBleActivationPresenter. Control runs from
 * get() to provideFromProviders, which calls each provider's get(), and on to provideInstance,
 * which null-checks what the module returns. create is a static route to the constructor, and both
 * only store the module and providers.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.device.DeviceManager;
import com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation.BleActivateContract.BleActivateView;
import com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation.BleActivatePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BleActivationPresenterFactory implements Factory<BleActivatePresenter> {
  private final PresenterFactory module;

  private final Provider<BleActivateView> bleActivationViewProvider;

  /**
   * Supplies the DeviceManager handed to createBleActivationPresenter as its second argument.
   */
  private final Provider<DeviceManager> bleManagerProvider;

  public BleActivationPresenterFactory(PresenterFactory module,
      Provider<BleActivateView> bleActivationViewProvider,
      Provider<DeviceManager> bleManagerProvider) {
    this.module = module;
    this.bleActivationViewProvider = bleActivationViewProvider;
    this.bleManagerProvider = bleManagerProvider;
  }

  @Override
  public BleActivatePresenter get() {
    // Each call resolves both providers anew and asks the module for a presenter; nothing is kept
    // between calls.
    return provideFromProviders(module, bleActivationViewProvider, bleManagerProvider);
  }

  public static BleActivatePresenter provideFromProviders(PresenterFactory module, Provider<BleActivateView> bleActivationViewProvider, Provider<DeviceManager> bleManagerProvider) {
    // The view provider runs first and the DeviceManager provider second, following Java's
    // left-to-right argument evaluation.
    return provideInstance(module, bleActivationViewProvider.get(), bleManagerProvider.get());
  }

  public static BleActivationPresenterFactory create(PresenterFactory module,
      Provider<BleActivateView> bleActivationViewProvider,
      Provider<DeviceManager> bleManagerProvider) {
    return new BleActivationPresenterFactory(module, bleActivationViewProvider, bleManagerProvider);
  }

  public static BleActivatePresenter provideInstance(PresenterFactory module,
      BleActivateView bleActivationView, DeviceManager bleManager) {
    // A null from createBleActivationPresenter becomes a NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(module.createBleActivationPresenter(bleActivationView, bleManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
