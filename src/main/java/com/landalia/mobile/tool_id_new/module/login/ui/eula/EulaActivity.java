/*
 * Shows the user agreement page in a WebView and, when started with acceptance allowed, lets the
 * user tick a box and continue. onCreate sets the layout, binds the views through ButterKnife and
 * injects the presenter, and onStart then loads the presenter's URL. Pressing the continue button
 * stores acceptance through the presenter, opens LandingActivity and finishes this screen.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.eula;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;

public class EulaActivity extends BaseActivity implements EulaContract.EulaView {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.eula_web_view) WebView webView;

    @BindView(R.id.eula_accept_agreement_check_box) CheckBox checkBox;
    @BindView(R.id.eula_bottom_section) LinearLayout bottomLayout;
    @BindView(R.id.eula_lets_go_button) Button letsGoButton;

    /**
     * Package-private so that EulaPresenterInjector can assign it from outside the class.
     */
    EulaContract.EulaPresenter presenter;

    /**
     * Does nothing for a null context. showLetsGo is passed as the allowAcceptance extra, which
     * loadSessionState reads.
     */
    public static void start(Context context, boolean showLetsGo) {
        if (context != null) {
            Intent activityIntent = new Intent(context, EulaActivity.class);
            activityIntent.putExtra("allowAcceptance", showLetsGo);
            context.startActivity(activityIntent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before onStart, which reads presenter to get the page URL.
        buildActivityComponent().loginComponent().inject(this);

        loadSessionState();

        sendScreenName("Disclaimer Screen");

    }

    @Override
    protected void onStart() {
        super.onStart();

        webView.loadUrl(presenter.getUrl());
    }

    public void loadSessionState() {
        setContentView(R.layout.activity_eula);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        setNfcScanEnabled(false);
        applyToolbar(toolbar, true, getString(R.string.user_agreement_title));

        // The extra defaults to false, so a plain start hides the acceptance section. When the
        // section is shown, the box starts unticked and the button stays disabled until
        // eulaCheckBoxClick enables it.
        if (getIntent().getBooleanExtra("allowAcceptance", false)) {
            bottomLayout.setVisibility(View.VISIBLE);
            checkBox.setChecked(false);
            letsGoButton.setEnabled(false);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts the same as Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showErrorDialog(ToolCredentials toolCredential) {
        DialogUtils.showDialog(this, toolCredential);
    }

    @Override
    public void showError(int title, int errorMessage) {
    }

    @OnClick
    public void eulaCheckBoxClick(View view) {
        if (checkBox.isChecked()) {
            letsGoButton.setEnabled(true);
        } else {
            letsGoButton.setEnabled(false);
        }
    }

    @OnClick
    public void letsGoButtonClick(View view) {
        // Acceptance is stored before navigating away.
        presenter.acceptAgreement();
        onLogoutComplete();
    }

    @Override
    public void dismissDialog() {
    }

    /**
     * Finishing removes this screen, so Back from the landing screen does not return here.
     */
    public void onLogoutComplete() {
        LandingActivity.start(this);
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
