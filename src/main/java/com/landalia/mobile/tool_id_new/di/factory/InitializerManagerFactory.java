/*
 * Supplies a LifecycleManager built by AppModule2.provideInitializerManager from a Context and a
 * list of CacheLifecycle entries. get() resolves both providers in proxyProvide, then
 * provideNonNull builds the manager and rejects a null result with a NullPointerException. The
 * class stores only the module and the two providers.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;

import com.landalia.mobile.tool_id_new.common.cache.CacheLifecycle;
import com.landalia.mobile.tool_id_new.common.cache.LifecycleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.ArrayList;

public final class InitializerManagerFactory implements Factory<LifecycleManager> {
  private final AppModule2 module;

  private final Provider<Context> contextProvider;

  /**
   * When backed by ItemListFactory, every resolution yields a new list holding one RealmCache, so
   * two managers from this factory never share a list.
   */
  private final Provider<ArrayList<CacheLifecycle>> listProvider;

  public InitializerManagerFactory(AppModule2 module, Provider<Context> contextProvider,
      Provider<ArrayList<CacheLifecycle>> listProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.listProvider = listProvider;
  }

  @Override
  public LifecycleManager get() {
    return proxyProvide(module, contextProvider, listProvider);
  }

  public static LifecycleManager proxyProvide(AppModule2 instance,
      Provider<Context> contextProvider, Provider<ArrayList<CacheLifecycle>> listProvider) {
    // The Context is resolved first and the list second, by left-to-right argument evaluation. A
    // new manager is built on every call.
    return provideNonNull(instance, contextProvider.get(), listProvider.get());
  }

  public static InitializerManagerFactory create(AppModule2 module,
      Provider<Context> contextProvider, Provider<ArrayList<CacheLifecycle>> listProvider) {
    return new InitializerManagerFactory(module, contextProvider, listProvider);
  }

  public static LifecycleManager provideNonNull(AppModule2 instance, Context context,
      ArrayList<CacheLifecycle> list) {
    // The NullPointerException message names the @Provides contract that provideInitializerManager
    // must keep.
    return Preconditions.checkNotNull(
        instance.provideInitializerManager(context, list),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
