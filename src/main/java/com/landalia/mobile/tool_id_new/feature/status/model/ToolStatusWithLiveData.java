/*
 * Result of a live status query: a numeric status, troubleshooting info, a map from measurement id
 * to value with unit, and a service-required flag. The info and the map must be non-null at
 * construction. Equality and hashing cover all four fields, so two results with the same content
 * compare equal.
 */
package com.landalia.mobile.tool_id_new.feature.status.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ToolStatusWithLiveData {

    private final int status;
    private final TroubleshootInfo troubleshootInfo;
    /**
     * Stored exactly as passed and returned as is by the getter; RemoteToolStatusProvider passes
     * its hridsValues field here.
     */
    private Map<String, LiveDataModel> hridsValueMap;
    private final boolean serviceRequired;

    public ToolStatusWithLiveData(int status, TroubleshootInfo troubleshootInfo, Map<String, LiveDataModel> hridsValueMap, boolean serviceRequired) {
        Intrinsics.checkNotNullParameter(troubleshootInfo, "troubleshootInfo");
        Intrinsics.checkNotNullParameter(hridsValueMap, "hridsValueMap");
        this.status = status;
        this.troubleshootInfo = troubleshootInfo;
        this.hridsValueMap = hridsValueMap;
        this.serviceRequired = serviceRequired;
    }

    public final int getStatus() {
        return this.status;
    }

    public final TroubleshootInfo getTroubleshootInfo() {
        return this.troubleshootInfo;
    }

    public final Map<String, LiveDataModel> getHridsValueMap() {
        return this.hridsValueMap;
    }

    public final boolean isServiceRequired() {
        return this.serviceRequired;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ToolStatusWithLiveData)) {
            return false;
        } else {
            ToolStatusWithLiveData that = (ToolStatusWithLiveData) other;
            if (this.status != that.status) {
                return false;
            } else {
                // Intrinsics.areEqual delegates to TroubleshootInfo's own equals, so this
                // comparison is only as deep as that class defines.
                if (!Intrinsics.areEqual(this.troubleshootInfo, that.troubleshootInfo)) {
                    return false;
                } else {
                    if (!Intrinsics.areEqual(this.hridsValueMap, that.hridsValueMap)) {
                        return false;
                    } else {
                        return this.serviceRequired == that.serviceRequired;
                    }
                }
            }
        }
    }

    public int hashCode() {
        // Builds ((status*31 + infoHash)*31 + mapHash)*31 + flag, e.g. status 2, info hash 10, map
        // hash 0 and flag true give ((62+10)*31+0)*31+1 = 69193.
        int statusPart = this.status * 31;
        int troubleshootInfoHash = this.troubleshootInfo.hashCode();
        int result = (statusPart + troubleshootInfoHash) * 31 + this.hridsValueMap.hashCode();
        // The boolean hashes as 1 for true and 0 for false.
        byte serviceRequiredHash = (byte) (this.serviceRequired ? 1 : 0);
        if (serviceRequiredHash != 0) {
            serviceRequiredHash = 1;
        }

        return result * 31 + serviceRequiredHash;
    }

    public String toString() {
        return "ToolStatusWithLiveData(status=" + this.status + ", troubleshootInfo=" + this.troubleshootInfo + ", hridsValueMap=" + this.hridsValueMap + ", isServiceRequired=" + this.serviceRequired + ')';
    }
}
