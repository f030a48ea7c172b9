/*
 * Pairs the tech info screen with its presenter: the view adds showTechInfo to ViewContract, and
 * the presenter adds loadTechInfo to DataCallback.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.techinfo;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;

public interface TechInfoContract {

    interface View2 extends ViewContract {

        void showTechInfo(TechInfoData techInfoData);
    }

    interface Presenter extends DataCallback {

        void loadTechInfo(String materialNo);
    }
}
