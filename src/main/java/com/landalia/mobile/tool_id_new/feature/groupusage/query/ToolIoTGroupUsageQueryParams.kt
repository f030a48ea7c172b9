/*
 * Holds the inputs of a group usage query for one tool; equality ignores the date range, so two
 * queries with the same material number, serial number and property set compare equal even with
 * different dates.
 */
package com.landalia.mobile.tool_id_new.feature.groupusage.query

import com.landalia.mobile.tool_id_new.feature.sensor.model.PropertySet

data class ToolIoTGroupUsageQueryParams(

    val materialNumber: String,
    val serialNumber: String,
    val propertySet: PropertySet,
    val startDate: String,
    val endDate: String
) {

    // Start and end dates are not part of the comparison
    override fun equals(other: Any?): Boolean {
        other as ToolIoTGroupUsageQueryParams
        return other.materialNumber == materialNumber &&
            other.serialNumber == serialNumber &&
            other.propertySet == propertySet
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
