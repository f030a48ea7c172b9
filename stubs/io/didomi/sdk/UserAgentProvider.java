// Stand-in for the Didomi consent SDK (io.didomi.sdk:android 1.x), not served: the SDK's identity towards its servers; nothing reaches the network here.
package io.didomi.sdk;

import android.content.Context;

public class UserAgentProvider {
    private static final String SDK_VERSION = "1.0.0";
    private final String domain;

    public UserAgentProvider(String domain) {
        this.domain = domain;
    }

    /** No remote configuration: the local one is always used. */
    public String getConfigUrl(String configKey) {
        return null;
    }

    /** No server: events are not sent anywhere. */
    public String getApiBaseUrl() {
        return null;
    }

    public String getUserAgent() {
        return "Didomi/" + SDK_VERSION + " (Android)";
    }

    public String getSdkVersion() {
        return SDK_VERSION;
    }

    public String getDomain() {
        return domain;
    }

    public String getAdvertisingId() {
        return null;
    }

    /** Drawable resource of the given name in the app, 0 when there is none. */
    public int getResourceId(Context context, String name) {
        if (name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
