/*
 * Swaps a web page's fullscreen video in and out of the layout. onShowCustomView stores the view
 * and its callback and puts the view into the video layout. onHideCustomView reverses this and
 * tells the WebView through the stored callback. customView doubles as the fullscreen flag that
 * isVideoFullscreen reads, and the optional listener hears each change after that state is
 * updated.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.RelativeLayout;

/**
 * Chrome client that moves a page's fullscreen video into the video layout and hides the normal
 * layout meanwhile. The fullscreen listener hears true on entering fullscreen and false on leaving.
 */
public class VideoChromeClient extends WebChromeClient {

    /** Told when the video enters (true) or leaves (false) fullscreen. */
    public interface FullscreenListener {
        void onFullscreenToggled(boolean fullscreen);
    }

    private final View nonVideoLayout;
    private final ViewGroup videoLayout;
    private final RelativeLayout loadingView;
    private final VideoEnabledWebView webView;
    private FullscreenListener fullscreenListener;
    private View customView;
    /**
     * Kept from onShowCustomView so onHideCustomView can tell the page that the custom view is
     * gone.
     */
    private CustomViewCallback customViewCallback;

    public VideoChromeClient(View nonVideoLayout, ViewGroup videoLayout, RelativeLayout loadingView,
                             VideoEnabledWebView webView) {
        this.nonVideoLayout = nonVideoLayout;
        this.videoLayout = videoLayout;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public void setFullscreenListener(FullscreenListener fullscreenListener) {
        this.fullscreenListener = fullscreenListener;
    }

    public boolean isVideoFullscreen() {
        return customView != null;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (customView != null) {
            // Already fullscreen: the new view is refused.
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        // INVISIBLE rather than GONE keeps the normal layout's size while the video covers it.
        nonVideoLayout.setVisibility(View.INVISIBLE);
        videoLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        videoLayout.setVisibility(View.VISIBLE);
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreenToggled(true);
        }
    }

    @Override
    public void onHideCustomView() {
        // Hiding when not fullscreen does nothing, so the listener never hears false twice in a
        // row.
        if (customView == null) {
            return;
        }
        videoLayout.setVisibility(View.INVISIBLE);
        videoLayout.removeView(customView);
        nonVideoLayout.setVisibility(View.VISIBLE);
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        // Both fields are cleared before the listener runs, so isVideoFullscreen already returns
        // false inside it.
        customView = null;
        customViewCallback = null;
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreenToggled(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // The given loading view is made visible and returned; without one, the WebChromeClient
        // default is used.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            return loadingView;
        }
        return super.getVideoLoadingProgressView();
    }
}
