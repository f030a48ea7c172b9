/*
 * Assembles a ReminderProviderImpl from a MaterialRepository, a ToolServiceRequestSubmitter and a
 * ToolIdWhitelist by way of the module's provideCacheStore. The three inputs are held as providers
 * and resolved only when get() runs, so building this factory triggers none of them, while each
 * get() resolves all three again. A null result from the module becomes a NullPointerException.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.repository.ToolServiceRequestSubmitter;
import com.landalia.mobile.tool_id_new.common.i.reminder.ToolIdWhitelist;
import com.landalia.mobile.tool_id_new.common.i.reminder.ReminderProviderImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkClientFactory implements Factory<ReminderProviderImpl> {
  private final ComponentProviders module;

  private final Provider<MaterialRepository> materialRepository;

  private final Provider<ToolServiceRequestSubmitter> submitter;

  /**
   * ErrorHandlerFactory yields this ToolIdWhitelist type, so that factory can serve as this
   * provider.
   */
  private final Provider<ToolIdWhitelist> whitelist;

  public NetworkClientFactory(ComponentProviders module,
      Provider<MaterialRepository> materialRepository,
      Provider<ToolServiceRequestSubmitter> submitter, Provider<ToolIdWhitelist> whitelist) {
    this.module = module;
    this.materialRepository = materialRepository;
    this.submitter = submitter;
    this.whitelist = whitelist;
  }

  @Override
  public ReminderProviderImpl get() {
    return provideInstance(module, materialRepository, submitter, whitelist);
  }

  public static ReminderProviderImpl provideInstance(ComponentProviders instance,
      Provider<MaterialRepository> materialRepository,
      Provider<ToolServiceRequestSubmitter> submitter, Provider<ToolIdWhitelist> whitelist) {
    // Providers are resolved left to right; if an earlier one fails, the later ones are not called
    // and provideCacheStore is never reached.
    return provideChecked(instance, materialRepository.get(), submitter.get(), whitelist.get());
  }

  public static ReminderProviderImpl provideChecked(ComponentProviders instance,
      MaterialRepository materialRepository, ToolServiceRequestSubmitter submitter,
      ToolIdWhitelist whitelist) {
    return Preconditions.checkNotNull(instance.provideCacheStore(materialRepository, submitter, whitelist), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkClientFactory create(ComponentProviders module,
      Provider<MaterialRepository> materialRepository,
      Provider<ToolServiceRequestSubmitter> submitter, Provider<ToolIdWhitelist> whitelist) {
    return new NetworkClientFactory(module, materialRepository, submitter, whitelist);
  }
}
