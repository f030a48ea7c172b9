/*
 * Supplies a ProductRepository to the Dagger graph from four dependencies: a ProductService, a
 * UserRepository, a LanguageProvider and an AuthService. get delegates to createInstance, which
 * gives the stored module and providers to the static createWithProviders. That method resolves
 * the providers and passes their values to provideNonNull, where
 * ProvidersModule.provideProductRepository builds the result. The constructor and create only
 * store references, so no dependency is looked up before the first get. ToolRepositoryFactory
 * consumes the same ProductRepository type through its own provider.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.locale.LanguageProvider;
import com.landalia.mobile.tool_id_new.common.product.repository.ProductRepository;
import com.landalia.mobile.tool_id_new.module.businesscard.remote.ProductService;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import javax.inject.Provider;

/**
 * Builds a ProductRepository through ProvidersModule.provideBusinessCardSync. Nothing is cached here, so
 * each b() call runs the module method again with freshly fetched dependencies.
 */
public final class ToolCatalogFactory implements Factory<ProductRepository> {
    private final ProvidersModule module;

    private final Provider<ProductService> businessCardManager;

    private final Provider<UserRepository> loginManager;

    private final Provider<LanguageProvider> sessionStore;

    private final Provider<AuthService> configStore;

    @Override
    public ProductRepository get() {
        return createInstance();
    }

    /**
     * Parameter order here matches the module method's argument order: ProductService,
     * UserRepository, LanguageProvider, AuthService.
     */
    public ToolCatalogFactory(ProvidersModule module, Provider<ProductService> businessCardManager, Provider<UserRepository> loginManager, Provider<LanguageProvider> sessionStore, Provider<AuthService> configStore) {

        this.module = module;
        this.businessCardManager = businessCardManager;
        this.loginManager = loginManager;
        this.sessionStore = sessionStore;
        this.configStore = configStore;
    }

    public ProductRepository createInstance() {
        return createWithProviders(this.module, businessCardManager, loginManager, sessionStore, configStore);
    }

    public static ProductRepository createWithProviders(
            ProvidersModule module, Provider<ProductService> businessCardManager, Provider<UserRepository> loginManager, Provider<LanguageProvider> sessionStore, Provider<AuthService> configStore) {

        // Resolution follows argument order, so the ProductService provider runs first and the
        // AuthService provider last. If any get throws, the later providers are not called and no
        // ProductRepository is built.
        return provideNonNull(module, businessCardManager.get(), loginManager.get(), sessionStore.get(), configStore.get());
    }

    public static ToolCatalogFactory create(ProvidersModule module, Provider<ProductService> businessCardManager, Provider<UserRepository> loginManager, Provider<LanguageProvider> sessionStore, Provider<AuthService> configStore) {

        return new ToolCatalogFactory(module,businessCardManager, loginManager, sessionStore, configStore);
    }
    
    public static ProductRepository provideNonNull(ProvidersModule instance, ProductService businessCardManager, UserRepository loginManager, LanguageProvider sessionStore, AuthService configStore) {
        // checkNotNull guards provideProductRepository: a null result there throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideProductRepository(businessCardManager, loginManager, sessionStore, configStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
