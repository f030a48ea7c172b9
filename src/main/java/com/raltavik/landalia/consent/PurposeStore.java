/*
 * Caches the consent sdk's required vendors and purposes in static fields and keeps an on/off flag
 * for each purpose. load() fetches vendors and then purposes; the other methods read or change
 * those cached sets, so load() or getPurposes() has to run first. Purposes are split by id into a
 * performance group and an essential group, and each flag starts from the sdk's stored consent.
 */
package com.raltavik.landalia.consent;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.raltavik.landalia.model.ToggleablePurpose;
import com.raltavik.landalia.core.ConsentManager;

import io.didomi.sdk.Purpose;
import io.didomi.sdk.TextResolver;
import io.didomi.sdk.Vendor;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.purpose.VendorNameComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class PurposeStore {

    private static ArrayList<Vendor> purposeList;
    private static Set<Vendor> vendorSet;
    private static Set<ToggleablePurpose> purposeSet;
    private static Set<ToggleablePurpose> essentialSet;
    private static Set<ToggleablePurpose> performanceSet;


    public static void load() {
        loadAll();
    }

    public static ArrayList<Vendor> getVendorList() {
        // The copy is made from vendorSet only on the first call, so vendorSet must already be set
        // by getVendors() or load(); later calls return this same list object, and a caller that
        // sorts it changes it for every other caller.
        if (purposeList == null) {
            purposeList = new ArrayList<>(vendorSet);
        }

        return purposeList;
    }

    public static Set<Vendor> getVendors() {
        // Kept in the static field, so later calls skip the sdk.
        if (vendorSet == null) {
            vendorSet = ConsentManager.getInstance().getSdk().getRequiredVendors();
        }

        return vendorSet;
    }

    public static Set<ToggleablePurpose> getPurposes() {
        if (purposeSet == null) {
            purposeSet = new HashSet<>();
            performanceSet = new HashSet<>();
            essentialSet = new HashSet<>();
            Set<Purpose> btp = ConsentManager.getInstance().getSdk().getRequiredPurposes();
            // Each purpose goes into exactly one group: ids containing custom_performance go to
            // performanceSet and default to off when the sdk has no stored answer (null); all
            // others go to essentialSet and default to on.
            for (Purpose p : btp) {
                ToggleablePurpose purpose = new ToggleablePurpose(p);

                Boolean performanceValue = ConsentManager.getInstance().getSdk().getUserConsentStatusForPurpose(purpose.getId());
                if (purpose.getId().contains("custom_performance")) {
                    performanceSet.add(purpose);
                    if (performanceValue != null) {
                        purpose.setEnabled(performanceValue);
                    } else {
                        purpose.setEnabled(false);
                    }
                } else {
                    essentialSet.add(purpose);
                    if (performanceValue != null) {
                        purpose.setEnabled(performanceValue);
                    } else {
                        purpose.setEnabled(true);
                    }
                }

                // Overrides the default for this one id: with no stored answer, the branch above
                // set it off and this sets it on; with a stored answer both places apply the same
                // value.
                if (purpose.getId().equals("custom_performance_individualised")) {
                    if (performanceValue != null) {
                        purpose.setEnabled(performanceValue);
                    } else {
                        purpose.setEnabled(true);
                    }
                }
                purposeSet.add(purpose);
            }

        }
        return purposeSet;
    }

    /**
     * Both group getters return the live cached sets, which are null until getPurposes() has run.
     */
    public static Set<ToggleablePurpose> getPerformancePurposes() {
        return performanceSet;
    }

    public static Set<ToggleablePurpose> getEssentialPurposes() {
        return essentialSet;
    }

    public static void selectPerformancePurpose(ToggleablePurpose purpose) {

        // Read before the loop because purpose may itself be in performanceSet, where the loop
        // switches it off before comparing ids; e.g. an enabled member ends up on, while a
        // disabled one leaves every performance purpose off.
        boolean enable = purpose.isEnabled();
        for (ToggleablePurpose p : performanceSet) {
            p.setEnabled(false);
            if (p.getId().toLowerCase().equals(purpose.getId().toLowerCase())) {
                if (enable) {
                    p.setEnabled(true);
                }
            }
        }
    }

    private static void loadAll() {
        getVendors();
        getPurposes();
    }

    public static Set<String> getEnabledPurposeNames() {
        // Collects ids from both groups into one set, so an id in both is listed once;
        // performanceSet and essentialSet must be filled first.
        Set<String> purposes = new HashSet<>();
        for (ToggleablePurpose purpose : performanceSet) {
            if (purpose.isEnabled()) {
                purposes.add(purpose.getId());
            }
        }

        for (ToggleablePurpose purpose : essentialSet) {
            if (purpose.isEnabled()) {
                purposes.add(purpose.getId());
            }
        }

        return purposes;
    }


    public static Set<String> getDisabledPurposeNames() {
        Set<String> purposes = new HashSet<>();
        for (ToggleablePurpose purpose : performanceSet) {
            if (!purpose.isEnabled()) {
                purposes.add(purpose.getId());
            }
        }

        for (ToggleablePurpose purpose : essentialSet) {
            if (!purpose.isEnabled()) {
                purposes.add(purpose.getId());
            }
        }

        return purposes;
    }

    /**
     * Linear search by exact id over the cached purposes. Returns null when nothing matches or
     * when the sdk throws DidomiNotReadyException.
     */
    private static Purpose findPurpose(String id) {
        try {
            // getPurposes() builds the cache if it is still empty, so this call may go to the sdk.
            for (Purpose p : getPurposes()) {
                if (p.getId().equals(id)) {
                    return p;
                }
            }
        } catch (DidomiNotReadyException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * build the purpose text for the vendor
     *
     * @param item the vendor whose purposes are listed
     * @param textProvider translates the purpose names
     * @return the bulleted purpose names
     */
    public static SpannableStringBuilder buildPurposesText(Vendor item, TextResolver textProvider) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A vendor with no purpose ids gets an empty builder back.
        if (item.getPurposeIds().size() > 0) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ArrayList<Purpose> sorter = new ArrayList<Purpose>();
            // Ids that match no cached purpose are skipped, so the list can be shorter than
            // item.getPurposeIds().
            for (String id : item.getPurposeIds()) {
                Purpose p = findPurpose(id);
                if (p != null) {
                    sorter.add(p);
                }
            }

            // Sorting uses VendorNameComparator with textProvider; each line is then the
            // translated name, e.g. two purposes give "- <name1>\n- <name2>\n" with a trailing
            // newline.
            Collections.sort(sorter, new VendorNameComparator(textProvider));

            for (Purpose p : sorter) {
                builder.append("- ");
                builder.append(textProvider.translate(p.getName()));
                builder.append("\n");
            }
        }
        return builder;
    }
}
