/*
 * Turns screen names, event fields and a sparse array of custom dimensions into Google Analytics
 * hits and sends them through one tracker held in a static field. The first construction creates
 * that tracker from the global_tracker XML config, and later constructions reuse it, so every
 * wrapper instance sends through the same tracker. sendEvent delegates to sendEventWithValue with
 * a value of 0.
 */
package com.landalia.mobile.tool_id_new.common.analytics;

import android.util.SparseArray;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

public class TrackerWrapper {

    private static Tracker tracker;

    public TrackerWrapper(GoogleAnalytics analytics) {
        tracker = getOrCreateTracker(analytics);
    }

    private synchronized Tracker getOrCreateTracker(GoogleAnalytics analytics) {
        if (tracker == null) {
            tracker = analytics.newTracker(R.xml.global_tracker);
        }
        return tracker;
    }

    public void sendScreen(String screenName, SparseArray<String> customDimensions) {
        // The screen name is set on the tracker itself, so it stays on the shared tracker for
        // later hits until it is changed.
        tracker.setScreenName(screenName);
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        if (customDimensions != null) {
            // Walks the array by index and copies each key and its value onto the hit. A null
            // array sends the hit with no dimensions.
            for (int i = 0; i < customDimensions.size(); ++i) {
                int key = customDimensions.keyAt(i);
                builder.setCustomDimension(key, customDimensions.get(key));
            }
        }
        tracker.send(builder.build());
    }

    public void sendEvent(String category, String action, String label, SparseArray<String> customDimensions) {
        sendEventWithValue(category, action, label, 0, customDimensions);
    }

    public void sendEventWithValue(String category, String action, String label, long value, SparseArray<String> customDimensions) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory(category);
        // The value is attached only when it is positive, so 0 (the sendEvent default) and
        // negative values leave it unset.
        if (value > 0)
            builder.setValue(value);
        builder.setAction(action);
        // A blank label is left off the hit rather than sent empty.
        if (StringUtils.isNotBlank(label))
            builder.setLabel(label);
        if (customDimensions != null) {
            for (int i = 0; i < customDimensions.size(); ++i) {
                int key = customDimensions.keyAt(i);
                builder.setCustomDimension(key, customDimensions.get(key));
            }
        }
        tracker.send(builder.build());
    }
}
