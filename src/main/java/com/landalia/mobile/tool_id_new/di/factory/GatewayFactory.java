/*
 * Produces an MqttSession from AppModule2.provideGateway, which needs a Context and an
 * AuthService. get() resolves both providers through proxyProvide, then provideNonNull calls the
 * module and throws a NullPointerException if the session is null.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;

import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.mqtt.MqttSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GatewayFactory implements Factory<MqttSession> {
  private final AppModule2 module;

  private final Provider<Context> contextProvider;

  /**
   * The provider is named settingsProvider, but it yields the AuthService that provideGateway
   * passes to MqttManager.getInstance.
   */
  private final Provider<AuthService> settingsProvider;

  public GatewayFactory(AppModule2 module, Provider<Context> contextProvider,
      Provider<AuthService> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MqttSession get() {
    return proxyProvide(module, contextProvider, settingsProvider);
  }

  public static MqttSession proxyProvide(AppModule2 instance, Provider<Context> contextProvider,
      Provider<AuthService> settingsProvider) {
    // Java evaluates arguments left to right, so contextProvider.get() runs before
    // settingsProvider.get(). If either throws, provideGateway is not reached.
    return provideNonNull(instance, contextProvider.get(), settingsProvider.get());
  }

  public static GatewayFactory create(AppModule2 module, Provider<Context> contextProvider,
      Provider<AuthService> settingsProvider) {
    return new GatewayFactory(module, contextProvider, settingsProvider);
  }

  public static MqttSession provideNonNull(AppModule2 instance, Context context,
      AuthService settings) {
    return Preconditions.checkNotNull(
        instance.provideGateway(context, settings),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
