/*
 * Wraps the list of accuracy check history nodes. Two instances are equal when their lists hold
 * equal nodes in the same order.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory

data class AccuracyCheckHistoryViewModel(
    val accuracyCheckHistoryItemList: List<AccuracyCheckHistoryNode>
) {
    // Expects another view model; compares the item lists
    override fun equals(other: Any?): Boolean {
        other as AccuracyCheckHistoryViewModel
        return other.accuracyCheckHistoryItemList == accuracyCheckHistoryItemList
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
