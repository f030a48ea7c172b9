/*
 * Builds a ContactDataSource by resolving a ContactService, two UserRepository values, an
 * AuthService and a QueueService from providers and passing them, in that order, to
 * ProvidersModule.provideAuthService. get() forwards to provideProfileRepository, then to the
 * static provideProfileRepositoryFromProviders, which resolves every provider, and finally to
 * proxyProvideProfileRepository, which rejects a null result. Nothing is cached, so each get()
 * resolves all five providers and calls the module again.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.contact.repository2.ContactDataSource;
import com.landalia.mobile.tool_id_new.common.queue.QueueService;
import com.landalia.mobile.tool_id_new.module.businesscard.remote.ContactService;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Factory<ContactDataSource> {
    private final ProvidersModule module;
    private final Provider<ContactService> contactServiceProvider;
    /**
     * userRepositoryProvider and currentUserProvider share the type Provider<UserRepository>, so
     * the compiler cannot catch a swap between them. Their position in each parameter list below
     * decides which module argument each one becomes.
     */
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<UserRepository> currentUserProvider;
    private final Provider<AuthService> authServiceProvider;
    private final Provider<QueueService> queueServiceProvider;

    @Override
    public ContactDataSource get() {
        return provideProfileRepository();
    }

    /**
     * Stores the module and the five providers as passed, without resolving or null-checking them.
     */
    public ProfileRepositoryFactory(
            final ProvidersModule module,
            final Provider<ContactService> contactServiceProvider,
            final Provider<UserRepository> userRepositoryProvider,
            final Provider<UserRepository> currentUserProvider,
            final Provider<AuthService> authServiceProvider,
            final Provider<QueueService> queueServiceProvider) {
        this.module = module;
        this.contactServiceProvider = contactServiceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.currentUserProvider = currentUserProvider;
        this.authServiceProvider = authServiceProvider;
        this.queueServiceProvider = queueServiceProvider;
    }

    public ContactDataSource provideProfileRepository() {
        return provideProfileRepositoryFromProviders(module, contactServiceProvider, userRepositoryProvider, currentUserProvider, authServiceProvider, queueServiceProvider);
    }

    public static ContactDataSource provideProfileRepositoryFromProviders(
            final ProvidersModule module,
            final Provider<ContactService> contactServiceProvider,
            final Provider<UserRepository> userRepositoryProvider,
            final Provider<UserRepository> currentUserProvider,
            final Provider<AuthService> authServiceProvider,
            final Provider<QueueService> queueServiceProvider) {
        // Arguments are evaluated left to right, so the ContactService is resolved first and the
        // QueueService last. The two UserRepository providers are queried separately; whether they
        // yield the same object depends on what each provider returns.
        return proxyProvideProfileRepository(module, contactServiceProvider.get(), userRepositoryProvider.get(), currentUserProvider.get(), authServiceProvider.get(), queueServiceProvider.get());
    }

    public static ProfileRepositoryFactory create(
            final ProvidersModule module,
            final Provider<ContactService> contactServiceProvider,
            final Provider<UserRepository> userRepositoryProvider,
            final Provider<UserRepository> currentUserProvider,
            final Provider<AuthService> authServiceProvider,
            final Provider<QueueService> queueServiceProvider) {
        return new ProfileRepositoryFactory(module, contactServiceProvider, userRepositoryProvider, currentUserProvider, authServiceProvider, queueServiceProvider);
    }

    /**
     * Passes the five resolved values straight to provideAuthService and throws a
     * NullPointerException with the given message if it returns null.
     */
    public static ContactDataSource proxyProvideProfileRepository(final ProvidersModule instance, final ContactService contactService, final UserRepository userRepository, final UserRepository currentUser, final AuthService authService, final QueueService queueService) {
        return Preconditions.checkNotNull(instance.provideAuthService(contactService, userRepository, currentUser, authService, queueService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
