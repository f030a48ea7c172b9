// Stand-in for the Didomi consent SDK (io.didomi.sdk:android 1.x), not served: the user's consent, kept in the app's shared preferences.
package io.didomi.sdk;

import android.content.SharedPreferences;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ConsentData {
    private static final String ENABLED_PURPOSES = "didomi_enabled_purposes";
    private static final String DISABLED_PURPOSES = "didomi_disabled_purposes";
    private static final String ENABLED_VENDORS = "didomi_enabled_vendors";
    private static final String DISABLED_VENDORS = "didomi_disabled_vendors";

    private final SharedPreferences preferences;
    private final Configuration configuration;
    private final ConsentToken token = new ConsentToken();
    private final ConsentStatus status = new ConsentStatus();

    public ConsentData(SharedPreferences preferences, Configuration configuration) {
        this.preferences = preferences;
        this.configuration = configuration;
        token.getEnabledPurposeIds().addAll(preferences.getStringSet(ENABLED_PURPOSES, new HashSet<String>()));
        token.getDisabledPurposeIds().addAll(preferences.getStringSet(DISABLED_PURPOSES, new HashSet<String>()));
        token.getEnabledVendorIds().addAll(preferences.getStringSet(ENABLED_VENDORS, new HashSet<String>()));
        token.getDisabledVendorIds().addAll(preferences.getStringSet(DISABLED_VENDORS, new HashSet<String>()));
        refreshStatus();
    }

    public ConsentToken getConsentToken() {
        return token;
    }

    public ConsentStatus getConsentStatus() {
        return status;
    }

    /** Replaces the stored choice and saves it. */
    public void update(Collection<String> enabledPurposes, Collection<String> disabledPurposes,
                       Collection<String> enabledVendors, Collection<String> disabledVendors) {
        replace(token.getEnabledPurposeIds(), enabledPurposes);
        replace(token.getDisabledPurposeIds(), disabledPurposes);
        replace(token.getEnabledVendorIds(), enabledVendors);
        replace(token.getDisabledVendorIds(), disabledVendors);
        token.setUpdated(new Date());
        preferences.edit()
                .putStringSet(ENABLED_PURPOSES, new HashSet<>(token.getEnabledPurposeIds()))
                .putStringSet(DISABLED_PURPOSES, new HashSet<>(token.getDisabledPurposeIds()))
                .putStringSet(ENABLED_VENDORS, new HashSet<>(token.getEnabledVendorIds()))
                .putStringSet(DISABLED_VENDORS, new HashSet<>(token.getDisabledVendorIds()))
                .apply();
        refreshStatus();
    }

    private static void replace(Set<String> target, Collection<String> values) {
        target.clear();
        if (values != null) {
            target.addAll(values);
        }
    }

    private void refreshStatus() {
        status.getEnabledPurposes().clear();
        status.getDisabledPurposes().clear();
        for (Purpose purpose : configuration.getPurposes()) {
            if (token.getEnabledPurposeIds().contains(purpose.getId())) {
                status.getEnabledPurposes().put(purpose.getId(), purpose);
            } else if (token.getDisabledPurposeIds().contains(purpose.getId())) {
                status.getDisabledPurposes().put(purpose.getId(), purpose);
            }
        }
    }

    /** @return TRUE or FALSE as the user chose for the purpose, null when not asked yet */
    public Boolean getPurposeStatus(String purposeId) {
        if (token.getEnabledPurposeIds().contains(purposeId)) {
            return Boolean.TRUE;
        }
        return token.getDisabledPurposeIds().contains(purposeId) ? Boolean.FALSE : null;
    }

    /** @return TRUE or FALSE as the user chose for the vendor, null when not asked yet */
    public Boolean getVendorStatus(String vendorId) {
        if (token.getEnabledVendorIds().contains(vendorId)) {
            return Boolean.TRUE;
        }
        return token.getDisabledVendorIds().contains(vendorId) ? Boolean.FALSE : null;
    }

    /** Some purpose of the configuration has no choice yet. */
    public boolean isConsentPartial() {
        for (Purpose purpose : configuration.getPurposes()) {
            if (getPurposeStatus(purpose.getId()) == null) {
                return true;
            }
        }
        return false;
    }

    /** The user has made a choice before. */
    public boolean hasConsentStatus() {
        return !token.getEnabledPurposeIds().isEmpty() || !token.getDisabledPurposeIds().isEmpty()
                || !token.getEnabledVendorIds().isEmpty() || !token.getDisabledVendorIds().isEmpty();
    }
}
