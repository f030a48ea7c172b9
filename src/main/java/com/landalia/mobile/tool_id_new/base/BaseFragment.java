package com.landalia.mobile.tool_id_new.base;

/**
 * Base of the fragments that follow the activities' setupViews/loadData pattern. All of it lives
 * in ToolbarActivity, which despite its name is the app's Fragment base.
 */
public abstract class BaseFragment extends ToolbarActivity {
}
