package com.landalia.mobile.tool_id_new.module.businesscard.ui;

public final class BusinessCardActivityBinder {

  /**
   * Writes the activity's presenter field directly; a null presenter is stored as is.
   */
  public static void attachPresenter(BusinessCardActivity activity, BusinessCardContract.Presenter presenter) {
    activity.presenter = presenter;
  }

}
