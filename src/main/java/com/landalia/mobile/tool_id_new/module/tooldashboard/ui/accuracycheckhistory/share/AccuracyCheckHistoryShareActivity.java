/*
 * Turns a tool's accuracy check history into a shareable PDF. start packs the material number,
 * serial number and history rows into the intent, and onCreate reads them back, shows the progress
 * overlay and asks the presenter to load the history. showErrorDialog(viewModel) fills the page
 * and then asks the presenter to render pageLayout as a PDF; showPdf shares the resulting file and
 * closes the screen. Failures end in a dialog whose dismissal also closes the screen, and a login
 * success repeats the load.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.share;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.DeviceUtils;
import com.landalia.mobile.tool_id_new.common.ui.CommonUi;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.di.factory.ScreenModule;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.AccuracyCheckHistoryNode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Renders the accuracy check history of one tool as a PDF page and hands the file to the share
 * sheet. The screen shows only a progress overlay and closes once the file is shared.
 */
public class AccuracyCheckHistoryShareActivity extends BaseActivity implements ShareContract.View2 {

    /**
     * Intent extra keys written by start and read in onCreate; both sides use these constants, so
     * the keys always match.
     */
    private static final String EXTRA_MATERIAL_NO = "TOOL_MATERIAL_NO";
    private static final String EXTRA_SERIAL_NO = "TOOL_SERIAL_NO";
    private static final String EXTRA_HISTORY = "ACCURACY_CHECK_HISTORY";

    @Inject
    ShareContract.Presenter presenter;

    @Inject
    CommonUi shareDocument;

    private String materialNo;
    private String serialNo;
    /**
     * Starts empty so the row loop in showErrorDialog runs zero times when the intent carries no
     * history extra.
     */
    private List<AccuracyCheckHistoryNode> history = new ArrayList<>();
    private View progressLayout;
    private LinearLayout pageLayout;

    /**
     * The history rows travel as Parcelables; an empty list still gives a page with the tool data.
     */
    public static void start(Activity activity, String materialNo, String serialNo,
                             ArrayList<AccuracyCheckHistoryNode> history) {
        Intent intent = new Intent(activity, AccuracyCheckHistoryShareActivity.class);
        intent.putExtra(EXTRA_MATERIAL_NO, materialNo);
        intent.putExtra(EXTRA_SERIAL_NO, serialNo);
        intent.putParcelableArrayListExtra(EXTRA_HISTORY, history);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first: loadHistory below needs the presenter.
        buildComponentWithApp().screenModule(new ScreenModule(this)).build().inject(this);
        setContentView(R.layout.activity_accuracy_check_history_share);
        setNfcScanEnabled(false);
        progressLayout = findViewById(R.id.share_progress);
        pageLayout = findViewById(R.id.accuracy_check_share_page);

        // materialNo goes to loadHistory as it is, while a null serial shows as a dash on the
        // page.
        materialNo = getIntent().getStringExtra(EXTRA_MATERIAL_NO);
        serialNo = getIntent().getStringExtra(EXTRA_SERIAL_NO);
        ArrayList<AccuracyCheckHistoryNode> rows = getIntent().getParcelableArrayListExtra(EXTRA_HISTORY);
        if (rows != null) {
            history = rows;
        }

        // The overlay stays up until showPdf, showError or the credentials dialog hides it.
        progressLayout.setVisibility(View.VISIBLE);
        presenter.loadHistory(materialNo, serialNo);
    }

    /**
     * Fills the page with the tool data and one row per history entry, then asks for the PDF.
     */
    @Override
    public void showErrorDialog(AccuracyCheckSharePdfViewModel viewModel) {
        TextView toolText = findViewById(R.id.accuracy_check_share_tool);
        TextView serialText = findViewById(R.id.accuracy_check_share_serial);
        TextView dateText = findViewById(R.id.accuracy_check_share_date);
        // A missing view model or tool type prints a dash instead of leaving the line blank.
        toolText.setText(viewModel != null && viewModel.getToolType() != null ? viewModel.getToolType() : "-");
        // The serial line is the title string, a space and the number; for serial 12345 it ends in
        // " 12345".
        serialText.setText(getString(R.string.serial_number_title) + " " + (serialNo != null ? serialNo : "-"));
        // The date line comes from formatNow in the device's date format rather than from any
        // history entry.
        dateText.setText(DateUtils2.formatNow(DeviceUtils.getDateFormat(this)));

        LinearLayout rowsLayout = findViewById(R.id.accuracy_check_share_rows);
        // Clearing first keeps rows from doubling if this method runs again on the same screen.
        rowsLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (AccuracyCheckHistoryNode node : history) {
            // Inflating with the parent but attachToRoot false gives the row layout params for
            // rowsLayout; addView below attaches it.
            View row = inflater.inflate(R.layout.adapter_accuracy_check_history_list_item, rowsLayout, false);
            ((TextView) row.findViewById(R.id.date_textview)).setText(DateUtils2.formatDateLocal(node.getDate()));
            ((TextView) row.findViewById(R.id.time_textview)).setText(DateUtils2.formatTime(node.getDate(), this));
            ((ImageView) row.findViewById(R.id.result_icon)).setImageResource(node.getIcon());
            ((TextView) row.findViewById(R.id.result_status)).setText(node.getStatus());
            rowsLayout.addView(row);
        }

        // Only pageLayout is rendered, as a single page, and the accuracy check string is passed
        // as the file name.
        presenter.createPdf(getString(R.string.accuracy_check), Collections.singletonList(pageLayout));
    }

    @Override
    public void showPdf(File file) {
        // The overlay is hidden before the null check, so a null file leaves the screen open with
        // no overlay and no message.
        progressLayout.setVisibility(View.GONE);
        if (file == null) {
            return;
        }
        try {
            // finish runs only when shareFile returns normally; an exception is logged and the
            // share-failed dialog appears, and its dismissal finishes instead.
            shareDocument.shareFile(this, file, getString(R.string.accuracy_check), "pdf");
            finish();
        } catch (Exception e) {
            timber.log.Timber.e(e);
            showErrorDialog(new ToolCredentials(getString(R.string.share_failed_title), getString(R.string.share_failed_msg)));
        }
    }

    @Override
    public void showError(int requestType, int errorCode) {
        progressLayout.setVisibility(View.GONE);
        // Codes that isLoginRequest accepts go to onLoginResult; every other code shows the
        // share-failed dialog.
        if (isLoginRequest(errorCode)) {
            onLoginResult(errorCode);
        } else {
            showErrorDialog(new ToolCredentials(getString(R.string.share_failed_title), getString(R.string.share_failed_msg)));
        }
    }

    @Override
    public void showErrorDialog(ToolCredentials credentials) {
        progressLayout.setVisibility(View.GONE);
        // A null credentials object shows nothing and leaves the screen open with the overlay
        // hidden.
        if (credentials != null) {
            // Dismissing the dialog also closes this screen, which has nothing else to show.
            DialogUtils.showDialog(this, credentials, this::dismissAndFinish);
        }
    }

    private void dismissAndFinish(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        finish();
    }

    @Override
    protected void onLoginSuccess() {
        // Repeats the load from onCreate with the numbers kept in the fields.
        presenter.loadHistory(materialNo, serialNo);
    }

    @Override
    protected void onLoginFailure() {
        finish();
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public Context getContext() {
        return this;
    }
}
