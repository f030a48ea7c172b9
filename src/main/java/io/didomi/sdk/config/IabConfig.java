/*
 * Parsed vendor and purpose list. prepare must run once after Gson parsing: it tags the vendors,
 * turns their purpose names into IDs through a VendorList, records the highest numeric vendor ID
 * and parses the update timestamp.
 */
package io.didomi.sdk.config;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import io.didomi.sdk.Purpose;
import io.didomi.sdk.Vendor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class IabConfig {

    @SerializedName("vendorListVersion")
    private int vendorListVersion;

    @SerializedName("lastUpdated")
    private String lastUpdated;

    private Date lastUpdatedDate;

    @SerializedName("purposes")
    private Set<Purpose> purposes;

    @SerializedName("vendors")
    private Set<Vendor> vendors;

    private int maxVendorId = 0;

    /**
     * Run only once: a second call would hand already translated IDs to translateNames, which
     * looks them up as names. Every vendor ID must parse as an int, e.g. IDs "3", "17" and "9"
     * give maxVendorId 17; a non-numeric ID throws NumberFormatException.
     */
    public void prepare(VendorList vendorList) {
        // Prepare the vendors
        if (vendors != null) {
            maxVendorId = 0;
            for (Vendor v : vendors) {
                v.setNamespace("iab");
                v.setPurposeIds(vendorList.translateNames(v.getPurposeIds()));
                v.setLegIntPurposeIds(vendorList.translateNames(v.getLegIntPurposeIds()));

                int vendorId = Integer.parseInt(v.getId());
                if (vendorId > maxVendorId) {
                    maxVendorId = vendorId;
                }
            }
        }

        if (lastUpdated != null && lastUpdated.length() > 0) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

            try {
                lastUpdatedDate = dateFormat.parse(lastUpdated);
            } catch (ParseException e) {
                // A timestamp that fails to parse is only logged and leaves lastUpdatedDate null.
                Log.e("Didomi", "Error parsing date: " + lastUpdated, e);
            }
        }
    }

    public int getVendorListVersion() {
        return vendorListVersion;
    }

    public Set<Vendor> getVendors() {
        if (vendors == null) {
            vendors = new HashSet<>();
        }
        return vendors;
    }

    public int getMaxVendorId() {
        return maxVendorId;
    }
}
