/*
 * Main tool identification screen with Bluetooth, NFC, tool list and camera scan panels. It is the
 * view for both the BLE scan presenter and the NFC presenter. BLE list updates set or clear the
 * nearby-tool count, and showNfcState chooses which NFC layout is visible and what a panel tap
 * does. A Bluetooth panel tap sets bleScanRequested and stops the composite view; when
 * onStateChanged then reports state 0, the flag is cleared and BLEScanActivity opens. Injection,
 * inflation and binding happen only when the host is LandingActivity.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.scan;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.base.ToolbarActivity;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleCompositeView;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleDevice;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.di.factory.ScreenModule;
import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui.DMCScanActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.toollist.ToolListActivity;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import javax.inject.Inject;

public class ScanFragment extends ToolbarActivity implements BleScanContract.BleScanView, NfcContract.NfcView {
    //******* VIEW ELEMENTS *******//
    @BindView(R.id.ble_component)
    BleCompositeView bleCompositeView;
    @BindView(R.id.tabLayoutIndicator)
    TabLayout tabLayoutIndicator;
    @BindView(R.id.bleScanInstructionViewPager)
    ViewPager bleScanInstructionViewPager;


    @BindView(R.id.bleScanToolCountText)
    TextView bleScanToolCountText;

    @BindView(R.id.toolListTile)
    TextView toolListCountText;

    @BindView(R.id.nfcScanPanelLayout)
    RelativeLayout nfcScanPanelLayout;

    @BindView(R.id.nfcUnsupportedLayout)
    LinearLayout nfcUnsupportedLayout;

    @BindView(R.id.nfcScanIcon)
    ImageView nfcScanIcon;

    @BindView(R.id.nfcScanIllustration)
    ImageView nfcScanIllustrationView;

    @BindView(R.id.nfcNotSupportedAlertLayout)
    RelativeLayout nfcNotSupportedAlertLayout;

    /**
     * Read from the "fist_time_overview" argument. When true, onStart leaves both the composite
     * view and bleScanRequested untouched.
     */
    private boolean firstTimeOverview = false;


    View rootView;
    private InstructionsPagerAdapter instructionAdapter;
    @Inject
    NfcContract.NfcPresenter nfcAlertPresenter;
    @Inject
    BleScanContract.BleScanPresenter presenter;

    // 0: NFC unsupported, 1: NFC enabled, 2: NFC disabled
    private int nfcState = 1;
    /**
     * Set by a Bluetooth panel tap. It is cleared in onStart outside the first-time flow, or when
     * state 0 opens BLEScanActivity, so that screen opens only after a tap.
     */
    private boolean bleScanRequested = false;

    /**
     * The flag is stored under "fist_time_overview", the same key onCreateView reads, so the two
     * strings have to match.
     */
    public static ScanFragment newInstance(boolean isFirstTimeFlow) {
        Bundle args = new Bundle();
        args.putBoolean("fist_time_overview", isFirstTimeFlow);
        ScanFragment fragment = new ScanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getArguments() != null) {
            firstTimeOverview = getArguments().getBoolean("fist_time_overview");
        }
        // With any other host nothing is injected or inflated, and rootView is returned as it
        // stands, null on first creation.
        if (isAdded() && getHostActivity() instanceof LandingActivity) {
            ((LandingActivity) getHostActivity()).buildComponentWithApp().screenModule(new ScreenModule(this)).build().inject(this);
            rootView = inflater.inflate(R.layout.fragment_scan, container, false);
            bindViews();
            ((LandingActivity) getHostActivity()).sendScreenName("Tool Identification Screen");
        }
        return rootView;
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public Context getContext() {
        return getHostActivity();
    }


    @Override
    public void onStart() {
        super.onStart();
        if (!firstTimeOverview) {
            bleScanRequested = false;
            bleCompositeView.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The NFC state is checked again on every resume, for example after returning from the NFC
        // settings screen the panel opens.
        nfcAlertPresenter.checkNfcAdapter(getContext());
        // The count is cleared before the presenter reloads, so an old count does not show until a
        // new list arrives.
        hideToolCount();
        presenter.onDataLoaded();
        bleCompositeView.start();
    }

    public void bindViews() {
        ButterKnife.bind(this, rootView);
        if (isAdded() && getHostActivity() instanceof LandingActivity) {
            ((LandingActivity) getHostActivity()).sendEventNow(getString(R.string.action_connect), "");
            getHostActivity().invalidateOptionsMenu();
            bleCompositeView.setBleViewAttributes(BleDevice.createEmpty());
            bleCompositeView.setCallbacks(this, null);
        }
    }


    @Override
    public void showErrorDialog(ToolCredentials e) {
        DialogUtils.showDialog(getContext(), e);
    }



    @Override
    public void dismissDialog() {

    }

    @Override
    public void showError(int msgs, int msgl) {
        if (msgl == 90 ||
                msgl == 91) {
            // The login result is passed on only when the host is LandingActivity.
            if (getHostActivity() != null && getHostActivity() instanceof LandingActivity) {
                ((LandingActivity) getHostActivity()).onLoginResult(msgl);
            }
        }

    }

    @Override
    public void onProgress(int progress) {
        // Any progress value clears the count and asks LandingActivity to reload its session
        // state.
        hideToolCount();
        if (getHostActivity() instanceof LandingActivity)
            ((LandingActivity) getHostActivity()).loadSessionState();
    }

    @Override
    public void onError2(int errorCode) {
        hideToolCount();
    }

    @Override
    public void onScanFinished() {

    }

    @Override
    public void onStateChanged(int state) {
        if (getHostActivity() != null) {
            hideToolCount();
            // Only a state-0 change after a panel tap opens the Bluetooth list. The flag is reset
            // first, so a later state-0 change does not open it again.
            if (state == 0 && bleScanRequested) {
                bleScanRequested = false;
                ((BaseActivity) getHostActivity()).sendEvent("identification", "open_bluetooth_page");
                BLEScanActivity.start(getHostActivity());
            }
        }
    }

    @Override
    public void showErrorDialog(AbstractToolStatus tool) {
        presenter.onToolDetected(tool);
    }

    @Override
    public void showBleList(BLEListViewModel listViewModel) {
        if (isAdded()) {
            // Views may only be changed on the main thread, so the update is posted there.
            getHostActivity().runOnUiThread(() -> updateToolCount(listViewModel));
        }
    }

    private void updateToolCount(BLEListViewModel listViewModel) {
        // An empty map hides the count; three devices show "3".
        if (CollectionUtils.isNotEmpty(listViewModel.getBleDeviceMap())) {
            bleScanToolCountText.setVisibility(View.VISIBLE);
            bleScanToolCountText.setText(String.valueOf(listViewModel.getBleDeviceMap().size()));
        } else {
            hideToolCount();
        }
    }


    /**
     * Overload that only forwards the credentials error to showErrorDialog.
     */
    public void showError(com.landalia.mobile.tool_id_new.common.error.ToolCredentials credentials) {
        showErrorDialog(credentials);
    }



    @OnClick(R.id.btn_close_not_supported)
    public void onNFCAlertCloseButtonClicked() {
        nfcNotSupportedAlertLayout.setVisibility(View.GONE);
        nfcAlertPresenter.dismissNfcAlert();

    }

    @OnClick(R.id.nfcScanPanelLayout)
    public void onNfcPanelClicked() {
        // State 2 opens the system NFC settings, state 1 logs an event and opens the instruction
        // screen, and state 0 does nothing since showNfcUnsupported hides this panel.
        if (nfcState == 2) {
            startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
        } else if (nfcState == 1) {
            if (getHostActivity() instanceof BaseActivity) {
                ((BaseActivity) getHostActivity()).sendEvent("identification", "initiate_nfc_instruction");
            }
            NFCScanInstructionActivity.start(getHostActivity());
        }
    }


    @Override
    public void showNfcState(int state) {
        nfcState = state;
        if (state == 0) {
            showNfcUnsupported();
        } else if (state == 1) {
            showNfcEnabled();
        } else if (state == 2) {
            showNfcDisabled();
        }
    }

    private void showNfcEnabled() {
        nfcScanPanelLayout.setVisibility(View.VISIBLE);
        nfcScanIllustrationView.setVisibility(View.VISIBLE);
        nfcUnsupportedLayout.setVisibility(View.GONE);
        nfcScanIcon.setImageResource(R.drawable.ic_nfc_on);
    }

    private void showNfcDisabled() {
        nfcScanPanelLayout.setVisibility(View.VISIBLE);
        nfcScanIllustrationView.setVisibility(View.VISIBLE);
        nfcUnsupportedLayout.setVisibility(View.GONE);
        nfcScanIcon.setImageResource(R.drawable.ic_nfc_off);
    }

    private void showNfcUnsupported() {
        nfcScanPanelLayout.setVisibility(View.GONE);
        nfcScanIllustrationView.setVisibility(View.GONE);
        nfcUnsupportedLayout.setVisibility(View.VISIBLE);
        // The instruction pager and its tab indicator are set up once and reused for later
        // unsupported states.
        if (instructionAdapter == null) {
            instructionAdapter = new InstructionsPagerAdapter(getContext());
            bleScanInstructionViewPager.setAdapter(instructionAdapter);
            tabLayoutIndicator.setupWithViewPager(bleScanInstructionViewPager, true);
        }
        nfcNotSupportedAlertLayout.setVisibility(nfcAlertPresenter.isNfcAlertDismissed() ? View.VISIBLE : View.GONE);
    }

    private void hideToolCount() {
        if (getHostActivity() != null) {
            // INVISIBLE rather than GONE keeps the count's space in the layout.
            bleScanToolCountText.setText("");
            bleScanToolCountText.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.blePanelLayout)
    public void onBLEScanPanelClick() {
        // BLEScanActivity is not opened here; it waits for onStateChanged to report state 0.
        bleScanRequested = true;
        bleCompositeView.stop();
    }

    public void onToolListCountChanged(int count) {
        if (isAdded()) {
            getHostActivity().runOnUiThread(() -> setToolListCount(count));
        }
    }

    private void setToolListCount(int count) {
        // Zero or negative counts clear the text and hide it while keeping its space.
        if (count > 0) {
            toolListCountText.setText(String.valueOf(count));
            toolListCountText.setVisibility(View.VISIBLE);
        } else {
            toolListCountText.setText("");
            toolListCountText.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.toolListPanelLayout)
    public void onSearchToolPanelClick() {
        if (isAdded() && getHostActivity() != null && getHostActivity() instanceof BaseActivity) {
            ((BaseActivity) getHostActivity()).sendEventWithValue("tool_list", "List", toolListCountText.getText().toString());
            ToolListActivity.launch(getHostActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        bleCompositeView.refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request code 110 only stops the composite view; every other result is
        // forwarded to it.
        if (requestCode == 110) {
            bleCompositeView.stop();
        }else{
            bleCompositeView.onActivityResult(requestCode, resultCode);
        }
    }

    @OnClick(R.id.scanAnchorPanelLayout)
    public void onScanAnchorPanelClicked(){
        // The DMC scan screen opens only from onGranted; no denial callback is overridden here.
        Permissions.check(getContext(), Manifest.permission.CAMERA, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                if (isAdded() && getHostActivity() != null && getHostActivity() instanceof BaseActivity) {
                    ((BaseActivity) getHostActivity()).sendEvent("identification", "open_scan_dmc_page");
                }
                // The screen opens even when the host check above fails and no event is sent.
                Intent intent = new Intent(getContext(), DMCScanActivity.class);
                startActivity(intent);
            }

        });

    }
}
