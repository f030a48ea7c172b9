/*
 * Turns a contacts-package ContactRepository and an AuthService into the repository3
 * ContactRepository through the module, and fails fast on a null result. The instance get() hands
 * its stored providers to the static provideInstance, which passes plain values to the
 * null-checking provideChecked.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.contact.repository3.ContactRepository;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ContactRepository from provideEventSink, given a com.landalia.mobile.tool_id_new.common.contacts.repository.ContactRepository and an
 * AuthService that are both resolved on every get().
 */
public final class LocationFactory implements Factory<ContactRepository> {
  private final ComponentProviders module;

  /**
   * The input repository type has the same simple name as the imported result type, so it is
   * written out in full; in this file the unqualified ContactRepository means the repository3 one.
   */
  private final Provider<com.landalia.mobile.tool_id_new.common.contacts.repository.ContactRepository> contactRepositoryStore;

  private final Provider<AuthService> authService;

  public LocationFactory(ComponentProviders module,
      Provider<com.landalia.mobile.tool_id_new.common.contacts.repository.ContactRepository> contactRepositoryStore,
      Provider<AuthService> authService) {
    this.module = module;
    this.contactRepositoryStore = contactRepositoryStore;
    this.authService = authService;
  }

  @Override
  public ContactRepository get() {
    // No result is kept, so each call resolves both providers and invokes provideEventSink anew.
    return provideInstance(module, contactRepositoryStore, authService);
  }

  public static ContactRepository provideInstance(ComponentProviders instance,
      Provider<com.landalia.mobile.tool_id_new.common.contacts.repository.ContactRepository> contactRepositoryStore,
      Provider<AuthService> authService) {
    // The com.landalia.mobile.tool_id_new.common.contacts.repository.ContactRepository is fetched before the AuthService. If it throws, the AuthService
    // provider is not called.
    return provideChecked(instance, contactRepositoryStore.get(), authService.get());
  }

  public static ContactRepository provideChecked(ComponentProviders instance,
      com.landalia.mobile.tool_id_new.common.contacts.repository.ContactRepository contactRepositoryStore,
      AuthService authService) {
    // A null from provideEventSink makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideEventSink(contactRepositoryStore, authService), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocationFactory create(ComponentProviders module,
      Provider<com.landalia.mobile.tool_id_new.common.contacts.repository.ContactRepository> contactRepositoryStore,
      Provider<AuthService> authService) {
    return new LocationFactory(module, contactRepositoryStore, authService);
  }
}
