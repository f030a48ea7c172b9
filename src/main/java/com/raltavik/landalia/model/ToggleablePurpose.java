package com.raltavik.landalia.model;

import io.didomi.sdk.Purpose;

import java.util.Set;

/**
 * A Purpose copied field by field, plus an enabled flag that starts as false.
 */
public class ToggleablePurpose extends Purpose {

    private Boolean enabled = false;

    public ToggleablePurpose(Purpose purpose) {
        super(purpose.getId(), purpose.getIabId(), purpose.getName(), purpose.getDescription(), purpose.getDescriptionLegal());
    }

    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Exact, case-sensitive match on getId(). Returns null when nothing matches. name must not be
     * null.
     */
    public static ToggleablePurpose findByName(Set<ToggleablePurpose> set, String name) {
        for (ToggleablePurpose p : set) {
            if (name.equals(p.getId())) {
                return p;
            }
        }
        return null;
    }
}
