/*
 * Builds TaskContract.TaskPresenter for Dagger from a TaskView, a ReminderService and a
 * LoginContract via PresenterFactory.createTaskPresenter. get() forwards the three stored
 * providers to getFromProviders, which resolves them and calls provideTaskPresenter. create is the
 * static route to a factory instance.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.i.reminder.ReminderService;
import com.landalia.mobile.tool_id_new.module.landing.ui.task.TaskContract;

public final class TaskPresenterFactory implements dagger.internal.Factory<TaskContract.TaskPresenter> {

    private final PresenterFactory module;

    private final javax.inject.Provider<TaskContract.TaskView> viewProvider;

    /**
     * This provider yields a ReminderService, which the module receives as its repository
     * argument.
     */
    private final javax.inject.Provider<ReminderService> repositoryProvider;

    /**
     * Yields the LoginContract, which reaches the module as its analytics argument.
     */
    private final javax.inject.Provider<LoginContract> analyticsProvider;

    public TaskPresenterFactory(PresenterFactory module, javax.inject.Provider<TaskContract.TaskView> viewProvider, javax.inject.Provider<ReminderService> repositoryProvider, javax.inject.Provider<LoginContract> analyticsProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public TaskContract.TaskPresenter get() {
        return getFromProviders(module, viewProvider, repositoryProvider, analyticsProvider);
    }

    public static TaskContract.TaskPresenter getFromProviders(PresenterFactory module, javax.inject.Provider<TaskContract.TaskView> viewProvider, javax.inject.Provider<ReminderService> repositoryProvider, javax.inject.Provider<LoginContract> analyticsProvider) {
        // The view, then the ReminderService, then the LoginContract are resolved on every call;
        // nothing is cached.
        return provideTaskPresenter(module, viewProvider.get(), repositoryProvider.get(), analyticsProvider.get());
    }

    public static TaskPresenterFactory create(PresenterFactory module, javax.inject.Provider<TaskContract.TaskView> viewProvider, javax.inject.Provider<ReminderService> repositoryProvider, javax.inject.Provider<LoginContract> analyticsProvider) {
        return new TaskPresenterFactory(module, viewProvider, repositoryProvider, analyticsProvider);
    }

    public static TaskContract.TaskPresenter provideTaskPresenter(PresenterFactory module, TaskContract.TaskView view, ReminderService repository, LoginContract analytics) {
        // A null from createTaskPresenter is rejected with a NullPointerException carrying this
        // message.
        return dagger.internal.Preconditions.checkNotNull(module.createTaskPresenter(view, repository, analytics), "Cannot return null from a non-@Nullable @Provides method");
    }

}
