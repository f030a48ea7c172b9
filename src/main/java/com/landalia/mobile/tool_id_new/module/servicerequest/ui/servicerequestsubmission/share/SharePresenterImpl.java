/*
 * Connects the share screen to the login contract and the export factory. loadOrderSummary fetches
 * the user profile and either passes it to the view to render or reports an error, and createPdf
 * exports the captured bitmaps with the factory's "pdf" exporter and returns the file through
 * showSharedFile. Every failure path shows the same title and message through showErrorDialog.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.share;

import android.graphics.Bitmap;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.common.export.ExporterFactory;
import com.landalia.mobile.tool_id_new.module.login.session.model.CustomerBase;

import java.util.List;

/**
 * OrderSummary Presenter for OrderSummaryPDFShareActivity.
 * Implements {@link ShareContract.SharePresenter} interface.
 *
 * @see OrderSummaryPDFShareActivity
 */
public class SharePresenterImpl implements ShareContract.SharePresenter {

    private ShareContract.ShareView view;
    private LoginContract loginContract;
    private ExporterFactory pdfFactory;

    /**
     * Constructor to initiate the {@link ShareContract.ShareView},
     * {@link ExporterFactory} and {@link LoginContract} implementation
     * for processing PDF download operation.
     */
    public SharePresenterImpl(ShareContract.ShareView view, ExporterFactory pdfFactory,
                              LoginContract loginContract) {
        // Any null dependency is rejected here, so the methods below use the fields without
        // checks.
        if (view == null || pdfFactory == null || loginContract == null) {
            throw new IllegalArgumentException();
        }
        this.view = view;
        this.pdfFactory = pdfFactory;
        this.loginContract = loginContract;
    }

    @Override
    public void createPdf(String fileName, List<Bitmap> orderSummaryItems) {
        // A blank file name or a null or empty bitmap list skips the export and goes straight to
        // the error dialog.
        if (StringUtils.isNotBlank(fileName) && CollectionUtils.isNotEmpty(orderSummaryItems)) {
            try {
                // showSharedFile is called inside the try block, so an exception from the factory,
                // the export or the view's handling all ends in the same error dialog.
                view.showSharedFile(pdfFactory.create("pdf").export(fileName, orderSummaryItems));
            } catch (Exception e) {
                view.showErrorDialog(new ToolCredentials(view.getContext().getString(R.string.share_failed_order_summary_title),
                        view.getContext().getString(R.string.share_failed_msg)));
            }
        } else {
            view.showErrorDialog(new ToolCredentials(view.getContext().getString(R.string.share_failed_order_summary_title),
                    view.getContext().getString(R.string.share_failed_msg)));
        }
    }

    @Override
    public void loadOrderSummary() {
        // A null profile produces the error dialog instead of a rendered summary.
        final CustomerBase userProfile = loginContract.getUserProfile();
        if (userProfile != null) {
            view.showOrderSummary(userProfile);
        } else {
            view.showErrorDialog(new ToolCredentials(view.getContext().getString(R.string.share_failed_order_summary_title),
                    view.getContext().getString(R.string.share_failed_msg)));
        }
    }

    /**
     * The DataCallback methods have empty bodies in this presenter.
     */
    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onDataFailed() {

    }


}
