/*
 * Pairs the settings view, which receives one SettingsViewModel, with a presenter whose
 * loadSettings call produces that model, on top of the shared base contracts.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.settings;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;

public interface SettingsContract {

    interface View extends ViewContract {
        void showSettings(SettingsViewModel viewModel);
    }

    interface Presenter extends DataCallback {
        void loadSettings();
    }
}
