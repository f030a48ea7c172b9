/*
 * Produces an AddressRepository by resolving an AddressDataSource provider and passing the value
 * to the module's provideThrottler. The result is null-checked before it is returned, and each
 * get() repeats the whole chain without keeping a result.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.persistence.address.AddressDataSource;
import com.landalia.mobile.tool_id_new.common.repository.AddressRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceStoreFactory implements Factory<AddressRepository> {
  private final ComponentProviders module;

  private final Provider<AddressDataSource> addressSource;

  public DeviceStoreFactory(ComponentProviders module, Provider<AddressDataSource> addressSource) {
    this.module = module;
    this.addressSource = addressSource;
  }

  @Override
  public AddressRepository get() {
    return provideInstance(module, addressSource);
  }

  public static AddressRepository provideInstance(ComponentProviders instance,
      Provider<AddressDataSource> addressSource) {
    return provideChecked(instance, addressSource.get());
  }

  public static AddressRepository provideChecked(ComponentProviders instance,
      AddressDataSource addressSource) {
    // provideChecked takes an already resolved data source, so a caller that holds one can skip
    // the provider; a null return still throws a NullPointerException.
    return Preconditions.checkNotNull(instance.provideThrottler(addressSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceStoreFactory create(ComponentProviders module,
      Provider<AddressDataSource> addressSource) {
    return new DeviceStoreFactory(module, addressSource);
  }
}
