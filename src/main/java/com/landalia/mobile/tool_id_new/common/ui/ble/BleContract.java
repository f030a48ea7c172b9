/*
 * Groups the presenter operations the Bluetooth view calls, the context source the presenter
 * reads, and the click hook for the off section.
 */
package com.landalia.mobile.tool_id_new.common.ui.ble;

import android.content.Context;

public interface BleContract {

    interface Presenter {


        void start();

        String lookup(String serialNumber);

        boolean isSupported(String serialNumber);

        void connect(String serial, String code);

        void scan();

        void checkState();

        void updateView();
        void stop();
    }

    interface ContextProvider {
        Context getViewContext();
    }

    interface ClickListener {
        void onClick();
    }

}
