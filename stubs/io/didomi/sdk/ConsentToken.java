// Stand-in for the Didomi consent SDK (io.didomi.sdk:android 1.x), not served: the stored consent of the user.
package io.didomi.sdk;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds a user's consent as sets of enabled and disabled purpose and vendor ids, with created and
 * updated times set at construction.
 */
public class ConsentToken {
    private String userId;
    private String userIdSource;
    private Date created = new Date();
    private Date updated = new Date();
    private final Set<String> enabledPurposeIds = new HashSet<>();
    private final Set<String> disabledPurposeIds = new HashSet<>();
    private final Set<String> enabledVendorIds = new HashSet<>();
    private final Set<String> disabledVendorIds = new HashSet<>();

    public String getUserId() {
        return userId;
    }

    public String getUserIdSource() {
        return userIdSource;
    }

    public Date getCreated() {
        return created;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public Set<String> getEnabledPurposeIds() {
        return enabledPurposeIds;
    }

    public Set<String> getDisabledPurposeIds() {
        return disabledPurposeIds;
    }

    public Set<String> getEnabledVendorIds() {
        return enabledVendorIds;
    }

    public Set<String> getDisabledVendorIds() {
        return disabledVendorIds;
    }
}
