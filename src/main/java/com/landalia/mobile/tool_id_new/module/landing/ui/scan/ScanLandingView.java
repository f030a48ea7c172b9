/*
 * Extends the data-loaded and data-failed callbacks with refresh() and a readiness query.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.scan;

import com.landalia.mobile.tool_id_new.base.DataCallback;

public interface ScanLandingView extends DataCallback {

  void refresh();

  boolean isReady();
}
