package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.map;

/**
 * Dependency injection code for the {@link MapActivity} class.
 **/

public final class MapActivityInjector {

    /**
     * Inject the presenter into the activity.
     *
     * @param activity  Activity to get the {@link MapContract.Presenter} instance.
     * @param presenter Presenter object.
     */
    public static void injectPresenter(final MapActivity activity, final MapContract.Presenter presenter) {
        // Assigns the field directly, so presenter must stay non-private.
        activity.presenter = presenter;
    }


}
