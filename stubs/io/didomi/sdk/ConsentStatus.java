// Stand-in for the Didomi consent SDK (io.didomi.sdk:android 1.x), not served: the purposes the user enabled and disabled, by id.
package io.didomi.sdk;

import java.util.HashMap;
import java.util.Map;

public class ConsentStatus {
    private final Map<String, Purpose> enabledPurposes = new HashMap<>();
    private final Map<String, Purpose> disabledPurposes = new HashMap<>();

    public Map<String, Purpose> getEnabledPurposes() {
        return enabledPurposes;
    }

    public Map<String, Purpose> getDisabledPurposes() {
        return disabledPurposes;
    }
}
