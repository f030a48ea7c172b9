/*
 * Builds reminder streams for the logged-in customer's tools by chaining the login profile, the
 * tool repository and the reminder provider. fetchReminders reads the customer id, observes that
 * customer's tool lists and sends each non-empty list to the provider. Its results are relayed
 * through a BehaviorSubject, and an empty tool list or an empty task list both reach the caller as
 * NoTasksException. fetchReminderForTool looks up one tool and returns only the first reminder the
 * provider gives for it. Both paths go through fetchForItems, which serves task type 1 only and
 * reports any other type as an IllegalArgumentException error.
 */
package com.landalia.mobile.tool_id_new.common.i.reminder;

import com.landalia.mobile.tool_id_new.common.error.EmptyToolListException;
import com.landalia.mobile.tool_id_new.common.error.NoTasksException;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.domain.reminder.model.TaskTool;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.login.session.model.CustomerBase;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.Collections;
import java.util.List;

public class ReminderServiceImpl implements ReminderService {
    private ReminderProviderImpl provider;

    private ToolInfoService toolRepository;

    private LoginContract loginRepository;

    /**
     * All three collaborators are required, so a missing one fails here with
     * IllegalArgumentException rather than later inside a stream.
     */
    public ReminderServiceImpl(ReminderProviderImpl provider, ToolInfoService toolRepository, LoginContract loginRepository) {
        if (provider == null || toolRepository == null || loginRepository == null) {
            throw new IllegalArgumentException();
        }
        this.provider = provider;
        this.toolRepository = toolRepository;
        this.loginRepository = loginRepository;

    }

    @Override
    public Observable<List<TaskTool>> fetchReminders(int taskType) {
        // This eager check makes a logged-out call fail at once with a NullPointerException before
        // any background chain is built, and emitSessionValue checks the profile again when the
        // chain actually runs.
        if (loginRepository.getUserProfile() == null) {
            return Observable.error(new NullPointerException());
        }
        // The chain below is subscribed inside this method, so the work starts even if the caller
        // never subscribes to the result. It is disposed when the caller disposes the result.
        final io.reactivex.subjects.BehaviorSubject<List<TaskTool>> subject = io.reactivex.subjects.BehaviorSubject.create();
        // The chain runs from the session customer id to the repository's tool-list stream and
        // then to the provider, and every list the tool stream emits goes through fetchForList in
        // turn.
        io.reactivex.disposables.Disposable upstream = fetchSessionValue()
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .flatMap(this::fetchTool)
            .flatMap(list -> fetchForList(taskType, list))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribeWith(new io.reactivex.observers.DisposableObserver() {
                @Override
                public void onNext(Object o) {
                    handleList((List<TaskTool>)o);
                }

                // A provider result with no tasks ends the subject with NoTasksException, so
                // callers see no tasks as an error rather than as an empty list.
                public void handleList(final List<TaskTool> tasks) {
                    if (!tasks.isEmpty()) {
                        subject.onNext(tasks);
                    } else {
                        subject.onError(new NoTasksException());
                    }
                }

                @Override
                public void onError(Throwable t) {
                    timber.log.Timber.d(t);
                    // EmptyToolListException from fetchForList is translated, so having no tools
                    // and having no tasks reach the caller as the same NoTasksException, while
                    // every other error passes through unchanged.
                    subject.onError((t instanceof EmptyToolListException) ? (new NoTasksException()) : t);
                }

                @Override
                public void onComplete() {
                    subject.onComplete();

                }
            });

        // Disposing the returned observable also disposes the inner subscription, which stops the
        // repository and provider work.
        return subject.doOnDispose(upstream::dispose);

    }

    private Observable<List<ToolInfo>> fetchTool(String customerId) {
        return toolRepository.observeTools(customerId);
    }

    /**
     * A list that CollectionUtils reports as empty never reaches the provider and becomes
     * EmptyToolListException, which onError above maps to NoTasksException.
     */
    private io.reactivex.ObservableSource<List<TaskTool>> fetchForList(int taskType, List<ToolInfo> list) {
        return CollectionUtils.isNotEmpty(list) ? fetchForItems(taskType, list) : Observable.error(new EmptyToolListException());
    }

    private Observable<String> fetchSessionValue() {
        return Observable.create(this::emitSessionValue);
    }

    /**
     * The customer id is emitted once and then completed, and a missing profile or a blank id
     * fails the chain with NullPointerException even though the earlier check passed.
     */
    private void emitSessionValue(ObservableEmitter<String> emitter) {
        CustomerBase profile = loginRepository.getUserProfile();
        if (profile != null && StringUtils.isNotBlank(profile.getCustomerId())) {
            emitter.onNext(profile.getCustomerId());
            emitter.onComplete();
        } else {
            emitter.onError(new NullPointerException());
        }
    }

    @Override
    public Observable<TaskTool> fetchReminderForTool(int taskType, String materialNo, String serialNumber) {

        // This is the same eager profile check as in fetchReminders.
        if (loginRepository.getUserProfile() == null) {
            return Observable.error(new NullPointerException());
        }

        Observable<ToolInfo> observable = toolRepository.getToolDetail(materialNo, serialNumber);
        // A null result from getToolDetail is turned into an error stream, so callers still
        // receive an Observable.
        if (observable == null) {

            return Observable.error(new NullPointerException());
        }

        // Each emitted ToolInfo is wrapped as a one-element list for the provider, and only the
        // first reminder of the result is passed on.
        return observable
            .flatMap(toolInfo -> fetchForItem(taskType, toolInfo))
            .flatMap(list -> firstReminder(list));

    }

    private io.reactivex.ObservableSource<List<TaskTool>> fetchForItem(int taskType, ToolInfo item) {
        return fetchForItems(taskType, Collections.singletonList(item));
    }

    private static io.reactivex.ObservableSource<TaskTool> firstReminder(List<TaskTool> list) {
        // For example, a provider list [a, b] yields only a, and an empty list yields
        // NoTasksException.
        return !list.isEmpty() ? Observable.just(list.get(0)) : Observable.error(new NoTasksException());
    }


    private Observable<List<TaskTool>> fetchForItems(int taskType, List<ToolInfo> items) {
        // Only task type 1 reaches the provider, so taskType 2, for example, gives an Observable
        // that errors with IllegalArgumentException without calling the provider at all.
        if (taskType == 1) {
            return fetchFrom(items, provider);
        } else {
            return Observable.error(new IllegalArgumentException());
        }
    }

    private Observable<List<TaskTool>> fetchFrom(List<ToolInfo> items, ReminderProvider rp) {

        return rp.loadReminders(items);
    }
}
