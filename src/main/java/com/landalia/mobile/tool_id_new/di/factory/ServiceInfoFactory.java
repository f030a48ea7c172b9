package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.serviceinfo.ServiceInfoContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ServiceInfoContract.View from ScreenModule. Each get() call invokes provideServiceInfo again, because the result is never
 * stored.
 */
public final class ServiceInfoFactory implements Factory<ServiceInfoContract.View> {
  private final ScreenModule component;

  public ServiceInfoFactory(ScreenModule component) {
    this.component=component;
  }

  @Override
  public ServiceInfoContract.View get() {
    return provide(component);
  }

  public static ServiceInfoContract.View provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static ServiceInfoFactory create(ScreenModule instance) {
    return new ServiceInfoFactory(instance);
  }

  public static ServiceInfoContract.View proxyProvide(ScreenModule instance) {
    return Preconditions.checkNotNull(instance.provideServiceInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
