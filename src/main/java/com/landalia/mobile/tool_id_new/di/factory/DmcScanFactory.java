/*
 * Supplies a ScanManager from ComponentProviders.provideScanner, given a ScanManager.Listener and
 * an Android Context. get() passes both providers to proxyProvideDmcScan, which resolves them and
 * hands the values to provideDmcScan. A null scanner from the module is turned into a
 * NullPointerException. No instance is stored, so every get() calls provideScanner again.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;
import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.decoder.ScanManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DmcScanFactory implements Factory<ScanManager> {
  private final ComponentProviders module;

  /**
   * Provides the ScanManager.Listener passed as the module's first argument.
   */
  private final Provider<ScanManager.Listener> dependenciesProvider;

  private final Provider<Context> contextProvider;

  public DmcScanFactory(ComponentProviders module,
      Provider<ScanManager.Listener> dependenciesProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ScanManager get() {
    return proxyProvideDmcScan(module, dependenciesProvider, contextProvider);
  }

  public static ScanManager proxyProvideDmcScan(ComponentProviders module,
      Provider<ScanManager.Listener> dependenciesProvider,
      Provider<Context> contextProvider) {
    // The Listener is resolved before the Context. If resolving the Listener throws, the Context
    // provider is not touched.
    return provideDmcScan(module, dependenciesProvider.get(), contextProvider.get());
  }

  public static DmcScanFactory create(ComponentProviders module,
      Provider<ScanManager.Listener> dependenciesProvider,
      Provider<Context> contextProvider) {
    return new DmcScanFactory(module, dependenciesProvider, contextProvider);
  }

  public static ScanManager provideDmcScan(ComponentProviders module, ScanManager.Listener dependencies,
      Context context) {
    return Preconditions.checkNotNull(module.provideScanner(dependencies, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
