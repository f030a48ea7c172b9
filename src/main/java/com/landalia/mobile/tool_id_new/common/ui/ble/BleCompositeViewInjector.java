/*
 * Assigns a BleCompositeView's package-private presenter and permission helper; the view needs
 * both before setCallbacks or start.
 */
package com.landalia.mobile.tool_id_new.common.ui.ble;

import com.landalia.mobile.tool_id_new.common.ui.ble.permission.BlePermissionHelper;

public final class BleCompositeViewInjector {
  public static void injectPresenter(BleCompositeView view, BleContract.Presenter Presenter) {
    view.presenter = Presenter;
  }

  public static void injectBleChecker(BleCompositeView view, BlePermissionHelper bleChecker) {
    view.permissionHelper = bleChecker;
  }
}
