/*
 * Presents the share options as a dialog-style screen and returns the chosen option to the caller.
 * Tapping outside the options finishes without setting a result, while the spreadsheet option
 * returns RESULT_OK with SHARE_OPTION set to "csv".
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.toollist;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;

public class ShareToolListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_list_share);
        // Attaches the matching view binding, which routes the two clicks to the handlers below.
        ButterKnife.bind(this);
    }


    @OnClick
    public void onShareDialogOuterViewClicked() {
        finish();
    }

    @OnClick
    public void onShareAsSpreadSheetOptionClicked() {
        Intent resultIntent=new Intent();
        resultIntent.putExtra("SHARE_OPTION","csv");
        setResult(RESULT_OK,resultIntent);
        finish();
    }
}
