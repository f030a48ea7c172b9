package com.landalia.mobile.tool_id_new.common.ui.ble;

import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;

/**
 * BLE callback
 */
public interface BleCallback2 {

   void onProgress(int current);

    void onStateChanged(int resultCode) ;

    /**
     * Called when scanning has finished
     */
   void onScanFinished() ;

    /**
     * Called when an error occurred
     *
     * @param errorState Error state
     */
  void  onError2(int errorState) ;

  /**
   * Unlike onError2, which gets only an int state, this hands over a whole tool status.
   */
  void  showErrorDialog(AbstractToolStatus toolStatus) ;
}
