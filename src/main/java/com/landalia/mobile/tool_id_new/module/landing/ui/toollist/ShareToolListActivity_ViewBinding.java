/*
 * Wires the spreadsheet option and the surrounding dialog view of ShareToolListActivity to its two
 * click handlers, and removes that wiring on unbind. The views are kept in fields only so unbind
 * can clear their listeners.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.toollist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

public class ShareToolListActivity_ViewBinding implements Unbinder {
    private ShareToolListActivity target;

    private View spreadsheetOptionView;
    private View shareDialogView;

    public ShareToolListActivity_ViewBinding(final ShareToolListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks this id;
        // DebouncingOnClickListener drops rapid repeated clicks.
        view = Utils.findRequiredView(source, R.id.layout_share_as_spreadsheet, "method 'onShareAsSpreadSheetOptionClicked'");
        spreadsheetOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareAsSpreadSheetOptionClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.share_dialog, "method 'onShareDialogOuterViewClicked'");
        shareDialogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareDialogOuterViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because the target is cleared on the first call.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        spreadsheetOptionView.setOnClickListener(null);
        spreadsheetOptionView = null;
        shareDialogView.setOnClickListener(null);
        shareDialogView = null;
    }
}
