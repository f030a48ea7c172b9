/*
 * Shows the technical and health-and-safety details of one tool, identified by the material number
 * passed in the launching intent. onCreate injects the presenter, then loadSessionState inflates
 * and binds the layout, wires the retry button, asks the presenter to load and shows the loading
 * indicator. The presenter answers through showTechInfo or showError, which switch between four
 * exclusive screen states: loading, content, empty and error. For content, each item becomes an
 * inflated panel appended to its section: either a plain title and value panel, or one with an
 * image and an info dialog.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.techinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.howto.model.TechInfo;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

public class TechInfoActivity extends BaseActivity implements TechInfoContract.View2 {

    /**
     * Intent key written by start and read by loadSessionState, so both sides use this one
     * constant.
     */
    private static final String EXTRA_TOOL_MATERIAL_NO = "TOOL_MATERIAL_NO";

    @Inject
    TechInfoContract.Presenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.empty_tool_info_layout)
    TextView emptyToolInfoLayout;
    @BindView(R.id.loading_indicator)
    ProgressBar loadingIndicator;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.health_safety_section)
    LinearLayout healthSafetySection;
    @BindView(R.id.technical_info_section)
    LinearLayout techInformationSection;
    @BindView(R.id.technical_info_content)
    LinearLayout techInformationContentSection;
    @BindView(R.id.health_safety_content)
    LinearLayout healthSafetyContentSection;

    /**
     * Kept so onLoginSuccess can repeat the load with the same number after a login redirect.
     */
    String toolMaterialNo;
    /**
     * Set only when showTechInfo receives data with at least one item; both section builders read
     * it instead of taking a parameter.
     */
    TechInfoData techInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before loadSessionState, which calls the presenter.
        buildActivityComponent().techInfoComponent().inject(this);

        loadSessionState();
    }

    @Override
    public void showTechInfo(TechInfoData techInfo) {

        // Null data shows the error screen, and data whose two lists are both empty shows the
        // empty screen instead of an empty scroll view. The empty checks need both lists to be
        // non-null, which holds for data built by the presenter's partitionItems.
        if (techInfo == null) {
            showErrorState();
        } else if (techInfo.getHealthSafetyItems().isEmpty() && techInfo.getTechInformationItems().isEmpty()) {
            showEmptyState();
        } else {
            // The field must be set before the section builders run, because they read it.
            this.techInfo = techInfo;
            showContentState();

            emptyExtras();

            showHealthSafetySection();
        }
    }

    public void loadSessionState() {
        setContentView(R.layout.activity_tech_info);
        // Binding must follow setContentView so the views exist; ButterKnife.bind creates
        // TechInfoActivity_ViewBinding, which fills the annotated fields.
        ButterKnife.bind(this);

        applyToolbar(toolbar, true, getString(R.string.tech_info_title));

        toolMaterialNo = getIntent().getStringExtra(EXTRA_TOOL_MATERIAL_NO);

        // Sets up the error layout's text and retry button before any load can end in the error
        // state.
        onLogoutComplete();
        // The presenter throws IllegalArgumentException for a null or blank number, so callers of
        // start must pass a non-blank one. Results from the repository observable are posted to
        // the main thread, so they arrive after the loading state below is set.
        presenter.loadTechInfo(toolMaterialNo);

        showLoadingState();
    }

    private void onLogoutComplete() {
        TextView errorText = errorLayout.findViewById(R.id.text_error_message);
        errorText.setText(getString(R.string.failed_load_tool_info_text));

        errorLayout.findViewById(R.id.retry_btn).setOnClickListener(v -> {
            onRetryClicked(v);
        });
    }

    /**
     * Retry reloads by restarting the whole activity rather than by calling the presenter again.
     */
    private void onRetryClicked(View view) {
        restartActivity();
    }

    /**
     * Hides the technical section when it has no items. Otherwise it appends one panel per item,
     * in list order. Items with value type 2 get a title and value only. Every other value type
     * gets the image panel, whose image comes from parsing getImageUrl as a decimal integer
     * resource id, so a non-numeric string throws NumberFormatException.
     */
    private void emptyExtras() {

        if (techInfo.getTechInformationItems().isEmpty()) {
            techInformationSection.setVisibility(View.GONE);
        } else {
            techInformationSection.setVisibility(View.VISIBLE);

            for (TechInfo element : techInfo.getTechInformationItems()) {

                if (element.getValueType() == 2) {
                    // Inflated with no parent, so the panel root's layout attributes are dropped
                    // and addView gives it the container's default layout parameters.
                    View layoutView = getLayoutInflater().inflate(R.layout.layout_tech_info_panel, null);
                    TechInfoLayout techLayout = new TechInfoLayout(layoutView);
                    techLayout.setTitle(element.getName());
                    techLayout.setValue(formatValue(element));

                    techInformationContentSection.addView(layoutView);
                } else {

                    View layoutView = getLayoutInflater().inflate(R.layout.layout_tech_info_panel_with_image, null);
                    TechInfoLayoutWithImage techLayout = new TechInfoLayoutWithImage(layoutView);

                    techLayout.setTitle(element.getName());
                    techLayout.setImage(Integer.parseInt(element.getImageUrl()));
                    techLayout.setValue(formatValue(element));

                    // Each image panel gets its own dialog, built now and shown later when its
                    // info icon is tapped.
                    techLayout.setInfoDialog(createInfoDialog(buildDescriptionText(element)));

                    techInformationContentSection.addView(layoutView);
                }
            }

        }
    }

    /**
     * Same construction as emptyExtras, applied to the health and safety items and their own
     * section and container.
     */
    private void showHealthSafetySection() {

        if (techInfo.getHealthSafetyItems().isEmpty()) {
            healthSafetySection.setVisibility(View.GONE);
        } else {
            healthSafetySection.setVisibility(View.VISIBLE);

            for (TechInfo element : techInfo.getHealthSafetyItems()) {

                if (element.getValueType() == 2) {
                    View layoutView = getLayoutInflater().inflate(R.layout.layout_tech_info_panel, null);
                    TechInfoLayout techLayout = new TechInfoLayout(layoutView);
                    techLayout.setTitle(element.getName());
                    techLayout.setValue(formatValue(element));

                    healthSafetyContentSection.addView(layoutView);

                } else {

                    View layoutView = getLayoutInflater().inflate(R.layout.layout_tech_info_panel_with_image, null);
                    TechInfoLayoutWithImage techLayout = new TechInfoLayoutWithImage(layoutView);

                    techLayout.setTitle(element.getName());
                    techLayout.setImage(Integer.parseInt(element.getImageUrl()));
                    techLayout.setValue(formatValue(element));

                    techLayout.setInfoDialog(createInfoDialog(buildDescriptionText(element)));

                    healthSafetyContentSection.addView(layoutView);
                }
            }

        }
    }

    /**
     * Appends the unit after a space when the unit is not blank; value "230" with unit "V" gives
     * "230 V", and with a blank unit gives "230".
     */
    private String formatValue(TechInfo tamElement) {
        String value = tamElement.getValue();
        value = StringUtils.isNotBlank(tamElement.getUnit()) ? value + " " + tamElement.getUnit() : value;
        return value;
    }

    /**
     * Builds the info dialog message: the bold name, a newline, then the additional info. For
     * example, name "Weight" and info "Without battery" give a bold "Weight" line followed by
     * "Without battery".
     */
    private SpannableStringBuilder buildDescriptionText(TechInfo tamElement) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        //Name
        builder.append(showCountry(tamElement.getName()));

        //Additional description
        builder.append("\n");
        builder.append(tamElement.getAdditionalInfo());

        return builder;
    }

    /**
     * Puts a bold span over the whole text, so a null name throws NullPointerException at
     * text.length(). SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted later at either edge unbolded.
     */
    private SpannableString showCountry(String text) {
        SpannableString name = new SpannableString(text);
        name.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return name;
    }

    /**
     * The dialog cannot be dismissed with back or an outside tap, only with its OK button, which
     * cancels it.
     */
    private AlertDialog createInfoDialog(SpannableStringBuilder message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);

        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.ok_button_text), TechInfoActivity::cancelDialog);

        return builder.create();
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    @Override
    public void showErrorDialog(ToolCredentials toolError) {
        // A null error shows nothing.
        if (toolError != null) {
            DialogUtils.showDialog(this, toolError);
        }
    }

    @Override
    public void showError(int errorCode, int dataNotReachable) {

        // 10 means there is no tech info for the tool
        if (dataNotReachable == 10) {
            showEmptyState();
        } else if (isLoginRequest(dataNotReachable)) {
            // When isLoginRequest accepts the code, the screen stays in the loading state while
            // redirectToLogin runs. The outcome arrives in onLoginSuccess or onLoginFailure.
            showLoadingState();
            redirectToLogin(dataNotReachable);
        } else {
            showErrorState();
        }
    }

    @Override
    protected void onLoginSuccess() {
        super.onLoginSuccess();
        // Reloads with the number kept from the intent.
        presenter.loadTechInfo(toolMaterialNo);
    }

    @Override
    protected void onLoginFailure() {
        super.onLoginFailure();
        showErrorState();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void dismissDialog() {

    }

    /**
     * Relaunches with the same intent and finishes this instance; the zero transition animations
     * make the restart look like an in-place reload.
     */
    private void restartActivity() {
        Intent intent = getIntent();
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home item acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public static void start(Activity hostingActivity, String toolMaterialNo) {
        // A null host is ignored without any error.
        if (hostingActivity == null) {
            return;
        }
        Intent intent = new Intent(hostingActivity, TechInfoActivity.class);
        intent.putExtra(EXTRA_TOOL_MATERIAL_NO, toolMaterialNo);
        hostingActivity.startActivity(intent);
    }

    /**
     * Each of the four show*State methods makes exactly one of the loading indicator, scroll view,
     * empty text and error layout visible and hides the other three.
     */
    private void showErrorState() {
        loadingIndicator.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        emptyToolInfoLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    private void showEmptyState() {
        loadingIndicator.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        emptyToolInfoLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    private void showLoadingState() {
        loadingIndicator.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        emptyToolInfoLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
    }

    private void showContentState() {
        loadingIndicator.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        emptyToolInfoLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
    }
}
