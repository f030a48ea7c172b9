package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Web view for the how-to videos: JavaScript and media playback without a user gesture are on, and
 * the VideoChromeClient it is given handles the page's fullscreen video. Back leaves fullscreen
 * before the page.
 */
public class VideoEnabledWebView extends WebView {

    private VideoChromeClient videoChromeClient;

    public VideoEnabledWebView(Context context) {
        super(context);
        setUp();
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUp() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        if (client instanceof VideoChromeClient) {
            videoChromeClient = (VideoChromeClient) client;
        }
        super.setWebChromeClient(client);
    }

    /**
     * True while the page shows its video fullscreen.
     */
    public boolean isVideoFullscreen() {
        return videoChromeClient != null && videoChromeClient.isVideoFullscreen();
    }
}
