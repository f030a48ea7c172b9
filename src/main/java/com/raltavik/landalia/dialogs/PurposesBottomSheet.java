package com.raltavik.landalia.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltavik.landalia.R;
import com.raltavik.landalia.adapter.ChoiceAdapter;
import com.raltavik.landalia.adapter.SwitchListAdapter;
import com.raltavik.landalia.consent.PurposeStore;
import com.raltavik.landalia.core.ConsentManager;
import com.raltavik.landalia.text.ConsentViewModel;
import com.raltavik.landalia.text.ViewModelFactory;
import com.raltavik.landalia.views.ExpandableTextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.landalia.mobile.designlibrary.widgets.LandaliaButtonView;
import com.landalia.mobile.designlibrary.widgets.LandaliaHeaderView;

import io.didomi.sdk.events2.ConsentAgreedEvent;
import io.didomi.sdk.events2.ConsentSavedEvent;
import io.didomi.sdk.events2.ShownEvent;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.Didomi;
import io.didomi.sdk.Purpose;
import io.didomi.sdk.Vendor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Preferences sheet. Performance purposes are shown as a choice list and essential purposes as
 * switches. It also has save, agree and refuse buttons and a link to the vendors sheet.
 */
public class PurposesBottomSheet extends BottomSheetDialogFragment {

    RecyclerView performanceRecycler;

    RecyclerView essentialRecycler;

    LandaliaHeaderView header;

    private ChoiceAdapter performanceAdapter;
    private SwitchListAdapter essentialAdapter;
    private ConsentViewModel viewModel;
    private View scrollView;
    private LandaliaButtonView saveButton;

    /**
     * Filled in setupDialog(Dialog, int) with every vendor whose stored status is true or missing.
     */
    private List<Vendor> consentedVendors = new ArrayList<>();
    VendorsBottomSheet vendorsDialog = null;

