/*
 * Adapts ProvidersModule.provideLicenseSync as a Factory<TroubleshootingRepository>. An instance
 * holds the module and providers for an AuthService, a TroubleshootingApi and a ResponseMapper.
 * get() goes through the Provider overload, which resolves them and calls the value overload,
 * where the module builds the repository and a null result is rejected. ReportApiFactory produces
 * a ResponseMapper, so it can back the third provider.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.troubleshoot.data.TroubleshootingRepository;
import com.landalia.mobile.tool_id_new.common.troubleshooting.mapper.ResponseMapper;
import com.landalia.mobile.tool_id_new.common.troubleshooting.mapper.TroubleshootingApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies another TroubleshootingRepository, which ProvidersModule.provideLicenseSync builds from an
 * AuthService, a TroubleshootingApi and a ResponseMapper. It shares its type with
 * ReportRepoFactory and ReportRepoPairFactory, so the two are not interchangeable just because
 * their types match.
 */
public final class ReportRepoWithFormatterFactory implements Factory<TroubleshootingRepository> {
  private final ProvidersModule appModule;

  private final Provider<AuthService> authService;

  private final Provider<TroubleshootingApi> troubleshootingApi;

  private final Provider<ResponseMapper> responseMapper;

  public ReportRepoWithFormatterFactory(ProvidersModule appModule, Provider<AuthService> authService,
      Provider<TroubleshootingApi> troubleshootingApi, Provider<ResponseMapper> responseMapper) {
    this.appModule = appModule;
    this.authService = authService;
    this.troubleshootingApi = troubleshootingApi;
    this.responseMapper = responseMapper;
  }

  @Override
  public TroubleshootingRepository get() {
    return provideReportRepoWithFormatter(appModule, authService, troubleshootingApi, responseMapper);
  }

  /**
   * The parameter names differ from the fields: toolIdStore takes authService, reportFormatter
   * takes troubleshootingApi, and reportApi takes responseMapper. Only position and type link
   * them.
   */
  public static TroubleshootingRepository provideReportRepoWithFormatter(ProvidersModule appModule,
      Provider<AuthService> toolIdStore, Provider<TroubleshootingApi> reportFormatter,
      Provider<ResponseMapper> reportApi) {
    // Resolved left to right: AuthService, then TroubleshootingApi, then ResponseMapper. An
    // exception from one skips the rest and the module call.
    return provideReportRepoWithFormatter(appModule, toolIdStore.get(), reportFormatter.get(), reportApi.get());
  }

  public static ReportRepoWithFormatterFactory create(ProvidersModule appModule,
      Provider<AuthService> toolIdStore, Provider<TroubleshootingApi> reportFormatter,
      Provider<ResponseMapper> reportApi) {
    // No provider is called here. All three types differ, so misordered arguments fail to compile.
    return new ReportRepoWithFormatterFactory(appModule, toolIdStore, reportFormatter, reportApi);
  }

  public static TroubleshootingRepository provideReportRepoWithFormatter(ProvidersModule appModule,
      AuthService toolIdStore, TroubleshootingApi reportFormatter, ResponseMapper reportApi) {
    // The module gets the three values in the same order. A null return becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(appModule.provideLicenseSync(toolIdStore, reportFormatter, reportApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
