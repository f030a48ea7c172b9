/*
 * Supplies a BusinessCardRepository to the Dagger graph. get delegates to createInstance, which
 * hands the stored module and providers to the static createWithProviders. That method resolves
 * the ProductRepository provider, then the RealmProductRepository provider, and passes both to
 * provideNonNull for the module call. The ProductRepository type is also what ToolCatalogFactory
 * produces.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.landalia.mobile.tool_id_new.common.data.product.BusinessCardRepository;
import com.landalia.mobile.tool_id_new.common.data.repository.RealmProductRepository;
import com.landalia.mobile.tool_id_new.common.product.repository.ProductRepository;
import javax.inject.Provider;

/**
 * Produces a BusinessCardRepository by passing a ProductRepository and a RealmProductRepository to
 * provideSyncCoordinator. No instance is kept between calls.
 */
public final class ToolRepositoryFactory implements Factory<BusinessCardRepository> {
    private final ProvidersModule module;

    private final Provider<ProductRepository> toolCatalog;

    private final Provider<RealmProductRepository> toolStorage;

    @Override
    public BusinessCardRepository get() {
        return createInstance();
    }

    /**
     * Only stores the module and providers. No lookup happens until get, so a failing dependency
     * surfaces there rather than at construction.
     */
    public ToolRepositoryFactory(ProvidersModule module, Provider<ProductRepository> toolCatalog, Provider<RealmProductRepository> toolStorage) {

        this.module = module;
        this.toolCatalog = toolCatalog;
        this.toolStorage = toolStorage;
    }

    public BusinessCardRepository createInstance() {
        return createWithProviders(this.module, toolCatalog, toolStorage);
    }

    public static BusinessCardRepository createWithProviders(
            ProvidersModule module, Provider<ProductRepository> toolCatalog, Provider<RealmProductRepository> toolStorage) {

        // If toolCatalog.get() throws, toolStorage is never resolved and no BusinessCardRepository
        // is built.
        return provideNonNull(module, toolCatalog.get(), toolStorage.get());
    }

    public static ToolRepositoryFactory create(ProvidersModule module, Provider<ProductRepository> toolCatalog, Provider<RealmProductRepository> toolStorage) {

        return new ToolRepositoryFactory(module,toolCatalog, toolStorage);
    }
    
    public static BusinessCardRepository provideNonNull(ProvidersModule instance, ProductRepository toolCatalog, RealmProductRepository toolStorage) {
        // checkNotNull throws NullPointerException with this message when provideSyncCoordinator
        // returns null.
        return Preconditions.checkNotNull(instance.provideSyncCoordinator(toolCatalog, toolStorage), "Cannot return null from a non-@Nullable @Provides method");
    }
}
