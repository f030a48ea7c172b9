/*
 * Holds one troubleshooting entry: a status, fault id, language, range id, description, image URL,
 * placeholder icon id, error codes and causes, all fixed at construction. The two shorter
 * constructors delegate to the full one, filling in either a fixed status or nulls for the fields
 * they omit. toString prints both arrays by content.
 */
package com.landalia.mobile.tool_id_new.common.troubleshooting.model;

import java.util.Arrays;

public final class TroubleshootingInfoDTO {
    private final int status;
    private final String faultId;
    private final String language;
    private final String pdpRangeId;
    private final String description;
    private final String imageUrl;
    private final int placeHolderIcon;
    /**
     * The arrays are stored and returned without copying, so the caller and this object share
     * them.
     */
    private final int[] errorCodes;
    private final CausesDTO[] causes;

    public TroubleshootingInfoDTO(final int status,
                                  final String faultId,
                                  final String language,
                                  final String pdpRangeId,
                                  final String description,
                                  final String imageUrl,
                                  final int placeHolderIcon,
                                  final int[] errorCodes,
                                  final CausesDTO[] causes) {
        this.status = status;
        this.faultId = faultId;
        this.language = language;
        this.pdpRangeId = pdpRangeId;
        this.description = description;
        this.imageUrl = imageUrl;
        this.placeHolderIcon = placeHolderIcon;
        this.errorCodes = errorCodes;
        this.causes = causes;
    }

    public TroubleshootingInfoDTO(final String faultId,
                                  final String language,
                                  final String pdpRangeId,
                                  final String description,
                                  final String imageUrl,
                                  final int placeHolderIcon,
                                  final int[] errorCodes,
                                  final CausesDTO[] causes) {
        // Status is set to 3 for every entry built without an explicit status.
        this(3, faultId, language, pdpRangeId,
                description, imageUrl, placeHolderIcon, errorCodes, causes);
    }

    public TroubleshootingInfoDTO(final int status,
                                  final String language,
                                  final String description,
                                  final int placeHolderIcon,
                                  final CausesDTO[] causes) {
        // Entries built this way have a null fault id, range id, image URL and error codes, so
        // code reading those getters must expect null.
        this(status, null, language, null,
                description, null, placeHolderIcon, null, causes);
    }

    public final int getStatus() {
        return status;
    }

    public final String getFaultId() {
        return faultId;
    }

    public final String getLanguage() {
        return language;
    }

    public final String getPdpRangeId() {
        return pdpRangeId;
    }

    public final String getDescription() {
        return description;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final int getPlaceHolderIcon() {
        return placeHolderIcon;
    }

    public final int[] getErrorCodes() {
        return errorCodes;
    }

    public final CausesDTO[] getCauses() {
        return causes;
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses Object identity, so two entries built from the same values are not equal
        // and need not share a hash code.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        // Arrays.toString prints a null array as "null", so entries from the short constructor
        // still print without failing.
        return "TroubleshootingInfoDTO(status=" + status + ", faultId=" + faultId + ", language=" + language
                + ", pdpRangeId=" + pdpRangeId + ", description=" + description + ", imageUrl=" + imageUrl
                + ", placeHolderIcon=" + placeHolderIcon + ", errorCodes=" + Arrays.toString(errorCodes)
                + ", causes=" + Arrays.toString(causes) + ")";
    }
}
