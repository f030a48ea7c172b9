package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.domain.feature.FeatureSource;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolLoader;
import com.landalia.mobile.tool_id_new.feature.toolstatus.ToolStatusSource;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.DashboardPresenter;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.ToolDashboardContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for DashboardPresenter. Unlike the other factories here, it delegates through
 * provideDashboard rather than providePresenter.
 */
public final class ToolDashboardFactory
  implements Factory<DashboardPresenter>
{
  private final PresenterFactory module;
  /**
   * Connection error listener provider. Field names in this class do not follow the dependency
   * types, so go by the declared type.
   */
  private final Provider<ToolDashboardContract.ConnectionErrorListener> dashboardProvider;
  private final Provider<FeatureSource> repositoryProvider;
  private final Provider<ToolLoader> featureProvider;
  private final Provider<ToolStatusSource> settingsProvider;
  
  /**
   * Order is listener, feature source, tool loader, status source, the same order
   * createToolDashboardPresenter takes them.
   */
  public ToolDashboardFactory(PresenterFactory paramPresenterFactory, Provider<ToolDashboardContract.ConnectionErrorListener> paramProvider, Provider<FeatureSource> paramProvider1, Provider<ToolLoader> paramProvider2, Provider<ToolStatusSource> paramProvider3)
  {
    module = paramPresenterFactory;
    dashboardProvider = paramProvider;
    repositoryProvider = paramProvider1;
    featureProvider = paramProvider2;
    settingsProvider = paramProvider3;
  }
  
  public static ToolDashboardFactory create(PresenterFactory paramPresenterFactory, Provider<ToolDashboardContract.ConnectionErrorListener> paramProvider, Provider<FeatureSource> paramProvider1, Provider<ToolLoader> paramProvider2, Provider<ToolStatusSource> paramProvider3)
  {
    return new ToolDashboardFactory(paramPresenterFactory, paramProvider, paramProvider1, paramProvider2, paramProvider3);
  }
  
  public static DashboardPresenter createWithProviders(PresenterFactory paramPresenterFactory, Provider<ToolDashboardContract.ConnectionErrorListener> paramProvider, Provider<FeatureSource> paramProvider1, Provider<ToolLoader> paramProvider2, Provider<ToolStatusSource> paramProvider3)
  {
    return provideDashboard(paramPresenterFactory, paramProvider.get(), paramProvider1.get(), paramProvider2.get(), paramProvider3.get());
  }
  
  public static DashboardPresenter provideDashboard(PresenterFactory paramPresenterFactory, ToolDashboardContract.ConnectionErrorListener paramConnectionErrorListener, FeatureSource paramFeatureSource, ToolLoader paramToolLoader, ToolStatusSource paramToolStatusSource)
  {
    // A null dashboard presenter from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(paramPresenterFactory.createToolDashboardPresenter(paramConnectionErrorListener, paramFeatureSource, paramToolLoader, paramToolStatusSource), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public DashboardPresenter get()
  {
    return createWithProviders(module, dashboardProvider, repositoryProvider, featureProvider, settingsProvider);
  }
}
