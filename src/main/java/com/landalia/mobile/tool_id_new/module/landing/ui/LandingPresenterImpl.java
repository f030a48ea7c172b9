/*
 * Drives the landing screen from login state and settings: it decides on the first-time dialog,
 * fetches the user's tools and service reminders off the main thread and pushes their counts to
 * the view. onDataLoaded reloads both counts, while onDataFailed and logout cancel whatever
 * requests are still running. Every request is held in one CompositeDisposable, so clearing it
 * stops late results from reaching the view. A count is shown as 0 when the user is signed out,
 * the request fails or the result is empty.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui;

import com.landalia.mobile.tool_id_new.common.domain.reminder.model.TaskTool;
import com.landalia.mobile.tool_id_new.common.i.reminder.ReminderService;
import com.landalia.mobile.tool_id_new.common.network.NetworkErrors;
import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.store.StoreInfo;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.landing.ui.task.ToolGroups;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Landing screen logic: the first-time flow, the tool and task counts shown on the two tabs, and
 * logout.
 */
public class LandingPresenterImpl implements LandingContract.LandingPresenter {

    private final RepairReturnSource repairReturnSource;
    private final StoreInfo storeInfo;
    private final LoginContract loginRepository;
    private final Settings2 settings;
    private final LandingContract.LandingView2 view;
    private final ReminderService reminderService;
    private final ToolInfoService toolInfoService;
    /**
     * Holds each count subscription so one clear() cancels all pending requests; clear, unlike
     * dispose, leaves the composite usable for later loads.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public LandingPresenterImpl(RepairReturnSource repairReturnSource, StoreInfo storeInfo,
                                LoginContract loginRepository, Settings2 settings,
                                LandingContract.LandingView2 view, ReminderService reminderService,
                                ToolInfoService toolInfoService) {
        this.repairReturnSource = repairReturnSource;
        this.storeInfo = storeInfo;
        this.loginRepository = loginRepository;
        this.settings = settings;
        this.view = view;
        this.reminderService = reminderService;
        this.toolInfoService = toolInfoService;
    }

    @Override
    public void onDataLoaded() {
        // Each call starts fresh requests for both counts.
        loadToolCount();
        loadTaskCount();
    }

    @Override
    public void onDataFailed() {
        // Cancels the pending count requests; the view keeps whatever counts it already shows.
        disposables.clear();
    }

    @Override
    public void checkFirstTimeUser() {
        // Only the Settings2 flag decides, and nothing here clears it, so the dialog comes back on
        // every check until onFirstTimeFlowFinished runs.
        if (settings.isFirstTimeUser()) {
            view.showFirstTimeDialog();
        }
    }

    @Override
    public void onFirstTimeFlowFinished() {
        settings.clearFirstTimeUser();
    }

    @Override
    public boolean isLoggedIn() {
        return loginRepository.isLoggedIn();
    }

    /**
     * Counts the signed-in user's tools. Without a session or customer id the count is 0 and
     * nothing is requested; a 401 is handed to the view as error 91 so it can sign in again.
     */
    @Override
    public void loadToolCount() {
        String customerId = getCustomerId();
        // A signed-out user or a missing customer id gives 0 with no network call; with no user
        // profile, getCustomerId returns null and this branch is taken.
        if (!isLoggedIn() || !StringUtils.isNotBlank(customerId)) {
            view.showToolCount(0);
            return;
        }
        // The request runs on the io scheduler and results are delivered on the main thread, where
        // the view may be updated.
        disposables.add(toolInfoService.getTools(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<ToolInfo>>() {
                    // Running total for this subscription, since the stream may emit several
                    // lists: lists of 3 and 2 tools give 5 at completion, and a null or empty list
                    // adds nothing.
                    private int count = 0;

                    @Override
                    public void onNext(List<ToolInfo> tools) {
                        if (CollectionUtils.isNotEmpty(tools)) {
                            count += tools.size();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.d(e);
                        if (NetworkErrors.isUnauthorized(e)) {
                            // Only an unauthorized failure raises this error on the view; other
                            // failures are only logged.
                            view.showError(21, 91);
                        }
                        // Any failure, the unauthorized one included, resets the shown count to 0.
                        view.showToolCount(0);
                    }

                    @Override
                    public void onComplete() {
                        // The count is shown once, at completion, so a stream that completes
                        // without items shows 0.
                        view.showToolCount(count);
                    }
                }));
    }

    /**
     * Counts the tools due for service (overdue up to 28 days ahead), as the task tab groups them.
     */
    @Override
    public void loadTaskCount() {
        if (!isLoggedIn()) {
            view.showTaskCount(0);
            return;
        }
        // Only the login check gates this request; the customer id is not used for reminders.
        disposables.add(reminderService.fetchReminders(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<TaskTool>>() {
                    // Collects every emitted list so the grouping below sees all reminders at
                    // once.
                    private final List<TaskTool> loaded = new ArrayList<>();

                    @Override
                    public void onNext(List<TaskTool> tasks) {
                        if (CollectionUtils.isNotEmpty(tasks)) {
                            loaded.addAll(tasks);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.d(e);
                        view.showTaskCount(0);
                    }

                    @Override
                    public void onComplete() {
                        // The count is the size of the ToolGroups built from all reminders, not
                        // the number of reminders; an empty result skips grouping and shows 0.
                        view.showTaskCount(loaded.isEmpty() ? 0 : new ToolGroups(loaded).size());
                    }
                }));
    }

    /**
     * Ends the session and drops the user's preferences; the view then leaves for the launcher.
     */
    @Override
    public void logout() {
        // Pending requests are cancelled first so no count callback reaches a view that is
        // leaving; the session and user preferences are then cleared before the view is told.
        disposables.clear();
        loginRepository.clearSession();
        settings.clearUserPrefs();
        view.onLogoutComplete();
    }

    private String getCustomerId() {
        // Yields null when there is no profile; getUserProfile is called once for the check and
        // again for the id.
        return loginRepository.getUserProfile() != null ? loginRepository.getUserProfile().getCustomerId() : null;
    }
}
