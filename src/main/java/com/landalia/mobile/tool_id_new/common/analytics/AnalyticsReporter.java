/*
 * Sends screen views and events to a tracker wrapper. Before each hit, it stamps the hit's
 * custom-dimension array with six values taken from the login contract. Each public send method
 * passes the caller's array through addCustomDimensions, which writes into that same array, and
 * then forwards the enriched array to TrackerWrapper. The profile-based values fall back to "(not
 * set)" when the contract has no user profile.
 */
package com.landalia.mobile.tool_id_new.common.analytics;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.landalia.mobile.tool_id_new.common.constants.CountryCodeMap;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;

public class AnalyticsReporter {

    private LoginContract loginContract;

    private TrackerWrapper tracker;

    public AnalyticsReporter(Context context, LoginContract loginContract) {
        // The wrapper is built from the GoogleAnalytics instance for this context and keeps its
        // tracker in a static field, so every reporter shares one tracker.
        tracker = new TrackerWrapper(GoogleAnalytics.getInstance(context));
        this.loginContract = loginContract;
    }

    public void sendScreen(String screenName, SparseArray<String> customDimensions) {
        tracker.sendScreen(screenName, addCustomDimensions(customDimensions));
    }

    public void sendEvent(String category, String action, String label, SparseArray<String> customDimensions) {
        tracker.sendEvent(category, action, label, addCustomDimensions(customDimensions));
    }

    public void sendEventWithValue(String category, String action, String label, long value, SparseArray<String> customDimensions) {
        tracker.sendEventWithValue(category, action, label, value, addCustomDimensions(customDimensions));
    }

    /**
     * Writes into the passed array and returns that same array. A null argument therefore fails
     * here with NullPointerException, and the caller's existing entries at keys 4, 6, 8, 9, 10 and
     * 11 are overwritten.
     */
    private SparseArray<String> addCustomDimensions(SparseArray<String> customDimensions) {
        customDimensions.put(4, getToolName());
        customDimensions.put(6, getAppVersion());
        customDimensions.put(10, getDeviceType());
        customDimensions.put(11, CountryCodeMap.lookupCountryCode(loginContract.getCountry()));
        customDimensions.put(8, getToolModel());
        customDimensions.put(9, getToolRegion());
        return customDimensions;
    }

    private String getAppVersion() {
        // The profile is read twice, and a null profile yields "(not set)". getToolName,
        // getToolModel and getToolRegion follow the same pattern.
        return loginContract.getUserProfile() != null ? loginContract.getUserProfile().getCloudId() : "(not set)";
    }

    private String getDeviceType() {
        // The boolean is rendered as "true" or "false".
        return String.valueOf(loginContract.isProfileIncomplete());
    }

    private String getToolName() {
        return loginContract.getUserProfile() != null ? loginContract.getUserProfile().getCustomerId() : "(not set)";
    }

    private String getToolModel() {
        return loginContract.getUserProfile() != null ? loginContract.getUserProfile().getJobFunction() : "(not set)";
    }

    private String getToolRegion() {
        return loginContract.getUserProfile() != null ? loginContract.getUserProfile().getRegion() : "(not set)";
    }
}
