package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.share;

import android.graphics.Bitmap;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.module.login.session.model.CustomerBase;

import java.io.File;
import java.util.List;

/**
 * This ShareContract holds ViewContract View and presenter interface for handling the PDF operations.
 *
 * @see com.landalia.mobile.tool_id_new.base.ViewContract
 * OrderSummaryPDFShareActivity
 */
public interface ShareContract {


    /**
     * ShareView is a UI interface it renders UI elements only .
     * This interface must be implemented on the
     * {@link com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.share.OrderSummaryPDFShareActivity}
     */
    interface ShareView extends ViewContract {

        /**
         * Render share activities title and other static values.
         */
        void showOrderSummary(CustomerBase customerBase);

        /**
         * Receives the exported PDF file, which may be null.
         */
        void showSharedFile(File sharedFile);

    }

    /**
     * Share Presenter can pass/fetch data to and from {@link ShareView},
     * {@link com.landalia.mobile.tool_id_new.common.service.login.LoginContract} and {@link OrderSummaryPDFShareActivity}
     */
    interface SharePresenter extends DataCallback {

        /**
         * The bitmaps become pages in list order. A blank name or an empty list reports an error
         * instead of exporting.
         */
        void createPdf(String title, List<Bitmap> extendedBillingScreen);

        /**
         * Answers with showOrderSummary when a user profile exists, otherwise with
         * showErrorDialog.
         */
        void loadOrderSummary();

    }


}
