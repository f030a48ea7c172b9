/*
 * Holds one cause as Gson reads it: a description, the text of its validity and the action
 * strings. Nothing is checked or converted here, and a key missing from the JSON leaves its field
 * null.
 */
package com.landalia.mobile.tool_id_new.common.persistence.troubleshooting.mapper.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a troubleshooting response's "causes" array; ResponseMapper turns it into a
 * CausesDTO.
 */
public final class ResponseEntry {
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("descriptionValidity")
    private String descriptionValidity;
    @Expose
    @SerializedName("actions")
    private String[] actions;

    public ResponseEntry(String description, String descriptionValidity, String[] actions) {
        this.description = description;
        this.descriptionValidity = descriptionValidity;
        this.actions = actions;
    }

    public ResponseEntry() {
        this(null, null, null);
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getDescriptionValidity() {
        return this.descriptionValidity;
    }

    /**
     * Returns the stored array itself, so a change made through it changes this entry; null when
     * the JSON had no actions.
     */
    public final String[] getActions() {
        return this.actions;
    }
}
