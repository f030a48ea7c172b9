package com.landalia.mobile.tool_id_new.module.businesscard.ui;

public final class BusinessCardActivityBinder {

  /**
   * Writes the activity's presenter4 field directly; a null presenter is stored as is.
   */
  public static void attachPresenter(BusinessCardActivity activity, BusinessCardContract.Presenter presenter) {
    activity.presenter4 = presenter;
  }

}
