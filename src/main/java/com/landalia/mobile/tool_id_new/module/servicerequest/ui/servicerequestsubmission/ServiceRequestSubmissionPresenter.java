/*
 * Submits the service requests through the submitter and turns the result into view updates.
 * Invalid input is reported at once as a generic error; otherwise the returned Completable runs on
 * the IO scheduler and its outcome is delivered on the main thread, where completion shows the
 * success status and failures are mapped to status and error codes for showError.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission;

import com.landalia.mobile.tool_id_new.common.DeviceUtils;
import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery;
import com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.repository.ToolServiceRequestSubmitter;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ServiceRequestSubmissionPresenter implements ServiceRequestSubmissionContract.SubmitPresenter {

    private RepairReturnSource repository;
    private ToolServiceRequestSubmitter useCase;

    private ServiceRequestSubmissionContract.SubmissionView view;

    public ServiceRequestSubmissionPresenter(RepairReturnSource repository,
                                             ToolServiceRequestSubmitter useCase,
                                             ServiceRequestSubmissionContract.SubmissionView view) {
        // Every dependency is required; a null one fails construction with
        // IllegalArgumentException.
        if (repository == null ||
                useCase == null ||
                view == null) {
            throw new IllegalArgumentException();
        }

        this.repository = repository;
        this.useCase = useCase;
        this.view = view;
    }

    @Override
    public void submitRequest(PickupDelivery model, List<ServiceRequest> requestModels) {
        // Reported as status 7 with code 0, so the view shows the generic error and no request is
        // sent.
        if (model == null || requestModels == null || requestModels.isEmpty()) {
            view.showError(7, 0);
        } else {
            Completable observable = useCase.submit(model, requestModels);

            // If the submitter returns null, nothing is subscribed and the view keeps whatever it
            // shows.
            if (observable != null) {
                CompletableObserver observer = new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                        view.showStatus(ServiceRequestSubmissionContract.SubmissionView.STATUS_COMPLETE_WITH_PDF);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Authorization failures pass the exception's status code so the view can
                        // decide whether to start a login; otherwise a missing connection gives
                        // status 6 with code 0, and any other failure gives status 7 with code 4.
                        if (t instanceof UnauthorizedException) {
                            UnauthorizedException newError = (UnauthorizedException) t;
                            view.showError(6, newError.getStatusCode());
                        } else if (!DeviceUtils.isNetworkConnected(view.getContext())) {
                            view.showError(6, 0);
                        } else {
                            view.showError(7, 4);
                        }
                    }
                };
                // Observing on the main thread is needed because the observer updates views
                // directly.
                observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            }
        }
    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onDataFailed() {

    }
}
