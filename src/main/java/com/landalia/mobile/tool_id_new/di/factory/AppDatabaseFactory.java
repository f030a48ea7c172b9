package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;
import com.landalia.ble.state.AdapterStateMonitor;

public final class AppDatabaseFactory implements a.a.b_2<AdapterStateMonitor> {
  private final AppModule module;

  private final javax.a.a_2<Context> contextProvider;

  @Override
  public Object b() {
    return get();
  }

  public AppDatabaseFactory(AppModule module, javax.a.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Every get() creates a new AdapterStateMonitor for the current Context. Two injections receive
   * two monitors unless a scope wraps this factory.
   */
  public AdapterStateMonitor get() {
    return provideFromProvider(module, contextProvider);
  }

  public static AdapterStateMonitor provideFromProvider(AppModule module,
      javax.a.a_2<Context> contextProvider) {
    return provideAppDatabase(module, contextProvider.b());
  }

  public static AppDatabaseFactory create(AppModule module, javax.a.a_2<Context> contextProvider) {
    return new AppDatabaseFactory(module, contextProvider);
  }

  /**
   * Static form for callers that already hold a Context and need no factory instance.
   */
  public static AdapterStateMonitor provideAppDatabase(AppModule instance, Context context) {
    return a.a.d_2.a(instance.provideAppDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
