/*
 * Dagger factory that builds the LoggingSetup. It takes an ErrorLogTree and a LogcatTree from
 * their providers and passes both to AppModule2.provideCombinedStore. Control runs get, then
 * createService, then resolveService, then provideService, and the providers are asked for their
 * values only at that point, on every get. A null from the module becomes a NullPointerException
 * instead of a returned value.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.logging.ErrorLogTree;
import com.landalia.mobile.tool_id_new.common.logging.LogcatTree;
import com.landalia.mobile.tool_id_new.common.logging.LoggingSetup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory3 implements Factory<LoggingSetup> {
  private final AppModule2 module;

  /**
   * Held as a Provider so the tree is fetched when get runs rather than when the factory is built.
   */
  private final Provider<ErrorLogTree> configProvider;

  private final Provider<LogcatTree> settingsProvider;

  @Override
  public LoggingSetup get() {
    return createService();
  }

  public ServiceFactory3(AppModule2 module,
                         Provider<ErrorLogTree> configProvider,
                         Provider<LogcatTree> settingsProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
  }

  public LoggingSetup createService() {
    return resolveService(module, configProvider, settingsProvider);
  }

  public static LoggingSetup resolveService(AppModule2 module,
                                            Provider<ErrorLogTree> configProvider,
                                            Provider<LogcatTree> settingsProvider) {
    // The config provider is queried before the settings provider; whether each returns a new tree
    // or a shared one depends on that provider, not on this class.
    return provideService(module, configProvider.get(), settingsProvider.get());
  }

  public static ServiceFactory3 create(AppModule2 module,
                                       Provider<ErrorLogTree> configProvider,
                                       Provider<LogcatTree> settingsProvider) {
    return new ServiceFactory3(module, configProvider, settingsProvider);
  }

  public static LoggingSetup provideService(AppModule2 module, ErrorLogTree config,
                                            LogcatTree settings) {
    // checkNotNull throws a NullPointerException with this message if provideCombinedStore returns
    // null.
    return Preconditions.checkNotNull(module.provideCombinedStore(config, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
