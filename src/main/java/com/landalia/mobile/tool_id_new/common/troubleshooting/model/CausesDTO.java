/*
 * Holds one troubleshooting cause: a description, its validity text and an array of actions. The
 * one-argument constructor leaves both texts null.
 */
package com.landalia.mobile.tool_id_new.common.troubleshooting.model;

import java.util.Arrays;

public final class CausesDTO {

    private final String description;
    private String descriptionValidity;
    private final String[] actions;

    public CausesDTO(final String description,
                     final String descriptionValidity,
                     final String[] actions) {
        this.description = description;
        this.descriptionValidity = descriptionValidity;
        // The actions array is stored as passed and returned as is by getActions and component3,
        // so changes made by a caller show through.
        this.actions = actions;
    }

    public CausesDTO(final String[] actions) {
        this(null, null, actions);
    }

    public final String getDescription() {
        return description;
    }

    public final String getDescriptionValidity() {
        return descriptionValidity;
    }

    public final String[] getActions() {
        return actions;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash code use Object identity, so two causes with the same fields are not
        // equal.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public final String component1() {
        return description;
    }

    public final String[] component3() {
        return actions;
    }

    @Override
    public String toString() {
        return "CausesDTO(description=" + description + ", descriptionValidity=" + descriptionValidity
                + ", actions=" + Arrays.toString(actions) + ")";
    }
}
