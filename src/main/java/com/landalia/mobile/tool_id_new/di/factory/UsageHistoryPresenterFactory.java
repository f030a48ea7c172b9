/*
 * Turns PresenterFactory.createUsageHistoryPresenter into a Dagger Factory that yields a
 * UsageHistoryContract.View2. A get() call resolves seven providers and passes the results to the
 * module, whose result must be non-null. They supply a UsageHistoryPresenter, an activity host, a
 * DeviceManager, an ExporterFactory, a MaterialCatalog, a Settings2 and an ExportFormatter.
 * Because no value is stored, each get() asks every provider again and calls the module again.
 * Whether the pieces are new objects is up to the providers and the module.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.device.DeviceManager;
import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.common.export.ExporterFactory;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.UsageHistoryContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.UsageHistoryPresenter;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.export.ExportFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UsageHistoryPresenterFactory implements Factory<UsageHistoryContract.View2> {
  private final PresenterFactory module;

  /**
   * Supplies the UsageHistoryPresenter that the module receives as its first argument. The factory
   * itself yields the View2 that the module returns, not this presenter.
   */
  private final Provider<UsageHistoryPresenter> presenterProvider;

  private final Provider<UsageHistoryContract.ActivityHost> viewProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<ExporterFactory> exporterFactoryProvider;

  private final Provider<MaterialCatalog> materialCatalogProvider;

  private final Provider<Settings2> settingsProvider;

  private final Provider<ExportFormatter> exportFormatterProvider;

  /**
   * Only stores references; a null provider surfaces as a NullPointerException when get() first
   * dereferences it.
   */
  public UsageHistoryPresenterFactory(PresenterFactory module,
      Provider<UsageHistoryPresenter> presenterProvider,
      Provider<UsageHistoryContract.ActivityHost> viewProvider,
      Provider<DeviceManager> deviceManagerProvider, Provider<ExporterFactory> exporterFactoryProvider,
      Provider<MaterialCatalog> materialCatalogProvider, Provider<Settings2> settingsProvider,
      Provider<ExportFormatter> exportFormatterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.exporterFactoryProvider = exporterFactoryProvider;
    this.materialCatalogProvider = materialCatalogProvider;
    this.settingsProvider = settingsProvider;
    this.exportFormatterProvider = exportFormatterProvider;
  }

  @Override
  public UsageHistoryContract.View2 get() {
    return provide();
  }

  public UsageHistoryContract.View2 provide() {
    // Delegates to the static path with the instance fields, so get(), provide() and external
    // callers of provideFromProviders share one sequence.
    return provideFromProviders(module, presenterProvider, viewProvider, deviceManagerProvider, exporterFactoryProvider, materialCatalogProvider, settingsProvider, exportFormatterProvider);
  }

  public static UsageHistoryContract.View2 provideFromProviders(PresenterFactory module,
      Provider<UsageHistoryPresenter> presenterProvider,
      Provider<UsageHistoryContract.ActivityHost> viewProvider,
      Provider<DeviceManager> dateProvider, Provider<ExporterFactory> historyProvider,
      Provider<MaterialCatalog> userProvider, Provider<Settings2> settingsProvider,
      Provider<ExportFormatter> routerProvider) {
    // Each provider's get() runs once per call, in argument order from presenter to export
    // formatter. A throw from any lookup skips the remaining ones and the module call.
    return provideValue(module, presenterProvider.get(), viewProvider.get(), dateProvider.get(), historyProvider.get(), userProvider.get(), settingsProvider.get(), routerProvider.get());
  }

  public static UsageHistoryPresenterFactory create(PresenterFactory module,
      Provider<UsageHistoryPresenter> presenterProvider,
      Provider<UsageHistoryContract.ActivityHost> viewProvider,
      Provider<DeviceManager> dateProvider, Provider<ExporterFactory> historyProvider,
      Provider<MaterialCatalog> userProvider, Provider<Settings2> settingsProvider,
      Provider<ExportFormatter> routerProvider) {
    return new UsageHistoryPresenterFactory(module, presenterProvider, viewProvider, dateProvider, historyProvider, userProvider, settingsProvider, routerProvider);
  }

  public static UsageHistoryContract.View2 provideValue(PresenterFactory module,
      UsageHistoryPresenter presenter, UsageHistoryContract.ActivityHost view,
      DeviceManager date, ExporterFactory history, MaterialCatalog user, Settings2 settings,
      ExportFormatter router) {
    // The non-null check covers only the module's return value and throws NullPointerException
    // with the given message; it does not inspect the seven inputs.
    return Preconditions.checkNotNull(module.createUsageHistoryPresenter(presenter, view, date, history, user, settings, router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
