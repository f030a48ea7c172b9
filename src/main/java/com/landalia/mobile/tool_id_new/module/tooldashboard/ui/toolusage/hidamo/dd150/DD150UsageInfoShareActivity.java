/*
 * Builds a shareable PDF report of DD150 tool usage from a parcelled share state and a tool name
 * passed in the launch intent. buildActivityComponent reads both extras and gives the tool's
 * material and serial numbers to the presenter factory. onCreate injects the presenter, shows the
 * progress overlay and hands the state to the presenter, which calls back showReport. showReport
 * fills the page views, captures the page as one bitmap and passes it to presenter.shareReport;
 * showPdf then takes the resulting file to the share sheet and closes the screen. Failures go
 * through showErrorDialog, and dismissing that dialog also closes the screen.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.CommonUi;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.di.component.ActivityComponent;
import com.landalia.mobile.tool_id_new.di.factory.PresenterFactory;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.PerformanceRecord;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.PerformanceSummary;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.ToolInfoModel;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.ToolLoadUsage;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.ToolPressureInfo;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.ToolUsageModel;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.UsageInfoShareDTO;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.UsageInfoShareViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Builds the DD150 usage report (tool data, last job and lifetime usage) as one page, turns it into
 * a PDF and hands the file to the share sheet. Only a progress overlay is visible; the screen
 * closes once the file is shared.
 */
public class DD150UsageInfoShareActivity extends BaseActivity implements DD150ShareContract.ShareView {

    /**
     * Intent extra keys shared by launch, which writes them, and buildActivityComponent, which
     * reads them back.
     */
    private static final String EXTRA_SHARE_STATE = "USAGE_SHARE_STATE";
    private static final String EXTRA_TOOL_NAME = "TOOL_NAME";

    @Inject
    DD150ShareContract.SharePresenter presenter;

    @Inject
    CommonUi shareDocument;

    private UsageInfoShareDTO shareState;
    private String toolName;
    private View progressLayout;
    private LinearLayout pageLayout;

    /**
     * The DTO travels as a Parcelable extra and the name as a string extra; both are read back
     * before injection.
     */
    public static void launch(DD150UsageInfoActivity activity, UsageInfoShareDTO usageInfoShareDTO, String toolName) {
        Intent intent = new Intent(activity, DD150UsageInfoShareActivity.class);
        intent.putExtra(EXTRA_SHARE_STATE, usageInfoShareDTO);
        intent.putExtra(EXTRA_TOOL_NAME, toolName);
        activity.startActivity(intent);
    }

