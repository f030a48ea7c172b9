/*
 * Supplies a ToolAuthorizationPolicy by passing Settings2 and a MaterialRepository to
 * ComponentProviders.provideToolAuthorizationPolicy. get() forwards the providers to
 * proxyProvideSyncManager, which resolves them in order and calls provideSyncManager. That method
 * rejects a null policy with a NullPointerException. No result is cached, so each get() resolves
 * both inputs again. MaterialRepository is the type ToolRepositoryFactory3 yields.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.service.authorization.ToolAuthorizationPolicy;
import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncManagerFactory2 implements Factory<ToolAuthorizationPolicy> {
  private final ComponentProviders module;

  private final Provider<Settings2> settingsProvider;

  /**
   * Provides the MaterialRepository passed as provideToolAuthorizationPolicy's second argument.
   */
  private final Provider<MaterialRepository> toolRepositoryProvider;

  public SyncManagerFactory2(ComponentProviders module,
      Provider<Settings2> settingsProvider,
      Provider<MaterialRepository> toolRepositoryProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.toolRepositoryProvider = toolRepositoryProvider;
  }

  @Override
  public ToolAuthorizationPolicy get() {
    return proxyProvideSyncManager(module, settingsProvider, toolRepositoryProvider);
  }

  public static ToolAuthorizationPolicy proxyProvideSyncManager(ComponentProviders module,
      Provider<Settings2> settingsProvider,
      Provider<MaterialRepository> toolRepositoryProvider) {
    // Settings2 is resolved before MaterialRepository. If the first get() throws, the second is
    // never called and no policy is built.
    return provideSyncManager(module, settingsProvider.get(), toolRepositoryProvider.get());
  }

  public static SyncManagerFactory2 create(ComponentProviders module,
      Provider<Settings2> settingsProvider,
      Provider<MaterialRepository> toolRepositoryProvider) {
    return new SyncManagerFactory2(module, settingsProvider, toolRepositoryProvider);
  }

  public static ToolAuthorizationPolicy provideSyncManager(ComponentProviders module,
      Settings2 settings, MaterialRepository toolRepository) {
    return Preconditions.checkNotNull(module.provideToolAuthorizationPolicy(settings, toolRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
