/*
 * Holds the parameters for a grouped resource query against a tool. Log index defaults to 0,
 * signing to false and entry index size to 8. equals compares all six fields, and toString lists
 * them.
 */
package com.landalia.mobile.tool_id_new.feature.ble.command

import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus

class HiDaMoGroupResourceQueryParams(
    val bleDevice: AbstractToolStatus,
    val groupHRID: String,
    val logIndex: Int = 0,
    val isSigned: Boolean = false,
    val capabilityAlternateId: String,
    val entryIndexSize: Int = 8,
) {
    override fun equals(other: Any?): Boolean {
        return (other as HiDaMoGroupResourceQueryParams).let {
            it.bleDevice == bleDevice &&
                    it.groupHRID == groupHRID &&
                    it.logIndex == logIndex &&
                    it.isSigned == isSigned &&
                    it.capabilityAlternateId == capabilityAlternateId &&
                    it.entryIndexSize == entryIndexSize
        }
    }

    /**
     * Identity hash code, while equals compares the fields
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun toString(): String {
        // Written by hand and lists every field in declaration order.
        return "HiDaMoGroupResourceQueryParams(bleDevice=$bleDevice, groupHRID=$groupHRID, logIndex=$logIndex, " +
                "isSigned=$isSigned, capabilityAlternateId=$capabilityAlternateId, entryIndexSize=$entryIndexSize)"
    }
}
