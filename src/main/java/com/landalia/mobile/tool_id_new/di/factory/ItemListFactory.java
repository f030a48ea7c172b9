/*
 * Supplies the CacheLifecycle list from AppModule2.provideInitialList. Each get() yields a new
 * ArrayList with one RealmCache in it. provideNonNull throws a NullPointerException if the module
 * ever returns null.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.cache.CacheLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class ItemListFactory implements Factory<ArrayList<CacheLifecycle>> {
  private final AppModule2 module;

  public ItemListFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public ArrayList<CacheLifecycle> get() {
    return proxyProvide(module);
  }

  public static ArrayList<CacheLifecycle> proxyProvide(AppModule2 instance) {
    return provideNonNull(instance);
  }

  public static ItemListFactory create(AppModule2 module) {
    return new ItemListFactory(module);
  }

  /**
   * The returned list is mutable and not kept by this factory, so callers own it.
   */
  public static ArrayList<CacheLifecycle> provideNonNull(AppModule2 instance) {
    return Preconditions.checkNotNull(
        instance.provideInitialList(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
