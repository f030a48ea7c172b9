package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto;

/**
 * Field injection of HowToActivity. It must run before onCreate loads the tool, which uses the
 * presenter.
 */
public final class HowToActivityInjector {

    public static void injectPresenter(HowToActivity activity, HowToContract.HowToPresenter presenter) {
        activity.presenter = presenter;
    }
}
