/*
 * Groups the listener a dialog uses to report confirm or cancel, on top of DataCallback.
 */
package com.landalia.mobile.tool_id_new.common.ui;

import com.landalia.mobile.tool_id_new.base.DataCallback;

public interface DialogCallbacks {

    interface Listener extends DataCallback {
        void onConfirm();

        void onCancel();
    }
}
