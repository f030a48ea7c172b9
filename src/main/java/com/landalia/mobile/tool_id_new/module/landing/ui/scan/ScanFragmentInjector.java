/*
 * Writes ScanFragment's BLE scan presenter and NFC presenter fields directly. The NFC presenter
 * goes into the field named nfcAlertPresenter.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.scan;

public final class ScanFragmentInjector {

  public static void injectBleScanPresenter(ScanFragment instance, BleScanContract.BleScanPresenter bleScanPresenter) {
    instance.presenter = bleScanPresenter;
  }

  public static void injectNfcPresenter(ScanFragment instance, NfcContract.NfcPresenter nfcPresenter) {
    instance.nfcAlertPresenter = nfcPresenter;
  }
}
