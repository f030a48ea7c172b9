// Stand-in for the Didomi consent SDK (io.didomi.sdk:android 1.x), not served: what the SDK knows of the device.
package io.didomi.sdk;

import java.util.Locale;

public class DeviceInfo {
    public String getCountry() {
        return Locale.getDefault().getCountry();
    }
}
