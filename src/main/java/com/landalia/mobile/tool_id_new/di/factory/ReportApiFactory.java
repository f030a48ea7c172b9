/*
 * Exposes ProvidersModule.provideLicenseSyncState as a Factory<ResponseMapper>. get() goes through
 * provideReportApi and then proxyProvideReportApi, and the latter calls the module and rejects
 * null.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.troubleshooting.mapper.ResponseMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ResponseMapper from ProvidersModule.provideLicenseSyncState, which takes no dependencies,
 * so the only field is the module.
 */
public final class ReportApiFactory implements Factory<ResponseMapper> {
  private final ProvidersModule appModule;

  public ReportApiFactory(ProvidersModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public ResponseMapper get() {
    return provideReportApi(appModule);
  }

  public static ResponseMapper provideReportApi(ProvidersModule appModule) {
    // With no providers to resolve, this overload only forwards to proxyProvideReportApi, which
    // makes the module call and does the null check.
    return proxyProvideReportApi(appModule);
  }

  public static ReportApiFactory create(ProvidersModule appModule) {
    return new ReportApiFactory(appModule);
  }

  public static ResponseMapper proxyProvideReportApi(ProvidersModule appModule) {
    // ReportRepoWithFormatterFactory takes a ResponseMapper provider, and this factory's type
    // matches it. A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(appModule.provideLicenseSyncState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
