/*
 * Pairs the usage-info view, which shows a loaded UsageInfo or a numbered state, with its
 * presenter.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.UsageInfo;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.UsageInfoShareDTO;

public class DD150UsageInfoContract {

    public interface View2 extends ViewContract {

        void showUsage(UsageInfo viewModel);

        /**
         * DD150UsageInfoPresenter passes 1 when location is off or the device disconnects, and 3
         * when location is on without a connection or the device reports an update.
         */
        void showState(int type);
    }

    public interface Presenter extends DataCallback {

        void openShare();

        void refresh();

        UsageInfoShareDTO getUsageScreenState();

        /**
         * Stops the loads still running, so no result reaches a destroyed screen.
         */
        void dispose();

    }
}
