/*
 * Shows a first-run prompt that either starts the walkthrough or lets the user skip it. Both paths
 * end by returning RESULT_OK to the launching activity. The walkthrough is itself launched for
 * result, and an OK result from it closes this screen too, so a single OK passes back up the
 * chain.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserdialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalia.mobile.designlibrary.widgets.LandaliaButtonView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserwalkthrough.FirstTimeWalkThroughActivity;

public class FirstTimeDialogActivity extends BaseActivity {

    @BindView(R.id.btn_begin_walkthroughh)
    LandaliaButtonView beginWalkThroughButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_first_time_dialog);

        buildActivityComponent().build().inject(this);

        setNfcScanEnabled(false);

        // Binding must follow setContentView so the button lookup finds it in the inflated layout,
        // and the listener on the next line needs the bound field.
        ButterKnife.bind(this);
        beginWalkThroughButton.setLandaliaClickListener(this::onBeginWalkThroughClick);
    }

    private void onBeginWalkThroughClick(View view) {
        FirstTimeWalkThroughActivity.start(this);
    }

    /**
     * Back presses are ignored, so this screen closes only through skip or a finished walkthrough.
     */
    @Override
    public void onBackPressed() {
    }

    public static void start(Activity activity) {
        if (activity != null)
            activity.startActivityForResult(new Intent(activity, FirstTimeDialogActivity.class), 110);
    }

    @OnClick
    public void OnSkipClick() {
        loadSessionState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result closes this screen, whatever the request code; any other result leaves
        // it open and goes to the base class.
        if (resultCode == RESULT_OK) {
            loadSessionState();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void loadSessionState() {
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
