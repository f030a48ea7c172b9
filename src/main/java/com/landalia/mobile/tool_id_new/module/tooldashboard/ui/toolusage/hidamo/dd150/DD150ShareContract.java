/*
 * Declares the usage-share contract. The presenter takes the usage screen state, plus a report
 * file name with its page bitmaps. It answers through the view, which shows a report model and a
 * PDF output file.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150;

import android.graphics.Bitmap;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.UsageInfoShareDTO;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.UsageInfoShareViewModel;

import java.io.File;
import java.util.List;

public interface DD150ShareContract {

    interface SharePresenter extends DataCallback {

        void onUsageScreenState(UsageInfoShareDTO shareDTO);

        void shareReport(String reportFileName, List<Bitmap> bitmapList);
    }

    interface ShareView extends ViewContract {

        void showReport(UsageInfoShareViewModel UsageInfoShareViewModel);

        void showPdf(File output);

    }
}
