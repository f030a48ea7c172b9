/*
 * Supplies a RepairOrderSupportSource by giving a BusinessCardSource to
 * ComponentProviders.provideKeyStore. get() runs through proxyProvideReportService, which resolves
 * the BusinessCardSource, to provideReportService, which turns a null module result into a
 * NullPointerException. Every get() repeats the module call, since nothing is stored.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.toolrepo.BusinessCardSource;
import com.landalia.mobile.tool_id_new.common.domain.ordersupport.RepairOrderSupportSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportServiceFactory implements Factory<RepairOrderSupportSource> {
  private final ComponentProviders module;

  /**
   * Holds the BusinessCardSource provider, which is resolved once per get() and never at
   * construction.
   */
  private final Provider<BusinessCardSource> loggerProvider;

  public ReportServiceFactory(ComponentProviders module,
      Provider<BusinessCardSource> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RepairOrderSupportSource get() {
    return proxyProvideReportService(module, loggerProvider);
  }

  public static RepairOrderSupportSource proxyProvideReportService(ComponentProviders module,
      Provider<BusinessCardSource> loggerProvider) {
    return provideReportService(module, loggerProvider.get());
  }

  public static ReportServiceFactory create(ComponentProviders module,
      Provider<BusinessCardSource> loggerProvider) {
    return new ReportServiceFactory(module, loggerProvider);
  }

  public static RepairOrderSupportSource provideReportService(ComponentProviders module,
      BusinessCardSource logger) {
    // The only argument passed to provideKeyStore is the freshly resolved BusinessCardSource.
    return Preconditions.checkNotNull(module.provideKeyStore(logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
