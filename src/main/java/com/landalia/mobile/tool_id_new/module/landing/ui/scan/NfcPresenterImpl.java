/*
 * Reports the device's NFC availability to the view as 0 for no adapter, 1 for enabled and 2 for
 * disabled. It also reads and clears a settings flag tied to the NFC alert.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.scan;

import android.content.Context;
import android.nfc.NfcAdapter;

import com.landalia.mobile.tool_id_new.common.prefs.Settings2;

public class NfcPresenterImpl implements NfcContract.NfcPresenter {

  private NfcContract.NfcView view;
  private Settings2 settings;

  public NfcPresenterImpl(NfcContract.NfcView view, Settings2 settings) {
    // Both dependencies are required, so a missing one fails at construction rather than on first
    // use.
    if (settings == null || view == null) {
      throw new IllegalArgumentException();
    }
    this.view = view;
    this.settings = settings;
  }

  @Override
  public void onDataLoaded() {

  }

  @Override
  public void onDataFailed() {

  }

  @Override
  public boolean isNfcAlertDismissed() {
    // Answers from the stored isNonNfcUser flag; dismissNfcAlert clears that same settings entry.
    return settings.isNonNfcUser();
  }

  @Override
  public void dismissNfcAlert() {
    settings.clearNonNfcUser();
  }

  @Override
  public void checkNfcAdapter(Context context) {
    // Uses the application context. A null adapter means the device offers no NFC, which maps to
    // state 0.
    NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context.getApplicationContext());

    if (nfcAdapter == null) {
      view.showNfcState(0); //no Adapter
    } else if (nfcAdapter.isEnabled()) {
      view.showNfcState(1); // on
    } else {
      view.showNfcState(2); // off
    }
  }
}
