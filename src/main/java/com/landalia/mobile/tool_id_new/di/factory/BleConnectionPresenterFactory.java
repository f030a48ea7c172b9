/*
 * Hands a BLE presenter to Dagger by resolving a context source, a DeviceManager and a
 * LocationHelper and passing them to PresenterFactory.createBlePresenter. The instance methods
 * only forward the stored fields to the static helpers, which any caller that holds resolved
 * values can also use.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.device.DeviceManager;
import com.landalia.mobile.tool_id_new.common.service.location.LocationHelper;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a new presenter on every get() through createBlePresenter. By type, viewProvider yields a
 * BleContract.ContextProvider, deviceManagerProvider the DeviceManager and locationHelperProvider the LocationHelper.
 * They are resolved in that order.
 */
public final class BleConnectionPresenterFactory implements Factory<BleContract.Presenter> {
    private final PresenterFactory module;
    private final Provider<BleContract.ContextProvider> viewProvider;
    private final Provider<DeviceManager> deviceManagerProvider;
    private final Provider<LocationHelper> locationHelperProvider;

    /**
     * Stores references only. If a provider returns null, that value reaches createBlePresenter
     * unchecked, because only the module's result is null-checked.
     */
    public BleConnectionPresenterFactory(PresenterFactory module, Provider<BleContract.ContextProvider> viewProvider, Provider<DeviceManager> deviceManagerProvider, Provider<LocationHelper> locationHelperProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.locationHelperProvider = locationHelperProvider;
    }

    public BleContract.Presenter provideInstance() {
        return providePresenterFromProviders(this.module, this.viewProvider, this.deviceManagerProvider, this.locationHelperProvider);
    }

    /**
     * Arguments are matched by position: dataProvider carries the DeviceManager and bleProvider
     * the LocationHelper. Each provider's get() runs once per presenter built.
     */
    public static BleContract.Presenter providePresenterFromProviders(PresenterFactory instance, Provider<BleContract.ContextProvider> viewProvider, Provider<DeviceManager> dataProvider, Provider<LocationHelper> bleProvider) {
        return providePresenterChecked(instance, viewProvider.get(), dataProvider.get(), bleProvider.get());
    }

    /**
     * Only wraps the arguments; resolving waits until get().
     */
    public static BleConnectionPresenterFactory create(PresenterFactory module, Provider<BleContract.ContextProvider> viewProvider, Provider<DeviceManager> dataProvider, Provider<LocationHelper> bleProvider) {
        return new BleConnectionPresenterFactory(module, viewProvider, dataProvider, bleProvider);
    }

    /**
     * The parameter named data is the DeviceManager and ble is the LocationHelper. A null from
     * createBlePresenter is not passed on: Preconditions.checkNotNull throws a
     * NullPointerException with the message below.
     */
    public static BleContract.Presenter providePresenterChecked(PresenterFactory instance, BleContract.ContextProvider view, DeviceManager data, LocationHelper ble) {
        return Preconditions.checkNotNull(instance.createBlePresenter(view, data, ble), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BleContract.Presenter get() {
        return this.provideInstance();
    }
}
