package com.landalia.mobile.tool_id_new.di.factory;

import a.a.b_2;
import a.a.d_2;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.toolrepo.BusinessCardSource;
import com.landalia.mobile.tool_id_new.module.businesscard.remote.RepairOrderService;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import javax.a.a_2;

/**
 * Supplies a BusinessCardSource from provideBusinessCardSyncService, built from a
 * RepairOrderService, an AuthService and a UserRepository.
 */
public final class ExportFormatterFactory implements b_2<BusinessCardSource> {
    private final AppModule module;

    private final a_2<RepairOrderService> businessCardRepository;

    private final a_2<AuthService> configStore;

    private final a_2<UserRepository> loginManager;

    @Override
    public Object b() {
        return createInstance();
    }

    /**
     * Only stores references. Null providers are not rejected here and show up as
     * NullPointerException when a build first calls b() on them.
     */
    public ExportFormatterFactory(AppModule module, a_2<RepairOrderService> businessCardRepository, a_2<AuthService> configStore, a_2<UserRepository> loginManager) {

        this.module = module;
        this.businessCardRepository = businessCardRepository;
        this.configStore = configStore;
        this.loginManager = loginManager;
    }

    public BusinessCardSource createInstance() {
        return createWithProviders(this.module, businessCardRepository, configStore, loginManager);
    }

    public static BusinessCardSource createWithProviders(
            AppModule module, a_2<RepairOrderService> businessCardRepository, a_2<AuthService> configStore, a_2<UserRepository> loginManager) {

        // Arguments are positional: the repair service, then auth, then the user repository,
        // matching provideBusinessCardSyncService.
        return provideNonNull(module, businessCardRepository.b(), configStore.b(), loginManager.b());
    }

    public static ExportFormatterFactory create(AppModule module, a_2<RepairOrderService> businessCardRepository, a_2<AuthService> configStore, a_2<UserRepository> loginManager) {

        return new ExportFormatterFactory(module,businessCardRepository, configStore, loginManager);
    }
    
    public static BusinessCardSource provideNonNull(AppModule instance, RepairOrderService businessCardRepository, AuthService configStore, UserRepository loginManager) {
        // A null from the module method breaks the non-@Nullable contract named in the message.
        return d_2.a(instance.provideBusinessCardSyncService(businessCardRepository, configStore, loginManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
