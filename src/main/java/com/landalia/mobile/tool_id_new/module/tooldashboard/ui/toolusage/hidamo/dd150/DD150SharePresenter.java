/*
 * Builds the share report for a tool's usage screen and exports it as a PDF. onUsageScreenState
 * turns the tool's numeric status into an error description, looked up through the troubleshooting
 * source, and then hands the view a UsageInfoShareViewModel. shareReport later sends the bitmaps
 * the view captured to the exporter factory and either shows the file or shows an error dialog.
 * The view supplies both the display calls and the Android context used for string resources.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150;

import android.graphics.Bitmap;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.troubleshooting.TroubleshootingInfoSource;
import com.landalia.mobile.tool_id_new.common.troubleshooting.model.TroubleshootingInfoDTO;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.common.export.ExporterFactory;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.ToolInfoModel;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.UsageInfoShareDTO;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.UsageInfoShareViewModel;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.List;

public final class DD150SharePresenter implements DD150ShareContract.SharePresenter {

    /**
     * Receives every result of this presenter, both reports and error dialogs, and provides the
     * context for string lookups.
     */
    private DD150ShareContract.ShareView view;
    private ExporterFactory fileFactory;
    private TroubleshootingInfoSource troubleshootingService;

    public DD150SharePresenter(DD150ShareContract.ShareView view, ExporterFactory fileFactory, TroubleshootingInfoSource troubleshootingService) {
        this.view = view;
        this.fileFactory = fileFactory;
        this.troubleshootingService = troubleshootingService;
    }

    @Override
    public void onUsageScreenState(UsageInfoShareDTO dD150UsageInfoShareDTO) {
        // Declared outside the try but assigned only once inside it, so it stays effectively final
        // and the anonymous observer can capture it; a second assignment would stop it compiling.
        String paddedHexCode;

        try {
            // The status is parsed as a decimal integer. A non-numeric or null status, or a null
            // tool info, throws into the catch below, which reports "-" without any lookup.
            int errorCode = Integer.parseInt(dD150UsageInfoShareDTO.getToolInfo().getToolStatus());
            String toolMatNum = dD150UsageInfoShareDTO.getToolInfo().getToolMaterialNumber();

            // Example: status "10" gives errorCode 10, hex "a" and padded "000a"; status "4660"
            // gives "1234", which is already four long. A negative status gives eight hex digits,
            // which padStart leaves as they are.
            String hexCode = Integer.toHexString(errorCode);
            // hex error code padded to four characters with '0'
            paddedHexCode = kotlin.text.StringsKt.padStart(hexCode, 4, '0');
            // The lookup is keyed by material number and the decimal code. The report is shown
            // from the callbacks rather than when this method returns.
            troubleshootingService.getTroubleshootingInfo(toolMatNum, errorCode).subscribe(new DisposableObserver() {

                // receives the troubleshooting lookup result
                @Override
                public void onNext(Object debugInfo) {
                    handleTroubleshootingInfo((List<TroubleshootingInfoDTO>) debugInfo);
                }

                public void handleTroubleshootingInfo(List<TroubleshootingInfoDTO> troubleshootingInfoDTOList) {
                    String errorCodeDescription;
                    // Only a non-empty result shows a report from this path, built from the first
                    // entry's description plus the padded code, as in "<description> (0x000a)"; an
                    // empty or null list shows nothing here.
                    if (CollectionUtils.isNotEmpty(troubleshootingInfoDTOList)) {
                        errorCodeDescription = troubleshootingInfoDTOList.get(0).getDescription() + " (0x" + paddedHexCode + ")";
                        view.showReport(createViewModel(dD150UsageInfoShareDTO, errorCodeDescription));
                    }
                }

                // lookup failed: report with a generic error text
                @Override
                public void onError(Throwable throwable) {
                    final String errorCodeDescription = view.getContext().getString(
                            R.string.unknown_error_on_tool
                    );

                    view.showReport(createViewModel(dD150UsageInfoShareDTO, errorCodeDescription));
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            // Any exception from parsing, from the getters or from starting the lookup still
            // produces a report, with "-" as the status.
            view.showReport(createViewModel(dD150UsageInfoShareDTO, "-"));
        }
    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onDataFailed() {

    }

    @Override
    public void shareReport(String fileName, List<Bitmap> bitmapList) {
        // A blank name, or a null or empty bitmap list, gives the same failure dialog as an export
        // exception, so the view has one error path.
        if (StringUtils.isNotBlank(fileName) && CollectionUtils.isNotEmpty(bitmapList)) {
            try {
                // Asks the factory for the "pdf" exporter and writes all bitmaps under the given
                // name; the file is shown only if export returns without throwing.
                File shareFile = fileFactory.create("pdf").export(fileName, bitmapList);
                view.showPdf(shareFile);
            } catch (Exception e) {
                view.showErrorDialog(new ToolCredentials(
                        view.getContext().getString(R.string.share_failed_title),
                        view.getContext().getString(R.string.share_failed_msg)));
            }
        } else {
            view.showErrorDialog(new ToolCredentials(
                    view.getContext().getString(R.string.share_failed_title),
                    view.getContext().getString(R.string.share_failed_msg)));
        }
    }

    /**
     * Sets the status on the DTO's tool info to the given text, then wraps it with the last job
     * and lifetime data, so the report shows the description in place of the raw code.
     */
    private UsageInfoShareViewModel createViewModel(UsageInfoShareDTO usageInfoShareDTO, String errorDescription) {
        ToolInfoModel toolInfoModel = usageInfoShareDTO.getToolInfo();
        toolInfoModel.setToolStatus(errorDescription);

        return new UsageInfoShareViewModel(
                toolInfoModel,
                usageInfoShareDTO.getLastJob(),
                usageInfoShareDTO.getLifetime()
        );
    }
}
