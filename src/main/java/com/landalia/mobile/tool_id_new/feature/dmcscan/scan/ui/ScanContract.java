/*
 * Contract between the scan screen and its presenter: the view can show a dialog built from a
 * ScanInfo, and the presenter takes scanned codes and reads and clears the first-time help flag.
 */
package com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui.model.ScanInfo;

public interface ScanContract {

	interface View2 extends ViewContract {

		void showErrorDialog(ScanInfo scanInfo);
    }

    interface Presenter extends DataCallback {
		void onCodeScanned(String code);
		boolean isFirstTimeScan();
		void markFirstTimeScanShown();
	}
}
