/*
 * Produces a Settings2 from ComponentProviders.provideLoginService, feeding it two UserRepository
 * instances and a Context. Each get() goes through provide(), then the static
 * provideFromProviders, which resolves all three providers, then provideAuthRepository, which
 * calls the module and rejects a null result. Nothing is cached here, so every get() repeats the
 * provider lookups and the module call.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;
import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthRepositoryFactory
  implements Factory<Settings2>
{
  private final Provider<UserRepository> secondaryLogin;
  /**
   * Both login fields share the type Provider<UserRepository>, so only their position in the calls
   * tells primary from secondary.
   */
  private final Provider<UserRepository> primaryLogin;
  private final Provider<Context> context;
  private final ComponentProviders module;
  
  @Override
  public Settings2 get()
  {
    return provide();
  }
  
  /**
   * The second argument becomes primaryLogin and the third secondaryLogin; swapping them still
   * compiles but reverses what provideLoginService receives.
   */
  public AuthRepositoryFactory(ComponentProviders provider, Provider<UserRepository> pserviceProvider, Provider<UserRepository> sloginprovider, Provider<Context> contextProvider)
  {
    this.module = provider;
    this.primaryLogin = pserviceProvider;
    this.secondaryLogin = sloginprovider;
    this.context = contextProvider;
  }
  
  public Settings2 provide()
  {
    return provideFromProviders(this.module, this.primaryLogin, this.secondaryLogin, this.context);
  }
  
  public static Settings2 provideFromProviders(ComponentProviders componentProviders, Provider<UserRepository> primaryLogin, Provider<UserRepository> secondaryLogin, Provider<Context> context)
  {
    // Providers are resolved left to right: primary, then secondary, then Context.
    return provideAuthRepository(componentProviders, primaryLogin.get(), secondaryLogin.get(), context.get());
  }
  
  public static AuthRepositoryFactory create(ComponentProviders provider, Provider<UserRepository> serviceProvider, Provider<UserRepository> loginProvider, Provider<Context> contextprovider)
  {
    return new AuthRepositoryFactory(provider, serviceProvider, loginProvider, contextprovider);
  }
  
  public static Settings2 provideAuthRepository(ComponentProviders providers, UserRepository primaryLogin, UserRepository secondaryLogin, Context context)
  {
    // A null from provideLoginService makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(providers.provideLoginService(primaryLogin, secondaryLogin, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
