/*
 * Holds one entry of an accuracy check history: a date, an icon value and a status text, and lets
 * it be passed through a Parcel. writeToParcel writes the date as a Serializable, then the icon as
 * an int, then the status as a string. CREATOR reads them back in that same order, so both sides
 * must change together.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class AccuracyCheckHistoryNode(
    val date: Date,
    val icon: Int,
    val status: String
) : Parcelable {
    @SuppressLint("ParcelCreator")
    companion object CREATOR : Parcelable.Creator<AccuracyCheckHistoryNode> {

        /**
         * Reads the fields in the order writeToParcel wrote them. A null status string fails the
         * !! check.
         */
        override fun createFromParcel(parcel: Parcel): AccuracyCheckHistoryNode {
            return AccuracyCheckHistoryNode(
                parcel.readSerializable() as Date,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AccuracyCheckHistoryNode?> {
            return arrayOfNulls(size)
        }
    }

    // Expects another node; compares date, icon and status
    override fun equals(other: Any?): Boolean {
        other as AccuracyCheckHistoryNode
        return other.date == date && other.icon == icon && other.status == status
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        parcel.writeInt(icon)
        parcel.writeString(status)
    }
}
