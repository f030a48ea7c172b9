/*
 * Fetches a tool snapshot over Retrofit and hands it to the caller through a PublishSubject.
 * fetchCard checks both id parts, builds the remote thing id, and runs the request on the io
 * scheduler with results delivered on the Android main thread. It copies the id parts onto the
 * model, which toEntity needs for its ids. Request errors pass through mapError before they reach
 * the subject.
 */
package com.landalia.mobile.tool_id_new.common.snapshot.remote;

import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.persistence.ErrorMapper;
import com.landalia.mobile.tool_id_new.common.repository.cache.DataSource;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import io.reactivex.Observable;

/**
 * Interacts with Retrofit to perform api call tool to fetch tool status.
 */
public class ToolSnapshotRemoteDataSource extends ErrorMapper implements DataSource {

    /**
     * Auth service used to look up the authorization value.
     */
    private AuthService authService;
    /**
     * Tool snapshot api object.
     */
    private ToolSnapshotApi api;

    /**
     * Instantiates a new tool snapshot remote data source.
     */
    public ToolSnapshotRemoteDataSource(final AuthService authService, final ToolSnapshotApi api) {
        this.authService = authService;
        this.api = api;
        // The fields are assigned before the check, but the constructor throws if either argument
        // is null, so no instance exists without both.
        if (this.authService == null || this.api == null) {
            throw new IllegalArgumentException("IllegalArguments while initializing ToolSnapshotRemoteDS");
        }
    }

    @Override
    public Observable<ToolSnapshotModel> fetchCard(final String idPrefix, final String idSuffix) {
        // The request starts inside this method, before the caller subscribes. A PublishSubject
        // does not replay items, so the model reaches only observers subscribed by the time the
        // main thread delivers it; errors emitted below still reach late observers as the terminal
        // event.
        final io.reactivex.subjects.PublishSubject<ToolSnapshotModel> subject = io.reactivex.subjects.PublishSubject.create();

        if (StringUtils.isNotBlank(idPrefix) && StringUtils.isNotBlank(idSuffix)) {
            // Example: prefix "12" and suffix "34" give "TID-12-34".
            final String thingId = "TID-" + idPrefix + "-" + idSuffix;

            // The Authorization header value comes from lookupValue with the authService.
            final Observable<ToolSnapshotModel> modelObservable = this.api.fetchSnapshot(lookupValue(this.authService, 81),
                    thingId);
            // A null Observable from the api is reported through the subject as a
            // NullPointerException.
            if (modelObservable != null) {
                modelObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.observers.DisposableObserver() {
                            @Override
                            public void onNext(Object model) {
                                // The raw DisposableObserver passes an Object, which is cast to
                                // the model here.
                                a((ToolSnapshotModel) model);
                            }

                            public void a(final ToolSnapshotModel model) {
                                // A null model becomes a DataNotFoundException.
                                if (model == null) {
                                    subject.onError(new DataNotFoundException("NoDataFound for ToolSnapshotModel"));
                                } else {
                                    model.setThingIdPrefix(idPrefix);
                                    model.setThingIdSuffix(idSuffix);
                                    subject.onNext(model);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                subject.onError(mapError(e));
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            } else {
                subject.onError(new NullPointerException());
            }

        } else {
            // A blank id part fails at once, before any network call.
            subject.onError(new IllegalArgumentException());
        }

        return subject;
    }
}
