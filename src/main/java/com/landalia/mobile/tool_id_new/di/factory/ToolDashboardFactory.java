/*
 * Supplies a DashboardPresenter to Dagger. get() passes the four stored providers to
 * createWithProviders, which resolves each one and calls provideDashboard. provideDashboard
 * obtains the presenter from PresenterFactory.createToolDashboardPresenter and rejects null. This
 * factory produces the concrete DashboardPresenter type, not a contract interface, and caches
 * nothing between calls.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.domain.feature.FeatureSource;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolLoader;
import com.landalia.mobile.tool_id_new.feature.toolstatus.ToolStatusSource;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.DashboardPresenter;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.ToolDashboardContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ToolDashboardFactory
  implements Factory<DashboardPresenter>
{
  private final PresenterFactory module;
  /**
   * Carries the ConnectionErrorListener. repositoryProvider carries the FeatureSource,
   * loaderProvider the ToolLoader, and statusProvider the ToolStatusSource.
   */
  private final Provider<ToolDashboardContract.ConnectionErrorListener> dashboardProvider;
  private final Provider<FeatureSource> repositoryProvider;
  private final Provider<ToolLoader> loaderProvider;
  private final Provider<ToolStatusSource> statusProvider;
  
  /**
   * Order is listener, feature source, tool loader, status source, the same order
   * createToolDashboardPresenter takes them.
   */
  public ToolDashboardFactory(PresenterFactory presenterFactory, Provider<ToolDashboardContract.ConnectionErrorListener> connectionErrorListenerProvider, Provider<FeatureSource> featureSourceProvider, Provider<ToolLoader> toolLoaderProvider, Provider<ToolStatusSource> toolStatusSourceProvider)
  {
    module = presenterFactory;
    dashboardProvider = connectionErrorListenerProvider;
    repositoryProvider = featureSourceProvider;
    loaderProvider = toolLoaderProvider;
    statusProvider = toolStatusSourceProvider;
  }
  
  public static ToolDashboardFactory create(PresenterFactory presenterFactory, Provider<ToolDashboardContract.ConnectionErrorListener> connectionErrorListenerProvider, Provider<FeatureSource> featureSourceProvider, Provider<ToolLoader> toolLoaderProvider, Provider<ToolStatusSource> toolStatusSourceProvider)
  {
    // Returns the same factory the constructor would build from these arguments.
    return new ToolDashboardFactory(presenterFactory, connectionErrorListenerProvider, featureSourceProvider, toolLoaderProvider, toolStatusSourceProvider);
  }
  
  public static DashboardPresenter createWithProviders(PresenterFactory presenterFactory, Provider<ToolDashboardContract.ConnectionErrorListener> connectionErrorListenerProvider, Provider<FeatureSource> featureSourceProvider, Provider<ToolLoader> toolLoaderProvider, Provider<ToolStatusSource> toolStatusSourceProvider)
  {
    // Java evaluates these get() calls left to right, listener first, and repeats them on every
    // call, so each presenter receives whatever the providers return at that moment.
    return provideDashboard(presenterFactory, connectionErrorListenerProvider.get(), featureSourceProvider.get(), toolLoaderProvider.get(), toolStatusSourceProvider.get());
  }
  
  public static DashboardPresenter provideDashboard(PresenterFactory presenterFactory, ToolDashboardContract.ConnectionErrorListener connectionErrorListener, FeatureSource featureSource, ToolLoader toolLoader, ToolStatusSource toolStatusSource)
  {
    // The method is named provideDashboard here, not providePresenter. A null from the module
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(presenterFactory.createToolDashboardPresenter(connectionErrorListener, featureSource, toolLoader, toolStatusSource), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public DashboardPresenter get()
  {
    // Positional arguments must stay aligned with createWithProviders: listener, feature source,
    // loader, status source.
    return createWithProviders(module, dashboardProvider, repositoryProvider, loaderProvider, statusProvider);
  }
}
