/*
 * Loads a tool's tech info from the repository and gives it to the view, split into
 * health-and-safety and technical lists. loadTechInfo subscribes on the io scheduler and observes
 * on the Android main thread, so view callbacks run on the UI thread. Each emitted list is
 * partitioned and sent to showTechInfo. Failures become showError calls, and the activity uses
 * their second code to choose between the empty, login and error screens.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.techinfo;

import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.howto.model.TechInfo;
import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.common.network.NetworkErrors;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class TechInfoPresenter implements TechInfoContract.Presenter {

    private MaterialRepository repository;
    private TechInfoContract.View2 view;


    public TechInfoPresenter(MaterialRepository repository, TechInfoContract.View2 view) {

        // Both collaborators are required; a null one throws IllegalArgumentException.
        if (repository == null || view == null) {
            throw new IllegalArgumentException();
        }

        this.repository = repository;
        this.view = view;
    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onDataFailed() {

    }

    @Override
    public void loadTechInfo(String materialNo) {

        // A null or blank number is rejected before the repository is asked.
        if (!StringUtils.isNotBlank(materialNo)) {
            throw new IllegalArgumentException();
        }

        Observable<List<TechInfo>> tamInfo = repository.getToolSummaries(materialNo);

        if (tamInfo != null) {
            tamInfo.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<List<TechInfo>>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                    // Service errors are cast to UnauthorizedException, and their status code is
                    // forwarded. DataNotFoundException and NullPointerException send 10, which the
                    // activity shows as the empty screen; any other error sends 0.
                    if (NetworkErrors.isServiceError(e)) {
                        UnauthorizedException ex = (UnauthorizedException)e;
                        view.showError(21, ex.getStatusCode());
                    } else if (e instanceof DataNotFoundException || e instanceof NullPointerException) {
                        view.showError(21, 10);
                    } else {
                        view.showError(21, 0);
                    }
                }

                @Override
                public void onNext(List<TechInfo> techInfos) {
                    deliverResult(techInfos);
                }

                public void deliverResult(List<TechInfo> timInfo) {
                    view.showTechInfo(partitionItems(timInfo));
                }
            });
        } else {
            // A null observable is reported the same way as an unknown failure.
            view.showError(21, 0);
        }
    }

    /**
     * Splits by isHealthInfo and keeps the original order. For example, [A health, B, C health]
     * gives health [A, C] and technical [B]. TechInfoData takes the health list first.
     */
    private TechInfoData partitionItems(List<TechInfo> tamInfo) {
        List<TechInfo> techInformation = new ArrayList<>();
        List<TechInfo> healthSafety = new ArrayList<>();

        for (TechInfo element : tamInfo) {

            if (element.isHealthInfo()) {
                healthSafety.add(element);
            } else {
                techInformation.add(element);
            }
        }

        return new TechInfoData(healthSafety, techInformation);
    }
}
