/*
 * Builds the ordered list of walkthrough pages, adding the NFC page only when the device has an
 * NFC adapter. Each call returns a new list, and the view is used only for its context in the NFC
 * check.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserwalkthrough;

import android.nfc.NfcAdapter;

import com.landalia.mobile.myhiltitool.R;

import java.util.ArrayList;
import java.util.List;

public class WalkThroughPresenter implements WalkThroughContract.Presenter {

    private WalkThroughContract.ContractView view;

    public WalkThroughPresenter(WalkThroughContract.ContractView view) {

        // Refused here because isNfcSupported later needs the view's context.
        if (view == null) {
            throw new IllegalArgumentException();
        }

        this.view = view;
    }

    @Override

    public List<WalkThroughItem> getItems() {

        final List<WalkThroughItem> items = new ArrayList<>();
        // Without NFC the list has five items and BLE comes first, which shifts the indices that
        // the activity's BLE check and the adapter's padding rule rely on; with NFC it has six.
        if (isNfcSupported())
            items.add(WalkThroughItem.create(
                R.drawable.walkthrough_1,
                R.string.identify_tools_with_nfc,
                R.string.tools_with_nfc_description,
                0));
        items.add(WalkThroughItem.create(
                R.drawable.walkthrough_2,
                R.string.identify_tools_with_ble,
                R.string.tools_with_ble_description,
                0));
        items.add(WalkThroughItem.create(
                R.drawable.walkthrough_3,
                R.string.access_tool_information_services,
                R.string.tool_info_description,
                0));
        items.add(WalkThroughItem.create(
                R.drawable.walkthrough_4,
                R.string.request_tool_services_anywhere,
                R.string.request_tool_services_description,
                0));
        items.add(WalkThroughItem.create(
                R.drawable.walkthrough_5,
                R.string.access_tools_in_tool_list,
                R.string.tool_list_description,
                0));
        // Only this last page has a nonzero button text, so it alone shows the button that
        // finishes the walkthrough.
        items.add(WalkThroughItem.create(
                R.drawable.walkthrough_6,
                R.string.ftu_scan_dmc_title,
                R.string.ftu_scan_dmc_description,
                R.string.okay_i_understand));
        return items;
    }

    private boolean isNfcSupported() {
        // getDefaultAdapter returns null on devices without NFC.
        return NfcAdapter.getDefaultAdapter(view.getContext()) != null;
    }
}
