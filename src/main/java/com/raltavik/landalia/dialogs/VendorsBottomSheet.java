/*
 * Shows the required vendors in a full-height bottom sheet, sorted by name, with a header and
 * intro texts from ConsentManager.getText(). show() adds it under a fixed tag; onCreate() builds a
 * HeaderViewModel from the sdk, and setupDialog() inflates the layout, fills a VendorAdapter from
 * PurposeStore's cached vendor list and pins the sheet open. The header's back arrow dismisses it.
 */
package com.raltavik.landalia.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltavik.landalia.R;
import com.raltavik.landalia.adapter.VendorAdapter;
import com.raltavik.landalia.consent.PurposeStore;
import com.raltavik.landalia.core.ConsentManager;
import com.raltavik.landalia.text.HeaderViewModel;
import com.raltavik.landalia.text.ViewModelFactory;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.landalia.mobile.designlibrary.widgets.LandaliaHeaderView;

import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.Didomi;
import io.didomi.sdk.Vendor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class VendorsBottomSheet extends BottomSheetDialogFragment {

    /**
     * Built in setupDialog(), which runs after onCreate(), so it receives whatever viewModel
     * onCreate() left.
     */
    private VendorAdapter vendorsAdapter;
    private HeaderViewModel viewModel;

    /**
     * header close handler
     */
    private final View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    /**
     * static factory
     */
    public static VendorsBottomSheet show(FragmentManager fm) {
        // Unlike the consent popup, this sheet is left cancelable, so back press closes it.
        VendorsBottomSheet fragment = new VendorsBottomSheet();

        final FragmentTransaction transaction = fm.beginTransaction();
        // commit() only schedules the add, so the fragment is not attached when show() returns.
        transaction.add(fragment, "io.didomi.dialog.VENDORS");
        transaction.commit();
        return fragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        //inflate the dialog content
        View dialogExpanded = View.inflate(getContext(), R.layout.consent_vendors_sheet, null);

        ArrayList<Vendor> vendorList = null;
        try {
            // This is PurposeStore's cached list itself, so the sort below reorders it for every
            // other caller too.
            vendorList = PurposeStore.getVendorList();
        } catch (DidomiNotReadyException exception) {
            exception.printStackTrace();
        }

        //sort the vendors by name
        Collections.sort(vendorList,
            new Comparator<Vendor>() {
                @Override
                public int compare(Vendor item1, Vendor item2) {
                    // Both names are uppercased before a case-insensitive compare; e.g. "apple"
                    // and "Banana" compare as APPLE against BANANA, so apple comes first.
                    return
                        item1.getName().toUpperCase().
                            compareToIgnoreCase(item2.getName().toUpperCase());
                }
            }
        );

        //Set up the recycler view
        RecyclerView recyclerView = dialogExpanded.findViewById(R.id.vendorsList);
        // viewModel comes from onCreate(Bundle) and is null if the sdk was not ready there.
        vendorsAdapter = new VendorAdapter(recyclerView, viewModel);
        vendorsAdapter.addVendors(vendorList);
        recyclerView.setScrollContainer(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(vendorsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        //Set up the header
        LandaliaHeaderView header = dialogExpanded.findViewById(R.id.header);
        // The back arrow uses closeListener, so it only dismisses the sheet.
        header.setBackArrowClickListener(closeListener);
        header.setTitle(ConsentManager.getText("preferences.content.vendors.title"));
        header.setLeftIcon(R.drawable.consent_vendors_header_icon);

        //bind the intro text
        ((TextView) dialogExpanded.findViewById(R.id.vendorsHeader)).setText(
            ConsentManager.getText("preferences.content.vendors.header"));

        ((TextView) dialogExpanded.findViewById(R.id.cookiesTitle)).setText(
            ConsentManager.getText("preferences.content.vendors.cookiesTitle"));
        ((TextView) dialogExpanded.findViewById(R.id.cookiesText)).setText(
            Html.fromHtml(ConsentManager.getText("preferences.content.vendors.cookiesText")));

        ((TextView) dialogExpanded.findViewById(R.id.vendorsTitle)).setText(
            ConsentManager.getText("preferences.content.vendors.vendorsTitle"));
        ((TextView) dialogExpanded.findViewById(R.id.vendorsText)).setText(
            ConsentManager.getText("preferences.content.vendors.vendorsText"));

        // R.id.bottomSheet is looked up only after setContentView(), so the view hierarchy
        // containing it exists.
        dialog.setContentView(dialogExpanded);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(dialog.findViewById(R.id.bottomSheet));
        // Opened expanded and not hideable, so a swipe down cannot hide it; the 5000 px peek
        // height makes even the collapsed state ask for that much height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setHideable(false);
        behavior.setPeekHeight(5000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Didomi sdk;
        try {
            // Here the sdk comes from Didomi.getInstance() rather than ConsentManager. On DidomiNotReadyException the failure is
            // logged, dismiss() is called and viewModel stays null.
            sdk = Didomi.getInstance();
            // Unlike the popup, the factory takes four arguments here with null in the second
            // slot; the resulting model is scoped to this fragment.
            viewModel = new ViewModelProvider(VendorsBottomSheet.this,
                new ViewModelFactory(sdk.getConfigLoader(), null,
                    sdk.getEventBus(), sdk.getTextResolver())).get(HeaderViewModel.class);

        } catch (DidomiNotReadyException sdkNotReadyException) {
            Log.i("Didomi", "Trying to create fragment when SDK is not ready; abort.");
            dismiss();
        }
    }
}
