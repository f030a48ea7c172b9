/*
 * Provides an OptionsProvider by giving a UserRepository and a Context, each taken from its
 * provider, to the module's provideLoginCredentials2, then null-checking the result. The static
 * create and the constructor build the same object. On every call get() routes through
 * provideInstance to provideChecked and keeps no result.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.module.login.locale.service.OptionsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginSessionFactory2 implements Factory<OptionsProvider> {
  private final ComponentProviders module;

  private final Provider<UserRepository> userRepository;

  private final Provider<Context> context;

  public LoginSessionFactory2(ComponentProviders module,
      Provider<UserRepository> userRepository, Provider<Context> context) {
    this.module = module;
    this.userRepository = userRepository;
    this.context = context;
  }

  @Override
  public OptionsProvider get() {
    return provideInstance(module, userRepository, context);
  }

  public static OptionsProvider provideInstance(ComponentProviders instance,
      Provider<UserRepository> userRepository, Provider<Context> context) {
    // The UserRepository is resolved first, which matches the parameter order of
    // provideLoginCredentials2; if its provider throws, the Context provider is never called.
    return provideChecked(instance, userRepository.get(), context.get());
  }

  public static OptionsProvider provideChecked(ComponentProviders instance, UserRepository userRepository,
      Context context) {
    return Preconditions.checkNotNull(instance.provideLoginCredentials2(userRepository, context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginSessionFactory2 create(ComponentProviders module,
      Provider<UserRepository> userRepository, Provider<Context> context) {
    return new LoginSessionFactory2(module, userRepository, context);
  }
}
