package com.landalia.mobile.tool_id_new.module.landing.ui.task;

public final class TaskFragmentInjector {

    /**
     * Injects a {@link TaskContract.TaskPresenter} instance into the fragment.
     *
     * @param fragment The {@link TaskFragment} to inject the presenter into
     * @param presenter The {@link TaskContract.TaskPresenter} which can be used
     */
    public static void injectPresenter(TaskFragment fragment, TaskContract.TaskPresenter presenter) {
        // Writes the field directly, so the fragment's presenter field must be visible to this
        // package.
        fragment.presenter = presenter;
    }
}
