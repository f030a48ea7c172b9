/*
 * Connects BusinessCardActivity's view fields to views found under a given root and wires the
 * dashboard, retry and sign-in clicks to the activity's handlers. The constructor looks up each
 * view by id through ButterKnife's Utils, with a description naming the field that ButterKnife
 * uses in its error if a view is absent or of the wrong type. The three clicked views are kept so
 * that unbind can detach their listeners. unbind nulls every field and listener, and a second call
 * throws.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleCompositeView;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestButton;

public class BusinessCardActivity_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until unbind. unbind uses the null value to detect a repeated
     * call.
     */
    private BusinessCardActivity target;
    /**
     * These three references exist only so unbind can remove the click listeners.
     */
    private View retryButtonView;
    private View dashboardButtonView;
    private View signInButtonView;

    public BusinessCardActivity_ViewBinding(final BusinessCardActivity target, View source)
    {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.serialNumberLayout = Utils.findRequiredViewAsType(source, R.id.serial_num_layout, "field 'serialNumberLayout'", LinearLayout.class);
        target.serialNumberText = Utils.findRequiredViewAsType(source, R.id.serial_num_text, "field 'serialNumberText'", TextView.class);
        target.toolImageView = Utils.findRequiredViewAsType(source, R.id.tool_image, "field 'toolImageView'", ImageView.class);
        target.toolNameText = Utils.findRequiredViewAsType(source, R.id.tool_name_text, "field 'toolNameText'", TextView.class);
        target.parentContainerLayout = Utils.findRequiredViewAsType(source, R.id.parent_container_layout, "field 'parentContainerLayout'", RelativeLayout.class);
        // The dashboard button is both stored in the activity's field and given a
        // DebouncingOnClickListener, which suppresses rapid repeated clicks before calling the
        // handler.
        view = Utils.findRequiredView(source, R.id.view_dashboard_btn, "field 'viewDashboardButton' and method 'onViewDashboardBtnClicked'");
        target.viewDashboardButton = Utils.castView(view, R.id.view_dashboard_btn, "field 'viewDashboardButton'", Button.class);
        dashboardButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View p0)
            {
                target.onViewDashboardBtnClicked();
            }
        });
        target.toolInfoRowRecycler = Utils.findRequiredViewAsType(source, R.id.tool_info_row_recycler, "field 'toolInfoRowRecycler'", RecyclerView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
        // The retry button follows the same pattern as the dashboard button, calling
        // onRetryBtnClicked.
        view = Utils.findRequiredView(source, R.id.retry_btn, "field 'retryButton' and method 'onRetryBtnClicked'");
        target.retryButton = Utils.castView(view, R.id.retry_btn, "field 'retryButton'", Button.class);
        retryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View p0)
            {
                target.onRetryBtnClicked();
            }
        });
        target.errorMessage = Utils.findRequiredViewAsType(source, R.id.text_error_message, "field 'errorMessage'", TextView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
        target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
        // progressBarContainer and parentLayout are plain Views, so no cast or type check is done.
        target.progressBarContainer = Utils.findRequiredView(source, R.id.full_screen_progress_loading, "field 'progressBarContainer'");
        target.notOwnedToolLayout = Utils.findRequiredViewAsType(source, R.id.not_owned_layout, "field 'notOwnedToolLayout'", RelativeLayout.class);
        target.skipLoginLayout = Utils.findRequiredViewAsType(source, R.id.skip_login_layout, "field 'skipLoginLayout'", RelativeLayout.class);
        target.parentLayout = Utils.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'");
        target.serviceRequestButton = Utils.findRequiredViewAsType(source, R.id.request_service_btn, "field 'serviceRequestButton'", ServiceRequestButton.class);
        target.buttonParentLayout = Utils.findRequiredViewAsType(source, R.id.button_parent_layout, "field 'buttonParentLayout'", LinearLayout.class);
        target.bleCompositeView = Utils.findRequiredViewAsType(source, R.id.business_card_ble_component, "field 'bleCompositeView'", BleCompositeView.class);
        // The sign-in button has no field in the activity; only its listener is wired, and the
        // view is kept so the listener can be removed.
        view = Utils.findRequiredView(source, R.id.sign_in_button, "method 'onSignInButtonClicked'");
        signInButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View p0)
            {
                target.onSignInButtonClicked();
            }
        });
    }

    /**
     * Clears the target reference first, so a failure later in this method still prevents a second
     * unbind.
     */
    @Override public void unbind()
    {
        BusinessCardActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.serialNumberLayout = null;
        target.serialNumberText = null;
        target.toolImageView = null;
        target.toolNameText = null;
        target.parentContainerLayout = null;
        target.viewDashboardButton = null;
        target.toolInfoRowRecycler = null;
        target.errorLayout = null;
        target.retryButton = null;
        target.errorMessage = null;
        target.loadingLayout = null;
        target.loadingText = null;
        target.progressBarContainer = null;
        target.notOwnedToolLayout = null;
        target.skipLoginLayout = null;
        target.parentLayout = null;
        target.serviceRequestButton = null;
        target.buttonParentLayout = null;
        target.bleCompositeView = null;

        // Removing the listeners stops the views from keeping references to the activity through
        // the anonymous classes.
        dashboardButtonView.setOnClickListener(null);
        dashboardButtonView = null;
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
        signInButtonView.setOnClickListener(null);
        signInButtonView = null;
    }
}