    @Override
    public ActivityComponent.Builder buildActivityComponent() {
        // The extras are read before injection; the tool numbers come from the share state.
        if (getIntent() != null) {
            // A missing extra leaves shareState null, which selects the default PresenterFactory
            // below and the error dialog in onCreate.
            shareState = getIntent().getParcelableExtra(EXTRA_SHARE_STATE);
            toolName = getIntent().getStringExtra(EXTRA_TOOL_NAME);
        }
        ToolInfoModel toolInfo = shareState != null ? shareState.getToolInfo() : null;
        // Without tool info the factory is built with no tool numbers.
        return super.buildActivityComponent()
                .networkModule(toolInfo != null
                        ? new PresenterFactory(toolInfo.getToolMaterialNumber(), toolInfo.getToolSerialNumber())
                        : new PresenterFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling buildActivityComponent here also reads the extras, so shareState is set before
        // the null check below.
        buildActivityComponent().build().inject(this);
        setContentView(R.layout.activity_dd150_usage_info_share);
        setNfcScanEnabled(false);
        progressLayout = findViewById(R.id.share_progress);
        pageLayout = findViewById(R.id.dd150_share_page);
        // The overlay stays visible until showPdf, showErrorDialog or showError hides it.
        progressLayout.setVisibility(View.VISIBLE);

        if (shareState == null) {
            showErrorDialog(new ToolCredentials(getString(R.string.share_failed_title), getString(R.string.share_failed_msg)));
            return;
        }
        // The presenter looks up the text of the tool status, then calls showReport.
        presenter.onUsageScreenState(shareState);
    }

    @Override
    public void showReport(UsageInfoShareViewModel viewModel) {
        ToolInfoModel toolInfo = viewModel.getToolInfo();
        // A blank or missing tool name shows "-".
        setText(R.id.dd150_share_tool_name, StringUtils.isNotBlank(toolName) ? toolName : "-");
        // Stamps the time the report is built, not a time taken from the usage data.
        setText(R.id.dd150_share_date, DateUtils2.formatNowPattern("yyyy-MM-dd HH:mm"));
        setText(R.id.dd150_share_serial, getString(R.string.serial_number_title) + " " + valueOrDash(toolInfo.getToolSerialNumber()));
        setText(R.id.dd150_share_status, getString(R.string.tool_status) + ": " + valueOrDash(toolInfo.getToolStatus()));

        // A null usage model leaves that section empty, because fillUsage clears it first.
        fillUsage(findViewById(R.id.dd150_share_last_job), viewModel.getLastJob());
        fillUsage(findViewById(R.id.dd150_share_lifetime), viewModel.getLifetime());

        // The report is always a single page, wrapped in a list because shareReport takes a list
        // of page bitmaps.
        List<Bitmap> pages = new ArrayList<>();
        pages.add(captureViewBitmap(pageLayout));
        // A serial number of 1234 gives "DD150_1234"; a blank serial gives "DD150_-".
        String fileName = "DD150_" + valueOrDash(toolInfo.getToolSerialNumber());
        presenter.shareReport(fileName, pages);
    }

    /**
     * One "label: value" row per figure of the usage model, in the order the usage screen shows
     * them: drilling direction, gear, performance and operation.
     */
    private void fillUsage(LinearLayout container, ToolUsageModel usage) {
        // Clearing first keeps a repeated showReport from stacking a second set of rows.
        container.removeAllViews();
        if (usage == null) {
            return;
        }
        // Adds eleven rows in fixed order: three direction rows, three gear rows, three pressure
        // rows and two operation rows.
        PerformanceSummary direction = usage.getPerformanceSummary();
        addRow(container, R.string.ceiling, direction.getEfficientDrillingPercentage());
        addRow(container, R.string.floor, direction.getLowPressurePercentage());
        addRow(container, R.string.wall, direction.getHighPressurePercentage());

        PerformanceRecord gear = usage.getPerformanceRecord();
        addRow(container, R.string.gear_1, gear.getEfficientDrillingPercentage());
        addRow(container, R.string.gear_2, gear.getLowPressurePercentage());
        addRow(container, R.string.gear_3, gear.getHighPressurePercentage());

        ToolPressureInfo pressure = usage.getPerformanceModel();
        addRow(container, R.string.efficient_drilling, pressure.getPrimaryRatio());
        addRow(container, R.string.contact_pressure_too_low, pressure.getSecondaryRatio());
        addRow(container, R.string.contact_pressure_too_high, pressure.getTertiaryRatio());

        ToolLoadUsage operation = usage.getUsageStatistics();
        addRow(container, R.string.handheld, operation.getFirstPercent());
        addRow(container, R.string.rig_based_manual, operation.getSecondPercent());
    }

    private void addRow(LinearLayout container, int labelId, String value) {
        // Inflating against the container with attachToRoot false applies the container's layout
        // params without adding the row yet; the cast needs the row layout's root to be a
        // TextView.
        TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.item_dd150_share_row, container, false);
        row.setText(getString(labelId) + ": " + valueOrDash(value));
        container.addView(row);
    }

    private void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    /**
     * Whatever StringUtils counts as blank is shown as "-", so the report never prints an empty
     * value.
     */
    private static String valueOrDash(String value) {
        return StringUtils.isNotBlank(value) ? value : "-";
    }

    /**
     * Measures the page at its full content height, so a page taller than the screen is captured
     * whole.
     */
    private Bitmap captureViewBitmap(View view) {
        // Width is fixed to the screen width; an UNSPECIFIED height lets the page measure to its
        // full content height.
        view.measure(View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout must run before drawing, because getWidth and getHeight stay zero until the view
        // has been laid out.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Math.max keeps each dimension at least 1, since Bitmap.createBitmap throws for a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public void showPdf(File output) {
        // The overlay is hidden before anything else, so neither outcome leaves it showing.
        progressLayout.setVisibility(View.GONE);
        // A null file returns here without sharing and without closing the screen.
        if (output == null) {
            return;
        }
        try {
            // The screen finishes only if shareFile returns normally; a thrown exception is logged
            // and turned into the failure dialog instead.
            shareDocument.shareFile(this, output, output.getName(), "pdf");
            finish();
        } catch (Exception e) {
            timber.log.Timber.e(e);
            showErrorDialog(new ToolCredentials(getString(R.string.share_failed_title), getString(R.string.share_failed_msg)));
        }
    }

    @Override
    public void showError(int title, int body) {
        // The title and body ids passed in are not used; the dialog always shows the generic
        // share-failure text.
        showErrorDialog(new ToolCredentials(getString(R.string.share_failed_title), getString(R.string.share_failed_msg)));
    }

    @Override
    public void showErrorDialog(ToolCredentials credentials) {
        progressLayout.setVisibility(View.GONE);
        if (credentials != null) {
            // Dismissing the dialog also closes this screen, which has nothing else to show.
            DialogUtils.showDialog(this, credentials, this::dismissAndFinish);
        }
    }

    /**
     * Dismissal listener for the error dialog, which closes the dialog and then the activity.
     */
    private void dismissAndFinish(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        finish();
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public Context getContext() {
        // The activity itself is the context for the view contract.
        return this;
    }
}
