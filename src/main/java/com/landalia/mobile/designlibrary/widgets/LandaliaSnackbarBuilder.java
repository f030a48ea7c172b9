/*
 * Wraps a Material Snackbar in the library style: configure creates it on the given parent and
 * sets its colours and fonts, and show and dismiss act on that instance.
 */
package com.landalia.mobile.designlibrary.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.landalia.mobile.designlibrary.R;
import com.landalia.mobile.designlibrary.utils.DesignUtils;

public class LandaliaSnackbarBuilder {

    Snackbar snackbar;
    ViewGroup parent;

    /**
     * Must run before show or dismiss, which use the snackbar it creates; type is passed to
     * Snackbar.make as the duration, and each call replaces the previous snackbar.
     */
    public LandaliaSnackbarBuilder configure(Context context, ViewGroup parent, String message, int type) {
        this.parent = parent;

        snackbar = Snackbar
                .make(parent, message, type);

        snackbar.setActionTextColor(context.getResources().getColor(R.color.primary_color));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(context.getResources().getColor(R.color.snackbar_background));

        // The message and action views are found through the Material library's own view ids.
        TextView messageView = (TextView) sbView.findViewById(com.google.android.material.R.id.snackbar_text);
        messageView.setTypeface(DesignUtils.getRomanTypeface(context));
        messageView.setTextAppearance(context, R.style.SnackbarText);
        TextView snackbarAction = (TextView) snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action);
        snackbarAction.setTextAppearance(context, R.style.SnackbarText);
        snackbarAction.setTypeface(DesignUtils.getBoldTypeface(context));
        return this;

    }

    public void show(){
        snackbar.show();
    }

    public void dismiss(){
        snackbar.dismiss();
    }
}
