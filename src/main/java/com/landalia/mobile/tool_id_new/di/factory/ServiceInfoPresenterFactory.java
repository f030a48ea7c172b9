/*
 * Creates the service-info presenter by calling PresenterFactory.createServiceInfoPresenter with
 * six dependencies: a ToolInfoService, a RepairHistoryDataSource, two UserRepository values, a
 * ServiceInfoContract.View and a ReminderService. The constructor and create only keep the
 * providers. get() resolves all six in parameter order and hands them over, turning a null result
 * from the module into a NullPointerException. The static helpers follow the same path for callers
 * without an instance.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.i.reminder.ReminderService;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.module.tooldashboard.repairhistory.RepairHistoryDataSource;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.serviceinfo.ServiceInfoContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceInfoPresenterFactory implements Factory<ServiceInfoContract.Presenter> {
  private final PresenterFactory module;

  private final Provider<ToolInfoService> serviceInfoHelper;

  private final Provider<RepairHistoryDataSource> toolRepository;

  /**
   * loginSession and userSession share the type UserRepository, so only their position keeps them
   * apart. A swap anywhere along the constructor, get(), the helpers or the module call would
   * compile and quietly exchange the two.
   */
  private final Provider<UserRepository> loginSession;

  private final Provider<UserRepository> userSession;

  private final Provider<ServiceInfoContract.View> serviceInfoView;

  /**
   * Despite the field name, this holds a ReminderService provider, and its value is passed as the
   * module's last argument.
   */
  private final Provider<ReminderService> serviceInfoRepository;

  public ServiceInfoPresenterFactory(PresenterFactory module,
      Provider<ToolInfoService> serviceInfoHelper, Provider<RepairHistoryDataSource> toolRepository,
      Provider<UserRepository> loginSession, Provider<UserRepository> userSession,
      Provider<ServiceInfoContract.View> serviceInfoView,
      Provider<ReminderService> serviceInfoRepository) {
    this.module = module;
    this.serviceInfoHelper = serviceInfoHelper;
    this.toolRepository = toolRepository;
    this.loginSession = loginSession;
    this.userSession = userSession;
    this.serviceInfoView = serviceInfoView;
    this.serviceInfoRepository = serviceInfoRepository;
  }

  @Override
  public ServiceInfoContract.Presenter get() {
    return provideServiceInfoPresenter(module, serviceInfoHelper, toolRepository, loginSession, userSession, serviceInfoView, serviceInfoRepository);
  }

  public static ServiceInfoContract.Presenter provideServiceInfoPresenter(PresenterFactory module,
      Provider<ToolInfoService> serviceInfoHelper, Provider<RepairHistoryDataSource> toolRepository,
      Provider<UserRepository> loginSession, Provider<UserRepository> userSession,
      Provider<ServiceInfoContract.View> serviceInfoView,
      Provider<ReminderService> serviceInfoRepository) {
    // The six provider lookups run left to right. An exception thrown by one provider stops the
    // build before any later provider is queried and before the module is called.
    return provideNonNullServiceInfoPresenter(module, serviceInfoHelper.get(), toolRepository.get(), loginSession.get(), userSession.get(), serviceInfoView.get(), serviceInfoRepository.get());
  }

  public static ServiceInfoPresenterFactory create(PresenterFactory module,
      Provider<ToolInfoService> serviceInfoHelper, Provider<RepairHistoryDataSource> toolRepository,
      Provider<UserRepository> loginSession, Provider<UserRepository> userSession,
      Provider<ServiceInfoContract.View> serviceInfoView,
      Provider<ReminderService> serviceInfoRepository) {
    return new ServiceInfoPresenterFactory(module, serviceInfoHelper, toolRepository, loginSession, userSession, serviceInfoView, serviceInfoRepository);
  }

  public static ServiceInfoContract.Presenter provideNonNullServiceInfoPresenter(
      PresenterFactory module, ToolInfoService serviceInfoHelper,
      RepairHistoryDataSource toolRepository, UserRepository loginSession,
      UserRepository userSession, ServiceInfoContract.View serviceInfoView,
      ReminderService serviceInfoRepository) {
    // The module's six parameters are matched purely by position, in the same order as the fields.
    // A null result triggers the NullPointerException with this message.
    return Preconditions.checkNotNull(module.createServiceInfoPresenter(serviceInfoHelper, toolRepository, loginSession, userSession, serviceInfoView, serviceInfoRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
