/*
 * Wraps PresenterFactory.createTroubleshootingPresenter as a Dagger Factory for
 * TroubleshootContract.Presenter. Each get() flows through provide() and provideFromProviders,
 * which pulls one instance from each of the four providers. provideValue then hands them to the
 * module and refuses a null result. Nothing is cached, so every get() runs the module method
 * again.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.store.StoreInfo;
import com.landalia.mobile.tool_id_new.feature.toolstatus.ToolStatusSource;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.TroubleshootContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.TroubleshootMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TroubleshootingPresenterFactory implements Factory<TroubleshootContract.Presenter> {
  private final PresenterFactory module;

  private final Provider<TroubleshootContract.View2> troubleshootViewProvider;

  private final Provider<ToolStatusSource> resourceProvider;

  private final Provider<TroubleshootMapper> mapperProvider;

  private final Provider<StoreInfo> settingsProvider;

  /**
   * Keeps the module and providers as references; nothing is resolved until get().
   */
  public TroubleshootingPresenterFactory(PresenterFactory module,
      Provider<TroubleshootContract.View2> troubleshootViewProvider,
      Provider<ToolStatusSource> resourceProvider, Provider<TroubleshootMapper> mapperProvider,
      Provider<StoreInfo> settingsProvider) {
    this.module = module;
    this.troubleshootViewProvider = troubleshootViewProvider;
    this.resourceProvider = resourceProvider;
    this.mapperProvider = mapperProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TroubleshootContract.Presenter get() {
    return provide();
  }

  public TroubleshootContract.Presenter provide() {
    // Passes the instance fields to the static path, so both routes share one resolution order.
    return provideFromProviders(module, troubleshootViewProvider, resourceProvider, mapperProvider, settingsProvider);
  }

  public static TroubleshootContract.Presenter provideFromProviders(PresenterFactory module,
      Provider<TroubleshootContract.View2> presenterProvider,
      Provider<ToolStatusSource> resourceProvider, Provider<TroubleshootMapper> viewProvider,
      Provider<StoreInfo> settingsProvider) {
    // Lookups run left to right: view, status source, mapper, then store info. If one throws, the
    // rest are skipped.
    return provideValue(module, presenterProvider.get(), resourceProvider.get(), viewProvider.get(), settingsProvider.get());
  }

  public static TroubleshootingPresenterFactory create(PresenterFactory module,
      Provider<TroubleshootContract.View2> presenterProvider,
      Provider<ToolStatusSource> resourceProvider, Provider<TroubleshootMapper> viewProvider,
      Provider<StoreInfo> settingsProvider) {
    // Static equivalent of the constructor, for callers that prefer a factory method.
    return new TroubleshootingPresenterFactory(module, presenterProvider, resourceProvider, viewProvider, settingsProvider);
  }

  public static TroubleshootContract.Presenter provideValue(PresenterFactory module,
      TroubleshootContract.View2 presenter, ToolStatusSource resource,
      TroubleshootMapper view, StoreInfo settings) {
    // Throws NullPointerException with this message when the module returns null. Null arguments
    // are not checked here and reach the module as they are.
    return Preconditions.checkNotNull(module.createTroubleshootingPresenter(presenter, resource, view, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
