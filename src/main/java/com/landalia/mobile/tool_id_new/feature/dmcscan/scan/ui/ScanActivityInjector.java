/*
 * Sets the presenter and scan manager directly on the fields of an existing DMCScanActivity,
 * replacing whatever those fields held before.
 */
package com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui;

import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.decoder.ScanManager;

public final class ScanActivityInjector {
   public static void injectPresenter(DMCScanActivity activity, ScanContract.Presenter presenter) {
      activity.presenter = presenter;
   }

   public static void injectChecker(DMCScanActivity activity, ScanManager scanManager) {
      activity.scanManager = scanManager;
   }
}
