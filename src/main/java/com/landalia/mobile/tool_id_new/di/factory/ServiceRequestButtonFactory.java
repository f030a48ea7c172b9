package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestContracts;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ServiceRequestContracts.ServiceRequestView from ScreenModule. Each get() call invokes provideServiceRequestButton again, because the result is never
 * stored.
 */
public final class ServiceRequestButtonFactory implements Factory<ServiceRequestContracts.ServiceRequestView> {
  private final ScreenModule component;

  public ServiceRequestButtonFactory(ScreenModule component) {
    this.component=component;
  }

  @Override
  public ServiceRequestContracts.ServiceRequestView get() {
    return provide(component);
  }

  public static ServiceRequestContracts.ServiceRequestView provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static ServiceRequestButtonFactory create(ScreenModule instance) {
    return new ServiceRequestButtonFactory(instance);
  }

  public static ServiceRequestContracts.ServiceRequestView proxyProvide(ScreenModule instance) {
    return Preconditions.checkNotNull(instance.provideServiceRequestButton(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
