/*
 * Shows the customer-support phone number, e-mail address and store link supplied by the
 * presenter, turning each non-blank value into a tappable row. onCreate injects the presenter,
 * inflates and binds the layout, then asks for the details, which come back through
 * showSupportDetails or showError. Each visible row starts a dial, compose-mail or view intent
 * when tapped.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.contactus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.businesscard.model.CustomerSupportDetails;

import javax.inject.Inject;

/**
 * Contact us: the customer-support phone number and e-mail address of the user's country, and a
 * link to the store. Tapping the number dials it, tapping the address writes an e-mail.
 */
public class ContactUsActivity extends BaseActivity implements ContactUsContract.ContactUsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.contact_phone_text)
    TextView phoneText;

    @BindView(R.id.contact_email_text)
    TextView emailText;

    @BindView(R.id.store_link_text)
    TextView storeLinkText;

    @Inject
    ContactUsContract.Presenter presenter;

    /**
     * With a null context the call does nothing and the screen is not opened.
     */
    public static void start(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, ContactUsActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection precedes binding, and loadSupportDetails runs only after ButterKnife.bind
        // because the presenter may call back into the bound rows straight away.
        buildActivityComponent().build().inject(this);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        // The title is the layout's own toolbar text.
        applyToolbar(toolbar, true, "");
        presenter.loadSupportDetails();
        sendScreenName("Contact Us Screen");
    }

    @Override
    public void showSupportDetails(CustomerSupportDetails details) {
        // Each intent is built even for a blank value and dropped by showRow when the row is
        // hidden; a number 123 gives a dial intent for tel:123.
        showRow(phoneText, details.getContactNo(),
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + details.getContactNo())));
        showRow(emailText, details.getEmailAddress(),
                new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + details.getEmailAddress())));
        // String.valueOf passes the text null to Uri.parse when the link is null.
        showRow(storeLinkText, details.getHolStoreLink(),
                new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(details.getHolStoreLink()))));
    }

    /**
     * A blank value hides its row; otherwise a tap starts the given intent.
     */
    private void showRow(TextView row, String value, Intent action) {
        if (StringUtils.isNotBlank(value)) {
            row.setText(value);
            row.setVisibility(View.VISIBLE);
            // The lambda captures this row's intent, so each row starts its own action.
            row.setOnClickListener(v -> startIntentNoResult(action));
        } else {
            // GONE also frees the row's space in the layout.
            row.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and is handled as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(int title, int body) {
        // The title and body arguments are not read; this always shows the call-customer-service
        // message with an OK button.
        DialogUtils.showDialog(this, new ToolCredentials(null,
                getString(R.string.dialog_error_call_cs_msg), getString(R.string.ok_button_text)));
    }

    @Override
    public void showErrorDialog(ToolCredentials credentials) {
        // A null credentials object shows nothing.
        if (credentials != null) {
            DialogUtils.showDialog(this, credentials);
        }
    }

    @Override
    public void dismissDialog() {
        // Dismissing is done by hiding the loading indicator.
        hideLoading();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