    /**
     * header close handler
     */
    private final View.OnClickListener headerCloseListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                ConsentManager.getInstance().dismissFragment();
            } catch (DidomiNotReadyException exception) {
                exception.printStackTrace();
            }
        }
    };

    /**
     * handler to launch the vendors dialog
     */
    private final View.OnClickListener vendorsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The event is dispatched before the vendors sheet opens. The returned sheet is kept
            // in vendorsDialog.
            viewModel.dispatchEvent(new ShownEvent());
            vendorsDialog = VendorsBottomSheet.show(getFragmentManager());
        }
    };


    /**
     * Save the selected state of the vendors/purposes and close
     */
    private final View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                // Sends enabled and disabled purpose names from PurposeStore, the sdk's required
                // vendors, and an empty fourth set. PurposeStore.getPurposes must have run first,
                // because the name builders walk its sets.
                ConsentManager.getInstance().getSdk().setUserConsentStatus(PurposeStore.getEnabledPurposeNames(),
                    PurposeStore.getDisabledPurposeNames(),
                    ConsentManager.getInstance().getSdk().getRequiredVendorIds(),
                    new HashSet<>());
                // Fragments are removed only after the sdk call returns. On DidomiNotReadyException neither step
                // happens.
                ConsentManager.getInstance().removeFragments();
                dismiss();
            } catch (DidomiNotReadyException exception) {
                exception.printStackTrace();
            }
        }
    };

    /**
     * Handler for agree button
     */
    private final View.OnClickListener acceptListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // Agree puts every cached purpose in the first set and leaves the second empty.
                // Refuse swaps the two. Both keep the same vendor split, as shown below.
                Set<Purpose> purposes = new HashSet<>(PurposeStore.getPurposes());
                Set<Vendor> vendors = new HashSet<>(viewModel.getVendorSet());
                // Vendors from the view model that are not in consentedVendors. They go in the
                // fourth set, while consentedVendors go in the third.
                vendors.removeAll(consentedVendors);
                ConsentManager.getInstance().getSdk().setUserConsentStatusFromObjects(purposes,
                    new HashSet<Purpose>(),
                    new HashSet<Vendor>(consentedVendors),
                    vendors);
                viewModel.dispatchEvent(new ConsentAgreedEvent());
                // hideNotice() runs only after the choice was sent and the event dispatched.
                ConsentManager.getInstance().getSdk().hideNotice();
            } catch (DidomiNotReadyException exception) {
                exception.printStackTrace();
            }

        }
    };

    /**
     * Handler for disagree button: disables all purposes
     */
    private final View.OnClickListener refuseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                Set<Purpose> purposes = new HashSet<>(PurposeStore.getPurposes());
                Set<Vendor> vendors = new HashSet<>(viewModel.getVendorSet());
                vendors.removeAll(consentedVendors);
                ConsentManager.getInstance().getSdk().setUserConsentStatusFromObjects(new HashSet<Purpose>(),
                    purposes,
                    new HashSet<Vendor>(consentedVendors),
                    vendors);
                viewModel.dispatchEvent(new ConsentSavedEvent());
                ConsentManager.getInstance().getSdk().hideNotice();
            } catch (DidomiNotReadyException exception) {
                exception.printStackTrace();
            }
        }
    };


    /**
     * handle selection of performance items
     */
    private final ChoiceAdapter.ItemListener performanceItemListener = new ChoiceAdapter.ItemListener() {
        @Override
        public void onItemChecked(Purpose item, final int index) {
            Log.d("purpose", item.getId());
            try {
                // Reloads the items and sets the adapter again, so every row rebinds from the
                // current enabled flags.
                performanceAdapter.setItems(viewModel.getPerformancePurposes(PurposeStore.getPerformancePurposes()));
                performanceRecycler.setAdapter(performanceAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Show the BottomSheet for purpose and vendor selection
     */
    public static PurposesBottomSheet show(androidx.fragment.app.FragmentManager fm) {
        PurposesBottomSheet fragment = new PurposesBottomSheet();

        final androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(fragment, "io.didomi.dialog.PURPOSES");
        transaction.commit();

        return fragment;
    }

    /**
     * Needs viewModel from onCreate(Bundle). If the sdk was not ready there, viewModel is null here.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Not cancelable while a consent is pending
        if (viewModel.hasPendingConsent()) {
            setCancelable(false);
        }

        try {
            // A missing status counts as consented, so vendors with no stored choice start in
            // consentedVendors. A failed status read leaves null and is counted the same way. Any
            // other failure stops the loop and leaves the list partial.
            for (Vendor v : viewModel.getVendorSet()) {
                Boolean consentStatus = null;
                try {
                    consentStatus = ConsentManager.getInstance().getSdk().getUserConsentStatusForVendor(v.getId());
                } catch (DidomiNotReadyException exception) {
                    exception.printStackTrace();
                }
                // The null check comes first, so the Boolean is never unboxed while null.
                if (consentStatus == null || consentStatus == true) {
                    consentedVendors.add(v);
                }
            }
        } catch (Exception e) {

        }


        //inflate the header and the dialog content
        View dialogExpanded = View.inflate(getContext(), R.layout.consent_purposes_sheet, null);

        saveButton = dialogExpanded.findViewById(R.id.saveButton);
        saveButton.setLandaliaClickListener(saveClickListener);
        saveButton.setText(ConsentManager.getText("preferences.content.save"));

        header = dialogExpanded.findViewById(R.id.header);
        header.setLeftIcon(R.drawable.consent_purposes_header_icon);
        header.setBackArrowClickListener(headerCloseListener);
        header.setTitle(ConsentManager.getText("preferences.content.purposes.title"));


        performanceRecycler = dialogExpanded.findViewById(R.id.performanceList);
        essentialRecycler = dialogExpanded.findViewById(R.id.essentialList);

        // Each list has its own try block, so a failure in one list leaves the other list filled.
        try {
            performanceAdapter = new ChoiceAdapter(viewModel);
            performanceAdapter.setItems(viewModel.getPerformancePurposes(PurposeStore.getPerformancePurposes()));
            performanceRecycler.setScrollContainer(false);
            performanceRecycler.setAdapter(performanceAdapter);
            performanceRecycler.setNestedScrollingEnabled(false);
            performanceRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            performanceAdapter.setItemListener(performanceItemListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            essentialAdapter = new SwitchListAdapter(new ArrayList<>(viewModel.getSortedVendors(PurposeStore.getEssentialPurposes())));

            essentialRecycler.setScrollContainer(false);
            essentialRecycler.setAdapter(essentialAdapter);
            essentialRecycler.setNestedScrollingEnabled(false);
            essentialRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((TextView) dialogExpanded.findViewById(R.id.performanceTitle)).setText(ConsentManager.getText("preferences.content.purposes.performance"));
        ((TextView) dialogExpanded.findViewById(R.id.performanceDescription)).setText(ConsentManager.getText("preferences.content.purposes.performanceDesc"));
        ExpandableTextView tv = dialogExpanded.findViewById(R.id.headerText);

        tv.setText(Html.fromHtml(ConsentManager.getText("preferences.content.purposes.headerExpanded")));
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        scrollView = dialogExpanded.findViewById(R.id.scrollContainer);
        ((TextView) dialogExpanded.findViewById(R.id.vendorsLabel)).setText(ConsentManager.getText("preferences.content.purposes.vendors"));
        dialogExpanded.findViewById(R.id.vendorsLink).setOnClickListener(vendorsClickListener);

        LandaliaButtonView acceptButton = dialogExpanded.findViewById(R.id.agreeButton);
        acceptButton.setLandaliaClickListener(acceptListener);
        acceptButton.setText(viewModel.getAgreeLabel());
        // The background is refreshed before it is read, so the agree button matches the current
        // state.
        viewModel.refreshButtonBackground();
        acceptButton.setBackground(viewModel.getButtonBackground());

        LandaliaButtonView refuseButton = dialogExpanded.findViewById(R.id.disagreeButton);
        refuseButton.setLandaliaClickListener(refuseListener);
        refuseButton.setText(viewModel.getDisagreeLabel());
        refuseButton.setBackground(viewModel.getToggleBackground());
        dialog.setContentView(dialogExpanded);

        BottomSheetBehavior behavior = BottomSheetBehavior.from(dialog.findViewById(R.id.bottomSheet));
        // The sheet opens fully expanded.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setHideable(false);
        behavior.setPeekHeight(5000);
    }

    @Override
    public void onStart() {
        super.onStart();
        // scrollView is assigned only in setupDialog(Dialog, int), so that must have run first. The content
        // returns to the top each time.
        scrollView.scrollTo(0, 0);
    }

    /**
     * called to init the view model
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Didomi sdk;
        try {
            sdk = ConsentManager.getInstance().getSdk();
            // The third factory argument is the sdk's configuration, whose vendors the agree and
            // refuse buttons split. On DidomiNotReadyException the failure is logged, dismiss() is called and
            // viewModel stays null.
            viewModel = new ViewModelProvider(PurposesBottomSheet.this,
                new ViewModelFactory(sdk.getConfigLoader(),
                    sdk.getEventBus(), sdk.getConfiguration(), sdk.getTextResolver(), sdk.getConsentData(),
                    sdk.getUserAgentProvider())).
                get(ConsentViewModel.class);

        } catch (DidomiNotReadyException sdkNotReadyException) {
            Log.i("Didomi", "Trying to create fragment when SDK is not ready; abort.");
            dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        try {
            // hideNotice() is called on every cancel. Errors from an unready sdk are only printed.
            ConsentManager.getInstance().getSdk().hideNotice();
        } catch (DidomiNotReadyException exception) {
            exception.printStackTrace();
        }
    }
}
