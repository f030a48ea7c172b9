/*
 * Shows one web page under a toolbar, taking the page address and the toolbar title from the
 * launching intent's extras. start checks the address and packs both values into the intent;
 * onCreate runs injection and then loadSessionState, which inflates the layout, binds the views,
 * configures the WebView and loads the page. A progress bar stays visible until a page finishes
 * loading, and the toolbar's home button acts as back.
 */
package com.landalia.mobile.tool_id_new.module.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

public class WebViewActivity extends BaseActivity implements ViewContract {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.progress_loading)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildActivityComponent().commonComponent().inject(this);
        loadSessionState();
    }

    @Override
    public void showError(int title, int message) {

    }

    @Override
    public void showErrorDialog(ToolCredentials creds) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    public void loadSessionState() {
        // The layout must be set before ButterKnife.bind, which looks up the toolbar, web view and
        // progress bar in it and throws if one is absent.
        setContentView(R.layout.activity_hol);
        ButterKnife.bind(this);

        setNfcScanEnabled(false);

        // Null when the activity is launched without start, and passed on as is.
        String header = getIntent().getStringExtra("HEADER");
        applyToolbar(toolbar, true, header);

        webView.getSettings().setJavaScriptEnabled(true);

        // A static setting, so it applies to every WebView in the app process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Nothing shows the bar again, so later navigations inside the page run without
                // it.
                progressBar.setVisibility(View.GONE);
            }
        });

        String url = getIntent().getStringExtra("WEB_URL");

        webView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static void start(Activity activity, String header, String url) {
        // Rejects a null or blank address before anything is started; the header is not checked.
        if (!StringUtils.isNotBlank(url))
            throw new IllegalArgumentException();
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("WEB_URL", url);
        intent.putExtra("HEADER", header);
        activity.startActivity(intent);
    }
}
