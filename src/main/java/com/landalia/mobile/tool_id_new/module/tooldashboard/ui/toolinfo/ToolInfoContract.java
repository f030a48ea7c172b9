/*
 * Contract pairing the tool info screen's view with its presenter: the presenter loads details or
 * location for a serial and material number and reports results through these view callbacks.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;

public interface ToolInfoContract {

    interface ToolInfoView extends ViewContract {
        void showToolInfo(ToolInfoModel modelData);
        void showToolLocation(ToolLocation location);
    }

    interface ToolInfoPresenter extends DataCallback {
        void loadToolInfo(String serialNo, String materialNo);
        void loadToolLocation(String serialNo, String materialNo);
    }
}
