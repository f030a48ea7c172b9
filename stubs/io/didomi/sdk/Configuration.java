// Stand-in for the Didomi consent SDK (io.didomi.sdk:android 1.x), not served: the purposes and vendors the consent configuration asks about.
package io.didomi.sdk;

import java.util.HashSet;
import java.util.Set;

public class Configuration {
    private final Set<Purpose> purposes = new HashSet<>();
    private final Set<Vendor> vendors = new HashSet<>();

    public Set<Purpose> getPurposes() {
        return purposes;
    }

    public Set<Vendor> getVendors() {
        return vendors;
    }
}
