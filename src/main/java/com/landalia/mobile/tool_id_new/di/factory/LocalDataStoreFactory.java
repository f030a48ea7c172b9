/*
 * Supplies a ReportApi by taking an MqttSession from its provider and passing it to
 * AppModule.provideLocalDataStore, which wraps it in a MeasureReporter.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.mqtt.MqttSession;
import com.landalia.mobile.tool_id_new.common.upload.ReportApi;

public final class LocalDataStoreFactory implements dagger.internal.Factory<ReportApi> {
  private final AppModule module;

  private final javax.inject.Provider<MqttSession> repositoryProvider;

  public LocalDataStoreFactory(AppModule module,
      javax.inject.Provider<MqttSession> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReportApi get() {
    // Each call fetches the session anew from the provider and asks the module again; nothing is
    // stored between calls.
    return provideFromProvider(module, repositoryProvider);
  }

  public static ReportApi provideFromProvider(AppModule module,
      javax.inject.Provider<MqttSession> repositoryProvider) {
    return provideLocalDataStore(module, repositoryProvider.get());
  }

  public static LocalDataStoreFactory create(AppModule module,
      javax.inject.Provider<MqttSession> repositoryProvider) {
    return new LocalDataStoreFactory(module, repositoryProvider);
  }

  public static ReportApi provideLocalDataStore(AppModule instance,
      MqttSession repository) {
    // Throws NullPointerException with this message if the module returns null, so callers of
    // get() never receive null.
    return dagger.internal.Preconditions.checkNotNull(instance.provideLocalDataStore(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
