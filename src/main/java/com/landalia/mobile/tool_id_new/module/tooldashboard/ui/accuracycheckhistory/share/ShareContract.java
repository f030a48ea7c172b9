package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.share;

import android.view.View;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;

import java.io.File;
import java.util.List;

/**
 * Share screen of the accuracy check history: the tool detail fills a PDF page, which is then
 * shared.
 */
public interface ShareContract {

    interface View2 extends ViewContract {

        /**
         * Hands over the page content; despite the name it is not an error.
         */
        void showErrorDialog(AccuracyCheckSharePdfViewModel viewModel);

        void showPdf(File file);
    }

    interface Presenter extends DataCallback {

        void loadHistory(String materialNumber, String serialNumber);

        void createPdf(String fileName, List<? extends View> viewList);
    }
}
