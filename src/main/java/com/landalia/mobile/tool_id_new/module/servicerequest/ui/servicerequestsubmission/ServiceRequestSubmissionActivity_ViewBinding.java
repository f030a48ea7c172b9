/*
 * Connects the submission screen's layout to the activity: the constructor looks up each required
 * view by id, stores it in the activity's fields, and gives the retry, cancel, share and done
 * buttons click listeners that call the matching activity methods. The button views are kept here
 * so unbind can detach their listeners, and unbind also clears the activity's view fields.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

public class ServiceRequestSubmissionActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which uses it to tell whether the bindings are still active.
     */
    private ServiceRequestSubmissionActivity target;

    /**
     * Held only so unbind can remove the click listeners set in the constructor.
     */
    private View retryButton;
    private View cancelButton;
    private View shareButton;
    private View doneButton;

    public ServiceRequestSubmissionActivity_ViewBinding(final ServiceRequestSubmissionActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails immediately if the layout lacks the id or the view has another type;
        // the quoted text names the field in that error.
        target.requestStatusText = Utils.findRequiredViewAsType(source, R.id.text_request_status, "field 'requestStatusText'", TextView.class);
        target.progressBarLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressBarLoading'", ProgressBar.class);
        target.statusOkIndicator = Utils.findRequiredViewAsType(source, R.id.status_ok, "field 'statusOkIndicator'", ImageView.class);
        target.retryButtonLayout = Utils.findRequiredViewAsType(source, R.id.retry_button_layout, "field 'retryButtonLayout'", LinearLayout.class);
        target.landaliaLogoImage = Utils.findRequiredViewAsType(source, R.id.landalia_logo, "field 'landaliaLogoImage'", ImageView.class);
        target.shareButtonLayout = Utils.findRequiredViewAsType(source, R.id.share_button_layout, "field 'shareButtonLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetryButtonClicked'");
        retryButton = view;
        // A debouncing listener ignores rapid repeat taps, so one burst of taps triggers a single
        // retry rather than several restarts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRetryButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelButtonClicked'");
        cancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancelButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'shareButtonClicked'");
        shareButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.shareButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_done, "method 'doneButtonClicked'");
        doneButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doneButtonClicked();
            }
        });
    }

  @Override
  public void unbind() {
    ServiceRequestSubmissionActivity target = this.target;
    // Calling unbind twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.requestStatusText = null;
    target.progressBarLoading = null;
    target.statusOkIndicator = null;
    target.retryButtonLayout = null;
    target.landaliaLogoImage = null;
    target.shareButtonLayout = null;

    // Removing the listeners drops their references to the activity, which the anonymous listeners
    // capture.
    retryButton.setOnClickListener(null);
    retryButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
    doneButton.setOnClickListener(null);
    doneButton = null;
  }
}
