/*
 * Runs the first-run walkthrough as a swipeable pager of pages supplied by the presenter, with a
 * tab indicator and a skip link. onCreate injects dependencies, then loadSessionState inflates and
 * binds the layout and builds the pager, indicator and tab listener from the presenter's list.
 * Selecting the tab after the BLE page asks for BLE permission once. The final page's button and
 * skip both set RESULT_OK and finish.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserwalkthrough;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.ui.ble.permission.BlePermissionHelper;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.di.factory.ScreenModule;

import java.util.List;

public class FirstTimeWalkThroughActivity extends BaseActivity implements WalkThroughContract.ContractView, BlePermissionHelper.BlePermissionCallback {

    @BindView(R.id.indicator)
    TabLayout indicator;

    @BindView(R.id.ftu_viewpager)
    ViewPager viewPager;

    @BindView(R.id.txt_skip_view_pager)
    TextView skipTextView;

    /**
     * Kept so the tab listener can compare positions with the list size and read titles.
     */
    private List<WalkThroughItem> walkThroughItems;

    WalkThroughContract.Presenter presenter;

    BlePermissionHelper blePermissionHelper;

    /**
     * A plain field, not saved in state, so the one-time BLE request can repeat after the activity
     * is recreated.
     */
    private boolean bleHintShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setNfcScanEnabled(false);

        // Injection must run before loadSessionState, which reads presenter and blePermissionHelper.
        buildActivityComponent()
                .screenModule(new ScreenModule(this, getContext(), this))
                .build().inject(this);

        loadSessionState();
    }

    public void loadSessionState() {
        setContentView(R.layout.activity_first_time_view_pager);
        ButterKnife.bind(this);
        // Needs the views bound on the line above.
        onLogoutComplete();
    }

    @Override
    public void showErrorDialog(ToolCredentials viewData) {
        if (viewData != null)
            DialogUtils.showDialog(this, viewData);
    }

    @Override
    public void showError(int titleRes, int descriptionRes) {
    }

    @Override
    public void dismissDialog() {
    }

    private void onLogoutComplete() {
        walkThroughItems = presenter.getItems();
        // When isNotEmpty is false the pager gets no adapter and no tab listener, leaving only the
        // skip link to leave the screen.
        if (CollectionUtils.isNotEmpty(walkThroughItems)) {
            // The adapter's page button calls emptyExtras, the same exit as skip.
            viewPager.setAdapter(new WalkThroughPagerAdapter(this, walkThroughItems, this::emptyExtras));
            indicator.setupWithViewPager(viewPager, true);
            indicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (CollectionUtils.isNotEmpty(walkThroughItems)) {
                        // With six items, tab 5 hides skip and tabs 0 to 4 show it; the last page
                        // is the only one the presenter gives a button.
                        if (tab.getPosition() == walkThroughItems.size() - 1) { // Check last position
                            skipTextView.setVisibility(View.GONE);
                        } else {
                            skipTextView.setVisibility(View.VISIBLE);
                        }
                        // With NFC, items are NFC at 0 and BLE at 1, so selecting tab 2 makes
                        // isBleTab check item 1 and fire the request. Without NFC, BLE is item 0,
                        // so tab 0 or tab 1 matches.
                        if (isBleTab(tab.getPosition()) && !bleHintShown) {
                            blePermissionHelper.requestPermissions();
                            bleHintShown = true;
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab p0) { }

                @Override
                public void onTabReselected(TabLayout.Tab p0) {

                }
            });
        }
    }

    private boolean isBleTab(int position) {
        // Checks the item before the given position, with position 0 clamped to index 0.
        return walkThroughItems.get(position - 1 < 0 ? 0 : position - 1).getTitleRes() == R.string.identify_tools_with_ble;
    }

    @Override
    public void onPermissionResult(int requestCode) {

    }

    /**
     * Back presses are ignored, so the walkthrough ends only through skip or the last page's
     * button.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    public static void start(Activity activity) {
        // Request code 111 is what the caller's onActivityResult receives.
        if (activity != null)
            activity.startActivityForResult(new Intent(activity, FirstTimeWalkThroughActivity.class), 111);
    }
    @OnClick
    public void OnSkipClick() {
        emptyExtras();
    }

    private void emptyExtras() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs for every result. Only an OK result with code 99 or 6666 repeats the BLE
        // permission request.
        if ((requestCode == 99 || requestCode == 6666) && resultCode == RESULT_OK) {
            blePermissionHelper.requestPermissions();
        }
    }
}
