/*
 * Assigns dependencies into a BaseActivity's public fields. There is one static method per field,
 * and each writes its argument straight into the field of the same name on the target. No state is
 * kept here, and nothing is validated beyond the NonNull annotations.
 */
package com.landalia.mobile.tool_id_new.base;

import androidx.annotation.NonNull;

import com.landalia.mobile.tool_id_new.token.LoginRouter;
import com.landalia.mobile.tool_id_new.common.network.ConnectivityWatcher;
import com.landalia.mobile.tool_id_new.common.analytics.AnalyticsReporter;
import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.common.upload.ReportApi;
import com.landalia.nfc.NfcReader;

/**
 * Each target field stays null until its inject call runs. BaseActivity null-checks some fields
 * before use but relies on others being set.
 */
public final class ActivityInjector {

	public static void injectSessionTracker(@NonNull BaseActivity target, @NonNull
			ConnectivityWatcher sessionTracker) {
		target.sessionTracker = sessionTracker;
	}

	public static void injectTagRecorder(@NonNull BaseActivity target, @NonNull
			AnalyticsReporter tagRecorder) {
		target.tagRecorder = tagRecorder;
	}

	public static void injectDeviceStore(@NonNull BaseActivity target, @NonNull
			Settings2 deviceStore) {
		target.deviceStore = deviceStore;
	}

	public static void injectNfcListener(@NonNull BaseActivity target, @NonNull
			NfcReader nfcListener) {
		target.nfcListener = nfcListener;
	}

	public static void injectLocationRecorder(@NonNull BaseActivity target, @NonNull
			ReportApi locationRecorder) {
		target.locationRecorder = locationRecorder;
	}

	public static void injectAppComponent(@NonNull BaseActivity target, @NonNull
			LoginRouter appComponent) {
		target.appComponent = appComponent;
	}
}
