package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo;

// Assigns the presenter to the activity's field
public final class ToolInfoActivityInjector {

    /**
     * Lives in the activity's package because it writes the activity's presenter field directly.
     */
    public static void injectPresenter(ToolInfoActivity target, ToolInfoContract.ToolInfoPresenter presenter) {
        target.presenter = presenter;
    }

}
