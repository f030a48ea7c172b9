package com.landalia.mobile.tool_id_new.di.factory;

import a.a.b_2;
import a.a.d_2;
import com.landalia.mobile.tool_id_new.common.data.product.ProductStore;
import com.landalia.mobile.tool_id_new.common.data.repository.RealmProductRepository;
import com.landalia.mobile.tool_id_new.common.product.repository.ProductRepository;
import javax.a.a_2;

/**
 * Produces a ProductStore by passing a ProductRepository and a RealmProductRepository to
 * provideSyncCoordinator. No instance is kept between calls.
 */
public final class ToolRepositoryFactory implements b_2<ProductStore> {
    private final AppModule module;

    private final a_2<ProductRepository> toolCatalog;

    private final a_2<RealmProductRepository> toolStorage;

    @Override
    public Object b() {
        return createInstance();
    }

    public ToolRepositoryFactory(AppModule module, a_2<ProductRepository> toolCatalog, a_2<RealmProductRepository> toolStorage) {

        this.module = module;
        this.toolCatalog = toolCatalog;
        this.toolStorage = toolStorage;
    }

    public ProductStore createInstance() {
        return createWithProviders(this.module, toolCatalog, toolStorage);
    }

    public static ProductStore createWithProviders(
            AppModule module, a_2<ProductRepository> toolCatalog, a_2<RealmProductRepository> toolStorage) {

        // Both providers are queried on every build, the catalogue first and then the storage.
        return provideNonNull(module, toolCatalog.b(), toolStorage.b());
    }

    public static ToolRepositoryFactory create(AppModule module, a_2<ProductRepository> toolCatalog, a_2<RealmProductRepository> toolStorage) {

        return new ToolRepositoryFactory(module,toolCatalog, toolStorage);
    }
    
    public static ProductStore provideNonNull(AppModule instance, ProductRepository toolCatalog, RealmProductRepository toolStorage) {
        // provideSyncCoordinator must not return null, as the attached message states.
        return d_2.a(instance.provideSyncCoordinator(toolCatalog, toolStorage), "Cannot return null from a non-@Nullable @Provides method");
    }
}
