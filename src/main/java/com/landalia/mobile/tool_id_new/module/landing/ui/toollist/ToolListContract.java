/*
 * Declares the two halves of the tool-list screen. ToolListView is implemented by
 * ToolListPresenter and covers loading, user lookup and sharing. ToolListNavigator is the view
 * side that the presenter drives with integer page states, lists, maps and a file to share.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.toollist;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.common.domain.reminder.model.TaskTool;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface ToolListContract {

    interface ToolListView extends DataCallback {
        void loadToolList();
        String getCurrentUserId();
        String getCurrentUserName();
        void shareToolList(List<Tool> toolList);
    }

    interface ToolListNavigator extends ViewContract {

        /**
         * The presenter passes the codes 1, 2, 3 and 4 here.
         */
        void setPageState(int state);
        void shareFile(File file, String fileName);
        void showToolList(List<Tool> toolList);
        void showOwnerInfo(Map<String, String> businessCards);
        /**
         * Keys are built by the presenter as material number, a hyphen, and serial number.
         */
        void showAssignedTools(Map<String, TaskTool> toolIdTaskToolMap);
        void navigateToFilterActivity();
    }
}
