/*
 * Adapts ProvidersModule.provideLicenseRepository to a Factory<TroubleshootingRepository>. It
 * holds the module and providers for a Realm, an AuthService, a MaterialCatalog and a
 * TroubleshootingStatusFactory. get() passes them to the Provider overload, which resolves them in
 * that order and calls the value overload, where the module builds the repository and null is
 * rejected. ReportRepoPairFactory takes two TroubleshootingRepository providers, so a repository
 * from here can be one of its inputs.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.troubleshoot.data.TroubleshootingRepository;
import com.landalia.mobile.tool_id_new.common.troubleshoot.data.local.TroubleshootingStatusFactory;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

/**
 * Supplies a TroubleshootingRepository from ProvidersModule.provideLicenseRepository. Other factories
 * here supply the same type, so a consumer gets this variant only through the factory it is wired
 * to, not through the type.
 */
public final class ReportRepoFactory implements Factory<TroubleshootingRepository> {
  private final ProvidersModule appModule;

  private final Provider<Realm> realm;

  private final Provider<AuthService> authService;

  private final Provider<MaterialCatalog> materialCatalog;

  private final Provider<TroubleshootingStatusFactory> troubleshootingStatusFactory;

  public ReportRepoFactory(ProvidersModule appModule, Provider<Realm> realm, Provider<AuthService> authService,
      Provider<MaterialCatalog> materialCatalog,
      Provider<TroubleshootingStatusFactory> troubleshootingStatusFactory) {
    this.appModule = appModule;
    this.realm = realm;
    this.authService = authService;
    this.materialCatalog = materialCatalog;
    this.troubleshootingStatusFactory = troubleshootingStatusFactory;
  }

  @Override
  public TroubleshootingRepository get() {
    return provideReportRepo(appModule, realm, authService, materialCatalog, troubleshootingStatusFactory);
  }

  /**
   * The parameter names here differ from the fields: toolIdStore receives authService, timeSource
   * receives materialCatalog, and reportCache receives troubleshootingStatusFactory. Matching is
   * purely by position and type.
   */
  public static TroubleshootingRepository provideReportRepo(ProvidersModule appModule, Provider<Realm> realm,
      Provider<AuthService> toolIdStore, Provider<MaterialCatalog> timeSource,
      Provider<TroubleshootingStatusFactory> reportCache) {
    // Resolution runs left to right: Realm, AuthService, MaterialCatalog, then
    // TroubleshootingStatusFactory. If one provider throws, the later ones are not called.
    return provideReportRepo(appModule, realm.get(), toolIdStore.get(), timeSource.get(), reportCache.get());
  }

  public static ReportRepoFactory create(ProvidersModule appModule, Provider<Realm> realm,
      Provider<AuthService> toolIdStore, Provider<MaterialCatalog> timeSource,
      Provider<TroubleshootingStatusFactory> reportCache) {
    // Arguments are stored in the constructor's order. Every type is distinct, so a misplaced
    // provider fails to compile.
    return new ReportRepoFactory(appModule, realm, toolIdStore, timeSource, reportCache);
  }

  public static TroubleshootingRepository provideReportRepo(ProvidersModule appModule, Realm realm,
      AuthService toolIdStore, MaterialCatalog timeSource,
      TroubleshootingStatusFactory reportCache) {
    // The module receives the four values in the same order. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(appModule.provideLicenseRepository(realm, toolIdStore, timeSource, reportCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
