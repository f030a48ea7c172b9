/*
 * Supplies a DD150UsageInfoContract.Presenter by resolving a View2, a ToolDataSource, a
 * DeviceManager and a SyncRepository from four providers and passing them, in that order, to
 * PresenterFactory.createDd150Presenter. get() feeds the stored providers to provideFromProviders,
 * which calls each provider's get() and forwards the values to provideInstance, where the module's
 * result is null-checked. Parameter names in the static methods differ from the field names, but
 * values follow position, so the order of arguments is what links each dependency to its slot.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.device.DeviceManager;
import com.landalia.mobile.tool_id_new.feature.logsync.SyncRepository;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolDataSource;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150UsageInfoContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150UsageInfoContract.Presenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Dd150PresenterFactory2 implements Factory<Presenter> {
  private final PresenterFactory module;

  private final Provider<DD150UsageInfoContract.View2> dd150ViewProvider;

  /**
   * Supplies the ToolDataSource, passed second to createDd150Presenter.
   */
  private final Provider<ToolDataSource> toolUsageProvider;

  /**
   * Supplies the DeviceManager, passed third.
   */
  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * Supplies the SyncRepository, passed fourth.
   */
  private final Provider<SyncRepository> syncRepositoryProvider;

  public Dd150PresenterFactory2(PresenterFactory module,
      Provider<DD150UsageInfoContract.View2> dd150ViewProvider,
      Provider<ToolDataSource> toolUsageProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<SyncRepository> syncRepositoryProvider) {
    this.module = module;
    this.dd150ViewProvider = dd150ViewProvider;
    this.toolUsageProvider = toolUsageProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
  }

  @Override
  public Presenter get() {
    // Each call resolves all four providers anew and has the module build a new presenter.
    return provideFromProviders(module, dd150ViewProvider, toolUsageProvider, deviceManagerProvider, syncRepositoryProvider);
  }

  /**
   * The third and fourth parameters carry the DeviceManager and SyncRepository providers whatever
   * their names say; get() fills them from deviceManagerProvider and syncRepositoryProvider.
   */
  public static Presenter provideFromProviders(PresenterFactory module, Provider<DD150UsageInfoContract.View2> dd150ViewProvider, Provider<ToolDataSource> toolUsageProvider, Provider<DeviceManager> toolRepositoryProvider, Provider<SyncRepository> usageTrackerProvider) {
    return provideInstance(module, dd150ViewProvider.get(), toolUsageProvider.get(), toolRepositoryProvider.get(), usageTrackerProvider.get());
  }

  /**
   * Takes the same four providers as the constructor, in the same order, and only stores them.
   */
  public static Dd150PresenterFactory2 create(PresenterFactory module,
      Provider<DD150UsageInfoContract.View2> dd150ViewProvider,
      Provider<ToolDataSource> toolUsageProvider,
      Provider<DeviceManager> toolRepositoryProvider,
      Provider<SyncRepository> usageTrackerProvider) {
    return new Dd150PresenterFactory2(module, dd150ViewProvider, toolUsageProvider, toolRepositoryProvider, usageTrackerProvider);
  }

  /**
   * Here toolRepository is the DeviceManager and usageTracker the SyncRepository, forwarded
   * unchanged as the third and fourth arguments.
   */
  public static Presenter provideInstance(PresenterFactory module, DD150UsageInfoContract.View2 dd150View,
      ToolDataSource toolUsage, DeviceManager toolRepository, SyncRepository usageTracker) {
    // A null from createDd150Presenter becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.createDd150Presenter(dd150View, toolUsage, toolRepository, usageTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
