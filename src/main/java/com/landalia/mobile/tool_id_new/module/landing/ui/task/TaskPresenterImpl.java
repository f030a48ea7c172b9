/*
 * Loads the reminder tasks once data is reported ready and hands them to the view grouped by due
 * duration, or reports a coded error. The constructor rejects any null collaborator, so later
 * calls use view, repository and session without checks. Results from all onNext emissions are
 * collected and shown only in onComplete.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.task;

import com.landalia.mobile.tool_id_new.common.DeviceUtils;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.i.reminder.ReminderService;
import com.landalia.mobile.tool_id_new.common.domain.reminder.model.TaskTool;
import com.landalia.mobile.tool_id_new.common.error.NoTasksException;
import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskPresenterImpl implements TaskContract.TaskPresenter {

    private LoginContract session;
    private ReminderService repository;
    private TaskContract.TaskView view;

    public TaskPresenterImpl(TaskContract.TaskView view, ReminderService repository, LoginContract session) {
        if (null == view
                || null == repository
                || null == session) {
            throw new IllegalArgumentException();
        }

        this.view = view;
        this.repository = repository;
        this.session = session;
    }

    @Override
    public void onDataLoaded() {
        loadTools();
    }

    private void loadTools()  {
        // Each subscription gets a fresh accumulator, so a repeated onDataLoaded builds its own
        // list rather than appending to an earlier one.
        repository.fetchReminders(1).subscribe(new io.reactivex.observers.DisposableObserver<List<TaskTool>>() {

            List<TaskTool> loadedTools = new ArrayList<>();

            @Override
            public void onNext(List<TaskTool> taskToolList) {
                addTools(taskToolList);
            }

            void addTools(List<TaskTool> taskToolList){
                // Null or empty batches are ignored.
                if (CollectionUtils.isNotEmpty(taskToolList)) {
                    loadedTools.addAll(taskToolList);
                }
            }

            @Override
            public void onError(Throwable error) {
                // Checks run in order: an authorization failure passes its status code, a
                // missing-tasks error and a missing network connection get fixed codes, and
                // anything else falls to code 0.
                if (error instanceof UnauthorizedException) {
                    view.showError(21, ((UnauthorizedException) error).getStatusCode());
                }
                else if (error instanceof NoTasksException) {
                    view.showError(21, 12);
                }
                else if (!DeviceUtils.isNetworkConnected(view.getContext())) {
                    view.showError(21, 8);
                }
                else {
                    view.showError(21, 0);
                }
            }

            @Override
            public void onComplete() {
                // An empty result reports the same error as NoTasksException, so the view cannot
                // tell the two apart.
                if (CollectionUtils.isNotEmpty(loadedTools)) {
                    view.showTasks(new ToolGroups(loadedTools));
                }
                else {
                    view.showError(21, 12);
                }
            }
        });
    }

    @Override
    public void onDataFailed() {
    }

    @Override
    public boolean isAvailable() {
        return session.isLoggedIn();
    }
}
