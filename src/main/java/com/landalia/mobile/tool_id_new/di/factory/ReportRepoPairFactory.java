/*
 * Combines two TroubleshootingRepository providers into one repository through
 * ProvidersModule.provideTroubleshootingRepository, exposed as a
 * Factory<TroubleshootingRepository>. get() resolves primary then secondary through the Provider
 * overload and passes both, in that order, to the module, and the result is null-checked. Input
 * and output share a type, so the wiring must give this factory providers other than itself, or
 * get() would call itself without end.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.troubleshoot.data.TroubleshootingRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a TroubleshootingRepository that ProvidersModule.provideMergedLicenseRepository builds from
 * two other TroubleshootingRepository instances.
 */
public final class ReportRepoPairFactory implements Factory<TroubleshootingRepository> {
  private final ProvidersModule appModule;

  /**
   * Passed as the first argument to the module.
   */
  private final Provider<TroubleshootingRepository> reportRepoPrimary;

  /**
   * Passed second. Swapping the two providers still compiles, but it changes which repository the
   * module gets in each position.
   */
  private final Provider<TroubleshootingRepository> reportRepoSecondary;

  public ReportRepoPairFactory(ProvidersModule appModule,
      Provider<TroubleshootingRepository> reportRepoPrimary,
      Provider<TroubleshootingRepository> reportRepoSecondary) {
    this.appModule = appModule;
    this.reportRepoPrimary = reportRepoPrimary;
    this.reportRepoSecondary = reportRepoSecondary;
  }

  @Override
  public TroubleshootingRepository get() {
    return provideReportRepoPair(appModule, reportRepoPrimary, reportRepoSecondary);
  }

  public static TroubleshootingRepository provideReportRepoPair(ProvidersModule appModule,
      Provider<TroubleshootingRepository> reportRepoPrimary,
      Provider<TroubleshootingRepository> reportRepoSecondary) {
    // Primary is resolved before secondary because arguments evaluate left to right.
    return provideReportRepoPair(appModule, reportRepoPrimary.get(), reportRepoSecondary.get());
  }

  public static ReportRepoPairFactory create(ProvidersModule appModule,
      Provider<TroubleshootingRepository> reportRepoPrimary,
      Provider<TroubleshootingRepository> reportRepoSecondary) {
    return new ReportRepoPairFactory(appModule, reportRepoPrimary, reportRepoSecondary);
  }

  public static TroubleshootingRepository provideReportRepoPair(ProvidersModule appModule,
      TroubleshootingRepository reportRepoPrimary, TroubleshootingRepository reportRepoSecondary) {
    // A null from the module throws NullPointerException with this message instead of reaching
    // consumers.
    return Preconditions.checkNotNull(appModule.provideTroubleshootingRepository(reportRepoPrimary, reportRepoSecondary), "Cannot return null from a non-@Nullable @Provides method");
  }
}
