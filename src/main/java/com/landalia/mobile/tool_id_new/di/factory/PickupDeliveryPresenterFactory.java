/*
 * Provides the pickup/delivery presenter by combining a PickupDeliveryContract.View, a
 * ToolDetailSource and a RepairReturnSource through
 * PresenterFactory.createPickupDeliveryPresenter. The instance form stores three providers and, on
 * each get(), resolves them left to right before calling the module. The static forms do the same
 * build from providers or from already-resolved values. A null presenter from the module raises a
 * NullPointerException.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.common.remote.sync.ToolDetailSource;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.pickupdelivery.PickupDeliveryContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PickupDeliveryPresenterFactory implements Factory<PickupDeliveryContract.Presenter> {
  private final PresenterFactory module;

  private final Provider<PickupDeliveryContract.View> pickupDeliveryView;

  /**
   * Despite the field name, this holds a ToolDetailSource provider, and its value fills the
   * module's second argument.
   */
  private final Provider<ToolDetailSource> addressHelper;

  /**
   * Likewise, this holds a RepairReturnSource provider, and its value goes to the module as the
   * third argument.
   */
  private final Provider<RepairReturnSource> dateHelper;

  public PickupDeliveryPresenterFactory(PresenterFactory module,
      Provider<PickupDeliveryContract.View> pickupDeliveryView,
      Provider<ToolDetailSource> addressHelper, Provider<RepairReturnSource> dateHelper) {
    this.module = module;
    this.pickupDeliveryView = pickupDeliveryView;
    this.addressHelper = addressHelper;
    this.dateHelper = dateHelper;
  }

  @Override
  public PickupDeliveryContract.Presenter get() {
    return providePickupDeliveryPresenter(module, pickupDeliveryView, addressHelper, dateHelper);
  }

  public static PickupDeliveryContract.Presenter providePickupDeliveryPresenter(
      PresenterFactory module, Provider<PickupDeliveryContract.View> pickupDeliveryView,
      Provider<ToolDetailSource> addressHelper, Provider<RepairReturnSource> dateHelper) {
    return provideNonNullPickupDeliveryPresenter(module, pickupDeliveryView.get(), addressHelper.get(), dateHelper.get());
  }

  public static PickupDeliveryPresenterFactory create(PresenterFactory module,
      Provider<PickupDeliveryContract.View> pickupDeliveryView,
      Provider<ToolDetailSource> addressHelper, Provider<RepairReturnSource> dateHelper) {
    return new PickupDeliveryPresenterFactory(module, pickupDeliveryView, addressHelper, dateHelper);
  }

  /**
   * Entry point for callers that already hold the three dependencies. It does not null-check them,
   * only the presenter the module returns.
   */
  public static PickupDeliveryContract.Presenter provideNonNullPickupDeliveryPresenter(
      PresenterFactory module, PickupDeliveryContract.View pickupDeliveryView,
      ToolDetailSource addressHelper, RepairReturnSource dateHelper) {
    return Preconditions.checkNotNull(module.createPickupDeliveryPresenter(pickupDeliveryView, addressHelper, dateHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
