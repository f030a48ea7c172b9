/*
 * Pairs the scan view, which receives BLE callbacks and renders the device list, with the
 * presenter, which is told of each detected tool.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.scan;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleCallback2;

public interface BleScanContract {

  interface BleScanView extends ViewContract, BleCallback2 {
    /**
     * Receives the whole current set of rows each time, not a single changed row.
     */
    void showBleList(BLEListViewModel listViewModel);
  }

  public interface BleScanPresenter extends DataCallback {
    void onToolDetected(AbstractToolStatus bleDevice);
  }
}
