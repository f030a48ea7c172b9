/*
 * Pairs a view that renders an integer NFC state with a presenter that checks the device's NFC
 * adapter and reads or clears an alert flag.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.scan;

import android.content.Context;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;

public interface NfcContract {
  interface NfcView extends ViewContract{
    /**
     * Receives 0, 1 or 2 from NfcPresenterImpl.checkNfcAdapter.
     */
    void showNfcState(int nfcState);
  }

  public interface NfcPresenter extends DataCallback{
    boolean isNfcAlertDismissed();

    void dismissNfcAlert();

    void checkNfcAdapter(Context context);
  }
}
