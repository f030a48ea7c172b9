/*
 * Holds one capability: its position, name, ordered HRIDs and attributes. Only the name and the
 * attributes have getters.
 */
package com.landalia.mobile.tool_id_new.feature.sensor.model;

public final class Capability {

    private final int position;

    private final String alternateId;

    private final String[] hrids;

    private final CapabilityAttributes attributes;

    public Capability(int position, String capabilityAlternateId, String[] hridList, CapabilityAttributes capabilityAttributes) {
        this.position = position;
        this.alternateId = capabilityAlternateId;
        // The array is stored as passed in, not copied, so later changes by the caller show
        // through here.
        this.hrids = hridList;
        this.attributes = capabilityAttributes;
    }

    public final String getAlternateId() {
        return alternateId;
    }

    public final CapabilityAttributes getAttributes() {
        return attributes;
    }
}
