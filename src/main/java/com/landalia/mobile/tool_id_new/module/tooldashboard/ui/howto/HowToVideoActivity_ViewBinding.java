/*
 * Binds seven views of HowToVideoActivity from a source view by id into its fields, and unbind
 * sets those fields back to null. Each lookup throws an exception naming the field when the id is
 * missing or the view has another type.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

public class HowToVideoActivity_ViewBinding implements Unbinder {

    private HowToVideoActivity target;

    public HowToVideoActivity_ViewBinding(HowToVideoActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", VideoEnabledWebView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.topLoadingBar = Utils.findRequiredViewAsType(source, R.id.top_loading_bar, "field 'topLoadingBar'", ProgressBar.class);
        target.spinningProgressBar = Utils.findRequiredViewAsType(source, R.id.spinning_progress_bar, "field 'spinningProgressBar'", ProgressBar.class);
        target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBarLayout'", RelativeLayout.class);
        // nonVideoLayout is looked up as a plain View, so any view type under that id is accepted.
        target.nonVideoLayout = Utils.findRequiredView(source, R.id.non_video_layout, "field 'nonVideoLayout'");
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        HowToVideoActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.webView = null;
        target.toolbar = null;
        target.topLoadingBar = null;
        target.spinningProgressBar = null;
        target.progressBarLayout = null;
        target.nonVideoLayout = null;
        target.videoLayout = null;
    }
}
