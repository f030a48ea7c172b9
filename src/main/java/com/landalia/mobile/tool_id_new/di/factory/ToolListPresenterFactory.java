/*
 * Adapts the module method PresenterFactory.createToolListPresenter to a Dagger Factory, so the
 * object graph can request a ToolListContract.ToolListView on demand. A call to get() goes through
 * provide() into the static provideFromProviders. That method resolves each of the seven providers
 * once and passes the instances to provideValue, which calls the module and rejects a null result.
 * The static entry points let other code run the same steps with its own providers or with
 * instances it already holds.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.i.reminder.ReminderService;
import com.landalia.mobile.tool_id_new.common.store.StoreInfo;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.common.export.ExporterFactory;
import com.landalia.mobile.tool_id_new.module.landing.ui.toollist.ToolListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a ToolListContract.ToolListView built by PresenterFactory.createToolListPresenter from
 * seven dependencies. Nothing is cached here, so each get() runs the module method again with
 * fresh provider lookups.
 */
public final class ToolListPresenterFactory implements Factory<ToolListContract.ToolListView> {
  /**
   * Module instance whose createToolListPresenter does the actual construction; every get() on
   * this factory uses the same one.
   */
  private final PresenterFactory module;

  private final Provider<ToolListContract.ToolListNavigator> navigatorProvider;

  private final Provider<LoginContract> loginContractProvider;

  private final Provider<MaterialRepository> materialRepositoryProvider;

  private final Provider<ToolInfoService> toolInfoServiceProvider;

  private final Provider<StoreInfo> storeInfoProvider;

  private final Provider<ReminderService> reminderServiceProvider;

  private final Provider<ExporterFactory> exporterFactoryProvider;

  /**
   * Stores the module and providers as given, without null checks, so a null provider only fails
   * later, when get() reaches it.
   */
  public ToolListPresenterFactory(PresenterFactory module,
      Provider<ToolListContract.ToolListNavigator> navigatorProvider,
      Provider<LoginContract> loginContractProvider, Provider<MaterialRepository> materialRepositoryProvider,
      Provider<ToolInfoService> toolInfoServiceProvider, Provider<StoreInfo> storeInfoProvider,
      Provider<ReminderService> reminderServiceProvider, Provider<ExporterFactory> exporterFactoryProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.loginContractProvider = loginContractProvider;
    this.materialRepositoryProvider = materialRepositoryProvider;
    this.toolInfoServiceProvider = toolInfoServiceProvider;
    this.storeInfoProvider = storeInfoProvider;
    this.reminderServiceProvider = reminderServiceProvider;
    this.exporterFactoryProvider = exporterFactoryProvider;
  }

  @Override
  public ToolListContract.ToolListView get() {
    return provide();
  }

  /**
   * Passes this instance's fields to provideFromProviders, so the instance path and the static
   * path run identical resolution.
   */
  public ToolListContract.ToolListView provide() {
    return provideFromProviders(module, navigatorProvider, loginContractProvider, materialRepositoryProvider, toolInfoServiceProvider, storeInfoProvider, reminderServiceProvider, exporterFactoryProvider);
  }

  public static ToolListContract.ToolListView provideFromProviders(
      PresenterFactory module,
      Provider<ToolListContract.ToolListNavigator> presenterProvider,
      Provider<LoginContract> headerProvider,
      Provider<MaterialRepository> itemProvider,
      Provider<ToolInfoService> filterProvider,
      Provider<StoreInfo> searchProvider,
      Provider<ReminderService> settingsProvider,
      Provider<ExporterFactory> analyticsProvider) {
    // Java evaluates arguments left to right, so the providers are asked in declaration order,
    // navigator first and exporter factory last. An exception from one stops the later lookups,
    // and the module is then never called.
    return provideValue(module, presenterProvider.get(), headerProvider.get(), itemProvider.get(), filterProvider.get(), searchProvider.get(), settingsProvider.get(), analyticsProvider.get());
  }

  public static ToolListPresenterFactory create(PresenterFactory module,
      Provider<ToolListContract.ToolListNavigator> presenterProvider,
      Provider<LoginContract> headerProvider, Provider<MaterialRepository> itemProvider,
      Provider<ToolInfoService> filterProvider, Provider<StoreInfo> searchProvider,
      Provider<ReminderService> settingsProvider, Provider<ExporterFactory> analyticsProvider) {
    // Same as calling the constructor; the providers are kept, not resolved, until get() runs.
    return new ToolListPresenterFactory(module, presenterProvider, headerProvider, itemProvider, filterProvider, searchProvider, settingsProvider, analyticsProvider);
  }

  public static ToolListContract.ToolListView provideValue(PresenterFactory module,
      ToolListContract.ToolListNavigator presenter, LoginContract header,
      MaterialRepository item, ToolInfoService filter, StoreInfo search,
      ReminderService settings, ExporterFactory analytics) {
    // Only the module's return value is checked. Null inputs pass through to
    // createToolListPresenter untouched, while a null result throws NullPointerException carrying
    // the message below.
    return Preconditions.checkNotNull(module.createToolListPresenter(presenter, header, item, filter, search, settings, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
