package com.raltavik.landalia.model;

import io.didomi.sdk.Purpose;

import java.util.Set;

/**
 * An n copied field by field, plus an enabled flag that starts as false.
 */
public class ToggleablePurpose extends Purpose {

    private Boolean enabled = false;

    public ToggleablePurpose(Purpose purpose) {
        super(purpose.b(), purpose.c(), purpose.d(), purpose.e(), purpose.f());
    }

    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Exact, case-sensitive match on b(). Returns null when nothing matches. name must not be
     * null.
     */
    public static ToggleablePurpose findByName(Set<ToggleablePurpose> set, String name) {
        for (ToggleablePurpose p : set) {
            if (name.equals(p.b())) {
                return p;
            }
        }
        return null;
    }
}
