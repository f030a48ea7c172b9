/*
 * Shows a video page, given as the VIDEO_URL extra, in a VideoEnabledWebView, and switches to a
 * fullscreen landscape layout when VideoChromeClient reports a fullscreen change. onCreate binds
 * the views and calls showCountry, which starts the progress indicators and installs two clients.
 * A VideoChromeClient drives the top progress bar and sends fullscreen changes to showLoading. A
 * VideoWebViewClient keeps navigation inside the WebView and swaps the spinner layout for the
 * page. Back and the toolbar up arrow stop the page and finish the activity.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

public class HowToVideoActivity extends BaseActivity {

    @BindView(R.id.webview)
    VideoEnabledWebView webView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.top_loading_bar)
    ProgressBar topLoadingBar;
    @BindView(R.id.spinning_progress_bar)
    ProgressBar spinningProgressBar;
    @BindView(R.id.progress_bar_layout)
    RelativeLayout progressBarLayout;
    @BindView(R.id.non_video_layout)
    View nonVideoLayout;
    @BindView(R.id.video_layout)
    ViewGroup videoLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_video);
        ButterKnife.bind(this);
        applyToolbar(toolbar, true, "");
        // The views must be bound before showCountry, which configures them.
        showCountry(getIntent().getStringExtra("VIDEO_URL"));
    }

    private void showCountry(String link) {
        // Progress starts at zero with both bars visible; onProgressChanged then feeds the top bar
        // the page's 0 to 100 progress.
        topLoadingBar.setProgress(0);
        topLoadingBar.setVisibility(View.VISIBLE);
        spinningProgressBar.setVisibility(View.VISIBLE);
        VideoChromeClient webChromeClient = new VideoChromeClient(
                nonVideoLayout, videoLayout, progressBarLayout, webView) {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                topLoadingBar.setProgress(progress);
            }
        };
        webChromeClient.setFullscreenListener(this::showLoading);
        webView.setWebChromeClient(webChromeClient);
        // This static setting applies to every WebView in the app process, not only this one.
        VideoEnabledWebView.setWebContentsDebuggingEnabled(false);
        webView.setWebViewClient(new VideoWebViewClient());
        webView.loadUrl(link);
    }

    // Switches between the fullscreen landscape video and the normal portrait layout.
    private void showLoading(boolean state) {
        if (state) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            // The |= sets these two flags without touching others. The portrait branch clears the
            // same two with &= ~, so leaving fullscreen undoes exactly what entering set.
            attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attr.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            getWindow().setAttributes(attr);
            toolbar.setVisibility(View.GONE);
            // Low profile dims the system bars while the video plays; the portrait branch restores
            // the normal system UI.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attr.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            getWindow().setAttributes(attr);
            toolbar.setVisibility(View.VISIBLE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Stops the current page and then finishes directly, so back never steps through the
        // WebView's history.
        webView.loadUrl("");
        webView.stopLoading();
        finish();
    }

    /**
     * Always pass the Video URL in the intent.
     *
     * @param context       current UI context.
     * @param videoUrl      URL of the video
     */
    public static void start(Context context, String videoUrl) {
        // Throws IllegalArgumentException for a null context or a URL that StringUtils.isNotBlank
        // rejects.
        if (context == null || !StringUtils.isNotBlank(videoUrl)) {
            throw new IllegalArgumentException();
        }

        Intent starter = new Intent(context, HowToVideoActivity.class);
        starter.putExtra("VIDEO_URL", videoUrl);
        context.startActivity(starter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private class VideoWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every requested URL in this WebView and returns true, so navigation stays here
            // instead of going to an external browser.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Each page start hides the WebView behind the progress layout and each finish
            // reverses that, so every redirect brings the spinner back.
            progressBarLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBarLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
    }

}
