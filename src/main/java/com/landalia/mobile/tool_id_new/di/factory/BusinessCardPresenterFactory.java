/*
 * Supplies a BusinessCardContract.Presenter by resolving a View2 and ten other dependencies from
 * eleven providers and passing them, in a fixed order, to
 * PresenterFactory.createBusinessCardPresenter. get() hands every stored provider to
 * provideFromProviders, which calls each provider's get() and forwards the values to
 * provideInstance; that method null-checks the module's result. The constructor and create only
 * store the module and providers, so no dependency is resolved until get() runs. Arguments travel
 * by position through all four methods, so the order of parameters in each must stay the same as
 * the order createBusinessCardPresenter takes them.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.repository.AddressRepository;
import com.landalia.mobile.tool_id_new.common.contact.repository3.ContactRepository;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.i.reminder.ReminderService;
import com.landalia.mobile.tool_id_new.common.remote.sync.ToolDetailSource;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.feature.toolstatus.ToolStatusSource;
import com.landalia.mobile.tool_id_new.module.businesscard.ui.BusinessCardContract;
import com.landalia.mobile.tool_id_new.module.businesscard.ui.RowViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BusinessCardPresenterFactory implements Factory<BusinessCardContract.Presenter> {
  private final PresenterFactory module;

  /**
   * Supplies the View2, the first argument of createBusinessCardPresenter.
   */
  private final Provider<BusinessCardContract.View2> businessCardViewProvider;

  /**
   * Supplies the LoginContract, passed second to createBusinessCardPresenter.
   */
  private final Provider<LoginContract> cardRepositoryProvider;

  /**
   * Supplies the ToolDetailSource, passed third.
   */
  private final Provider<ToolDetailSource> storageProvider;

  /**
   * Supplies the AddressRepository, passed fourth.
   */
  private final Provider<AddressRepository> preferencesProvider;

  /**
   * Supplies the ContactRepository, passed fifth.
   */
  private final Provider<ContactRepository> exportProvider;

  /**
   * Supplies the MaterialRepository, passed sixth.
   */
  private final Provider<MaterialRepository> permissionProvider;

  /**
   * Supplies the ToolInfoService, passed seventh.
   */
  private final Provider<ToolInfoService> bleProvider;

  /**
   * Supplies the ToolStatusSource, passed eighth.
   */
  private final Provider<ToolStatusSource> featureProvider;

  /**
   * Supplies the ReminderService, passed ninth.
   */
  private final Provider<ReminderService> networkProvider;

  /**
   * Supplies the RowViewModelFactory, passed tenth.
   */
  private final Provider<RowViewModelFactory> contextHolderProvider;

  /**
   * Supplies the MaterialCatalog, the last argument.
   */
  private final Provider<MaterialCatalog> schedulerProvider;

  public BusinessCardPresenterFactory(PresenterFactory module,
      Provider<BusinessCardContract.View2> businessCardViewProvider, Provider<LoginContract> cardRepositoryProvider,
      Provider<ToolDetailSource> storageProvider, Provider<AddressRepository> preferencesProvider,
      Provider<ContactRepository> exportProvider, Provider<MaterialRepository> permissionProvider,
      Provider<ToolInfoService> bleProvider, Provider<ToolStatusSource> featureProvider,
      Provider<ReminderService> networkProvider, Provider<RowViewModelFactory> contextHolderProvider,
      Provider<MaterialCatalog> schedulerProvider) {
    this.module = module;
    this.businessCardViewProvider = businessCardViewProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.storageProvider = storageProvider;
    this.preferencesProvider = preferencesProvider;
    this.exportProvider = exportProvider;
    this.permissionProvider = permissionProvider;
    this.bleProvider = bleProvider;
    this.featureProvider = featureProvider;
    this.networkProvider = networkProvider;
    this.contextHolderProvider = contextHolderProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BusinessCardContract.Presenter get() {
    // Each call resolves all eleven providers anew; if any provider's get() throws, the exception
    // propagates and no presenter is built.
    return provideFromProviders(module, businessCardViewProvider, cardRepositoryProvider, storageProvider, preferencesProvider, exportProvider, permissionProvider, bleProvider, featureProvider, networkProvider, contextHolderProvider, schedulerProvider);
  }

  public static BusinessCardContract.Presenter provideFromProviders(PresenterFactory module, Provider<BusinessCardContract.View2> businessCardViewProvider, Provider<LoginContract> cardRepositoryProvider, Provider<ToolDetailSource> storageProvider, Provider<AddressRepository> preferencesProvider, Provider<ContactRepository> exportProvider, Provider<MaterialRepository> permissionProvider, Provider<ToolInfoService> bleProvider, Provider<ToolStatusSource> featureProvider, Provider<ReminderService> networkProvider, Provider<RowViewModelFactory> contextHolderProvider, Provider<MaterialCatalog> schedulerProvider) {
    // The providers are called left to right, from the view provider through the MaterialCatalog
    // provider, so any provider with side effects runs in that sequence.
    return provideInstance(module, businessCardViewProvider.get(), cardRepositoryProvider.get(), storageProvider.get(), preferencesProvider.get(), exportProvider.get(), permissionProvider.get(), bleProvider.get(), featureProvider.get(), networkProvider.get(), contextHolderProvider.get(), schedulerProvider.get());
  }

  public static BusinessCardPresenterFactory create(PresenterFactory module,
      Provider<BusinessCardContract.View2> businessCardViewProvider, Provider<LoginContract> cardRepositoryProvider,
      Provider<ToolDetailSource> storageProvider, Provider<AddressRepository> preferencesProvider,
      Provider<ContactRepository> exportProvider, Provider<MaterialRepository> permissionProvider,
      Provider<ToolInfoService> bleProvider, Provider<ToolStatusSource> featureProvider,
      Provider<ReminderService> networkProvider, Provider<RowViewModelFactory> contextHolderProvider,
      Provider<MaterialCatalog> schedulerProvider) {
    // Takes the same arguments as the constructor, in the same order, and only stores them.
    return new BusinessCardPresenterFactory(module, businessCardViewProvider, cardRepositoryProvider, storageProvider, preferencesProvider, exportProvider, permissionProvider, bleProvider, featureProvider, networkProvider, contextHolderProvider, schedulerProvider);
  }

  /**
   * Callable directly when all eleven dependencies are already at hand; get() ends here after
   * resolving its providers.
   */
  public static BusinessCardContract.Presenter provideInstance(PresenterFactory module, BusinessCardContract.View2 businessCardView,
      LoginContract cardRepository, ToolDetailSource storage, AddressRepository preferences,
      ContactRepository export, MaterialRepository permission, ToolInfoService ble,
      ToolStatusSource feature, ReminderService network, RowViewModelFactory contextHolder,
      MaterialCatalog scheduler) {
    // A null from createBusinessCardPresenter becomes a NullPointerException with this message, so
    // the caller never receives null.
    return Preconditions.checkNotNull(module.createBusinessCardPresenter(businessCardView, cardRepository, storage, preferences, export, permission, ble, feature, network, contextHolder, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
