/*
 * Loads a tool's details and asks the view to show a PDF-sharing view model built from them, and
 * separately exports a list of Android views to a PDF file that it hands to the view. loadHistory
 * subscribes to the tool-info stream, and each emitted ToolInfo becomes an
 * AccuracyCheckSharePdfViewModel built from its tool type. Stream errors are logged and reported
 * through view.showError. createPdf does not depend on loadHistory and reports its failures
 * through view.showError with the same request type, 21.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.share;

import android.view.View;

import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;
import com.landalia.mobile.tool_id_new.common.export.ExporterFactory;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public final class AccuracyCheckHistoryPresenter implements ShareContract.Presenter {
    private final String countryCode;
    private ShareContract.View2 view;
    private Settings2 userPreferenceService;
    private ToolInfoService toolInfoService;
    private ExporterFactory fileFactory;

    public AccuracyCheckHistoryPresenter(ShareContract.View2 view, ExporterFactory fileFactory,
                                         ToolInfoService toolInfoServiceContract,
                                         Settings2 userPreferenceServiceContract) {

        this.view = view;
        this.fileFactory = fileFactory;
        this.toolInfoService = toolInfoServiceContract;
        this.userPreferenceService = userPreferenceServiceContract;
        // Set once at construction and only read through getCountryCode, so handleToolInfo always
        // compares against "US".
        this.countryCode = "US";
    }

    @Override
    public void loadHistory(String materialNumber, String serialNumber) {

        Observable<ToolInfo> toolInfoObservable = toolInfoService.getToolDetail(materialNumber, serialNumber);
        // When the service returns null, nothing is subscribed and the view gets no callback.
        if (toolInfoObservable != null) {
            toolInfoObservable.subscribe(new io.reactivex.observers.DisposableObserver<ToolInfo>() {
                @Override
                public void onNext(ToolInfo t) {
                    handleToolInfo(t);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {
                    timber.log.Timber.e(e);
                    // An UnauthorizedException passes its own status code to the view, while every
                    // other throwable is reported with code 4.
                    if (e instanceof UnauthorizedException) {
                        view.showError(21, ((UnauthorizedException) e).getStatusCode());
                    } else {
                        view.showError(21, 4);
                    }
                }

                public void handleToolInfo(ToolInfo t) {
                    // The compared value comes from getEmail(). resetUnits runs only when it
                    // equals getCountryCode(); otherwise the view model keeps its constructed
                    // state.
                    String countryCode = userPreferenceService.getEmail();
                    AccuracyCheckSharePdfViewModel viewModel = new AccuracyCheckSharePdfViewModel(t.getToolType());
                    if (getCountryCode().equals(countryCode)) {
                        viewModel.resetUnits();
                    }
                    view.showErrorDialog(viewModel);
                }

            });
        }
    }

    @Override
    public void createPdf(String fileName, List<? extends View> viewList) {

        // An empty list reports code 0 without touching the exporter.
        if (viewList.isEmpty()) {
            view.showError(21, 0);
        } else {
            try {
                // Any exception thrown while creating the exporter or writing the file is caught
                // and reported as code 0, so showPdf only ever receives a file from a completed
                // export.
                File file = fileFactory.create("pdf").export(fileName, viewList);
                view.showPdf(file);
            } catch (Exception e) {
                view.showError(21, 0);
            }
        }
    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onDataFailed() {

    }

    public final String getCountryCode() {
        return countryCode;
    }
}
