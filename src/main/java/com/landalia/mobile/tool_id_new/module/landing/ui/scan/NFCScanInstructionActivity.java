/*
 * Instruction screen for NFC scanning. It turns on NFC scanning in the base activity before
 * showing its layout. It closes itself when a new intent arrives with an NDEF or tech discovery
 * action while nfcListener is set, and it also closes on the cancel button.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.scan;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

public class NFCScanInstructionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNfcScanEnabled(true);
        setContentView(R.layout.activity_nfc_scan_instruction_dialog);
        buildActivityComponent().build().inject(this);
        ButterKnife.bind(this);
    }

    public static void start(Activity context) {
        // A null caller is ignored, so nothing is started.
        if (context != null) {
            Intent intent = new Intent(context, NFCScanInstructionActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        // nfcListener comes from BaseActivity. Without it the screen stays open even when a tag
        // action arrives, and a blank action never closes it.
        if (StringUtils.isNotBlank(action) && (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action) ||
                NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)) && nfcListener != null) {
            finish();
        }
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelBtnClicked() {
        finish();
    }
}
