/*
 * Holds one troubleshooting fault as Gson reads it from JSON: its id, language, range id,
 * description, image URL, error codes and causes. @SerializedName binds each field to its JSON
 * key, and @Expose includes the field when Gson is set to require that annotation. Values come
 * only through the constructor or Gson, since the class offers getters but no setters.
 */
package com.landalia.mobile.tool_id_new.common.persistence.troubleshooting.mapper.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public final class TroubleshootAPIResponse {
    @Expose
    @SerializedName("causes")
    private ResponseEntry[] causes;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("errorCodes")
    private String[] errorCodes;
    @Expose
    @SerializedName("faultId")
    private String faultId;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("pdpRangeId")
    private String pdpRangeId;

    public TroubleshootAPIResponse(String faultId, String language, String pdpRangeId, String description, String imageUrl, String[] errorCodes, ResponseEntry[] causes) {
        this.faultId = faultId;
        this.language = language;
        this.pdpRangeId = pdpRangeId;
        this.description = description;
        this.imageUrl = imageUrl;
        this.errorCodes = errorCodes;
        this.causes = causes;
    }

    /**
     * Leaves every field null; Gson can build through this no-argument constructor before filling
     * fields from JSON.
     */
    public TroubleshootAPIResponse() {
        this(null, null, null, null, null, null, null);
    }

    public final ResponseEntry[] getCauses() {
        return this.causes;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String[] getErrorCodes() {
        return this.errorCodes;
    }

    public final String getFaultId() {
        return this.faultId;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getPdpRangeId() {
        return this.pdpRangeId;
    }

    @Override
    public boolean equals(Object o) {
        // Delegates to Object, so two responses are equal only when they are the same instance,
        // whatever their fields hold.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        // Arrays.toString prints array contents, or null for a missing array, instead of the
        // array's identity hash.
        return "TroubleshootAPIResponse(faultId=" + faultId + ", language=" + language + ", pdpRangeId=" + pdpRangeId + ", description=" + description
                + ", imageUrl=" + imageUrl + ", errorCodes=" + Arrays.toString(errorCodes) + ", causes=" + Arrays.toString(causes) + ")";
    }
}
