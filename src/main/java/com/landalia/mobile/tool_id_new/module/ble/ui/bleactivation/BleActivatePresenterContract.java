/*
 * Lets the activation presenter receive the data loaded and data failed callbacks.
 */
package com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation;

import com.landalia.mobile.tool_id_new.base.DataCallback;

public interface BleActivatePresenterContract extends DataCallback {
}
