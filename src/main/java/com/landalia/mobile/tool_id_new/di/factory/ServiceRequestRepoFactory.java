/*
 * Adapts ProvidersModule.provideServiceRequestSubmitter into a Factory<ServiceRequestSubmitter>.
 * The instance stores the module plus providers for a RepairOrderEmailApi and an AuthService.
 * get() routes through the Provider overload, which resolves both providers and calls the value
 * overload that asks the module and null-checks the result.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.remote.servicerequest.ServiceRequestSubmitter;
import com.landalia.mobile.tool_id_new.module.servicerequest.network.RepairOrderEmailApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ServiceRequestSubmitter that ProvidersModule.provideDataSource builds from a
 * RepairOrderEmailApi and an AuthService. This class keeps no instance, so every get() builds a
 * new one.
 */
public final class ServiceRequestRepoFactory implements Factory<ServiceRequestSubmitter> {
  private final ProvidersModule appModule;

  /**
   * Resolved on every get(). Whether the same API object comes back depends on this provider, not
   * on this class.
   */
  private final Provider<RepairOrderEmailApi> serviceRequestApi;

  /**
   * Also resolved on every get(), after the API provider.
   */
  private final Provider<AuthService> toolIdStore;

  public ServiceRequestRepoFactory(ProvidersModule appModule, Provider<RepairOrderEmailApi> serviceRequestApi, Provider<AuthService> toolIdStore) {
    this.appModule = appModule;
    this.serviceRequestApi = serviceRequestApi;
    this.toolIdStore = toolIdStore;
  }

  @Override
  public ServiceRequestSubmitter get() {
    return provideServiceRequestRepo(appModule, serviceRequestApi, toolIdStore);
  }

  public static ServiceRequestSubmitter provideServiceRequestRepo(ProvidersModule appModule,
      Provider<RepairOrderEmailApi> serviceRequestApi, Provider<AuthService> toolIdStore) {
    // RepairOrderEmailApi is resolved before AuthService because Java evaluates arguments left to
    // right. If either provider throws, the module is not called.
    return provideServiceRequestRepo(appModule, serviceRequestApi.get(), toolIdStore.get());
  }

  public static ServiceRequestRepoFactory create(ProvidersModule appModule,
      Provider<RepairOrderEmailApi> serviceRequestApi, Provider<AuthService> toolIdStore) {
    // Argument order is API then AuthService, matching the constructor. Nothing is resolved until
    // get().
    return new ServiceRequestRepoFactory(appModule, serviceRequestApi, toolIdStore);
  }

  public static ServiceRequestSubmitter provideServiceRequestRepo(ProvidersModule appModule,
      RepairOrderEmailApi serviceRequestApi, AuthService toolIdStore) {
    // If ProvidersModule returns null, this throws NullPointerException with this message instead of
    // passing null on.
    return Preconditions.checkNotNull(appModule.provideServiceRequestSubmitter(serviceRequestApi, toolIdStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
