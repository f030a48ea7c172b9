/*
 * Fetches tool data from a ToolListApi and returns it as RxJava observables. getToolDetail makes
 * one request per call: it subscribes on an io thread and relays the result to a ReplaySubject on
 * the Android main thread. getTools and observeTools both go through loadToolList, which keeps one
 * ReplaySubject for the last customer in cache and cacheCustomerId, so repeated calls share one
 * load. observeTools adds a ToolInfoListObserver that merges every list into one.
 */
package com.landalia.mobile.tool_id_new.common.toolinfo;

import com.landalia.mobile.tool_id_new.common.tool.list.ToolListApi;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import io.reactivex.subjects.ReplaySubject;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import java.util.List;

public class ToolInfoServiceImpl implements ToolInfoService {
    /**
     * Together with cacheCustomerId, this holds the shared load for the last customer seen; both
     * change only inside loadToolList.
     */
    private ReplaySubject<List<ToolInfo>> cache = null;
    private String cacheCustomerId = null;
    private ToolListApi remoteSource;


    public ToolInfoServiceImpl(ToolListApi remoteSource) {
        if (remoteSource == null) {
            throw new IllegalArgumentException();
        }
        this.remoteSource = remoteSource;
    }

    /**
     * A blank id or a null source comes back as an error observable rather than a thrown
     * exception.
     */
    public Observable<ToolInfo> getToolDetail(String customerId, String toolId) {
        if (!StringUtils.isNotBlank(customerId) || !StringUtils.isNotBlank(toolId)) {
            return Observable.error(new IllegalArgumentException());
        }
        Observable<ToolInfo> source = this.remoteSource.fetchTool(customerId, toolId);
        if (source == null) {
            return Observable.error(new NullPointerException());
        }
        // The request starts here, and callers subscribe on an io thread after it: a replay keeps
        // the tool for a subscriber that comes after the answer.
        final ReplaySubject<ToolInfo> result = ReplaySubject.create();
        final io.reactivex.disposables.CompositeDisposable upstream = new io.reactivex.disposables.CompositeDisposable();
        // onSubscribe stores the source disposable, so disposing the returned observable can
        // cancel the request.
        source.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<ToolInfo>() {
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                upstream.add(d);
            }

            public void onNext(ToolInfo tool) {
                onToolLoaded(tool);
            }

            // A null tool ends the result with NullPointerException instead of being passed on.
            public void onToolLoaded(ToolInfo tool) {
                if (tool == null) {
                    result.onError(new NullPointerException());
                } else {
                    result.onNext(tool);
                }
            }

            public void onError(Throwable e) {
                timber.log.Timber.d("Error while getting Tool info detail : " + e.toString());
                result.onError(e);
            }

            public void onComplete() {
                result.onComplete();
            }
        });
        // Each subscriber's dispose cancels the one shared request, even while other subscribers
        // are still listening.
        return result.doOnDispose(upstream::dispose);
    }

    public Observable<List<ToolInfo>> getTools(String customerId) {
        return loadToolList(customerId);
    }

    private void emitToolsTo(String customerId, ObservableEmitter<List<ToolInfo>> emitter) {
        // With delayError set to true, lists already queued reach the observer before an error
        // does.
        loadToolList(customerId).observeOn(io.reactivex.schedulers.Schedulers.io(), true).subscribe(new ToolInfoListObserver(this, emitter));
    }

    public Observable<List<ToolInfo>> observeTools(String customerId) {
        // Each subscription builds its own ToolInfoListObserver and its own merged list.
        return Observable.create(emitter -> emitToolsTo(customerId, emitter));
    }

    /**
     * fetchToolList is called on every call with a non-blank id, before the cache check, even when
     * its result then goes unused.
     */
    private Observable<List<ToolInfo>> loadToolList(String customerId) {
        if (!StringUtils.isNotBlank(customerId)) {
            return Observable.error(new IllegalArgumentException());
        }
        Observable<List<ToolInfo>> source = this.remoteSource.fetchToolList(customerId);
        if (source == null) {
            return Observable.error(new NullPointerException());
        }
        // A new cache is created and subscribed to the source only in this case; otherwise callers
        // for the same customer share the existing cache and this call's source is never subscribed.
        if (this.cache == null || !customerId.equals(this.cacheCustomerId) || ((this.cache.hasComplete() || this.cache.hasThrowable()) && !this.cache.hasObservers())) {
            // A new cache is made when there is none, when the customer differs, or when the cache
            // has finished (completed or failed) and has no subscribers. A finished cache that
            // still has a subscriber is reused and replays its end. The newest 600 lists are
            // replayed to late subscribers.
            this.cache = ReplaySubject.createWithSize(600);
            this.cacheCustomerId = customerId;
            // Captured so that this load keeps feeding its own subject after a later call replaces
            // cache.
            final ReplaySubject<List<ToolInfo>> loading = this.cache;
            source.observeOn(io.reactivex.schedulers.Schedulers.io(), true).subscribe(new io.reactivex.observers.DisposableObserver<List<ToolInfo>>() {
                public void onNext(List<ToolInfo> tools) {
                    onToolsLoaded(tools);
                }

                public void onToolsLoaded(List<ToolInfo> tools) {
                    loading.onNext(tools);
                }

                public void onError(Throwable e) {
                    timber.log.Timber.d(e);
                    loading.onError(e);
                }

                public void onComplete() {
                    loading.onComplete();
                }
            });
        }
        return this.cache;
    }
}
