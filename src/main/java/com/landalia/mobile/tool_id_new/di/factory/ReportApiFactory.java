package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.troubleshooting.mapper.ResponseMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ResponseMapper from AppModule.provideLicenseSyncState, which takes no dependencies,
 * so the only field is the module.
 */
public final class ReportApiFactory implements Factory<ResponseMapper> {
  private final AppModule appModule;

  public ReportApiFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public ResponseMapper get() {
    return provideReportApi(appModule);
  }

  public static ResponseMapper provideReportApi(AppModule appModule) {
    return proxyProvideReportApi(appModule);
  }

  public static ReportApiFactory create(AppModule appModule) {
    return new ReportApiFactory(appModule);
  }

  public static ResponseMapper proxyProvideReportApi(AppModule appModule) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(appModule.provideLicenseSyncState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
