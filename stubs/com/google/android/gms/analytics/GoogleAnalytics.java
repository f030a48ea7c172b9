// Stand-in for Google Analytics (play-services-analytics is not served): trackers that record hits locally.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * The configuration resource names the tracker; nothing is sent anywhere.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
