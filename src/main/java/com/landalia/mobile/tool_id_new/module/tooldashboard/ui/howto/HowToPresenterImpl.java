/*
 * Loads how-to information for one material and moves the view through states. The view is set to
 * loading (0) once a request starts, then either to content (1) after the videos, documents and
 * application description are handed over, or showError is called with request id 21 and a code.
 * The request runs on the io scheduler and reports on the main thread. Its subscription is kept in
 * disposables, which unsubscribe clears and subscribe recreates if it was disposed.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto;

import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.howto.model.HowToInformation;
import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.network.NetworkErrors;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a material's how-to information and hands videos, documents and the application
 * description to the view.
 */
public class HowToPresenterImpl implements HowToContract.HowToPresenter {

    /** Request id sent with every showError. */
    private static final int HOW_TO_OP_GET_DATA = 21;
    /** Error code the view shows as the no-data state. */
    private static final int ERROR_NO_DATA = 1236;

    private final HowToContract.HowToView view;
    private final MaterialRepository repository;
    private CompositeDisposable disposables = new CompositeDisposable();

    public HowToPresenterImpl(HowToContract.HowToView view, MaterialRepository repository) {
        // Both collaborators are required; a null one fails at construction rather than on the
        // first load.
        if (view == null || repository == null) {
            throw new IllegalArgumentException();
        }
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void loadHowToData(String materialNo) {
        // A null or blank material number reports no data without calling the repository.
        if (!StringUtils.isNotBlank(materialNo)) {
            view.showError(HOW_TO_OP_GET_DATA, ERROR_NO_DATA);
            return;
        }
        Observable<HowToInformation> observable = repository.getToolDetail(materialNo);
        // A null observable reports the generic code 0, and the loading state is never set in this
        // case.
        if (observable == null) {
            view.showError(HOW_TO_OP_GET_DATA, 0);
            return;
        }
        view.setViewState(0);
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<HowToInformation>() {
                    @Override
                    public void onNext(HowToInformation info) {
                        // A material with no videos, documents or applications shows the no-data state.
                        if (!CollectionUtils.isNotEmpty(info.getVideoList()) && !CollectionUtils.isNotEmpty(info.getDocumentList())
                                && !CollectionUtils.isNotEmpty(info.getApplicationDescriptionList())) {
                            view.showError(HOW_TO_OP_GET_DATA, ERROR_NO_DATA);
                            return;
                        }
                        view.showVideos(info.getVideoList());
                        view.showDocuments(info.getDocumentList());
                        view.showApplicationDescription(info.getApplicationDescriptionList());
                        view.setViewState(1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unauthorized errors pass their HTTP status code, so the view can tell
                        // them apart from the fixed codes 0 and 1236.
                        if (NetworkErrors.isUnauthorized(e)) {
                            view.showError(HOW_TO_OP_GET_DATA, NetworkErrors.getStatusCode(e));
                        } else if (e instanceof DataNotFoundException || e instanceof NullPointerException) {
                            view.showError(HOW_TO_OP_GET_DATA, ERROR_NO_DATA);
                        } else {
                            view.showError(HOW_TO_OP_GET_DATA, 0);
                        }
                    }

                    // Completion without an emission leaves the view in the loading state set
                    // earlier.
                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void subscribe() {
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
        // needed before new loads.
        if (disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
    }

    @Override
    public void unsubscribe() {
        // clear disposes running loads but keeps the container usable, so later loads can still
        // add to it.
        disposables.clear();
    }
}
