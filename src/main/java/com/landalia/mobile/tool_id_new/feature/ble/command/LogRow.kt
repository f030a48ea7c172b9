/*
 * Parcelable row of HRIDValue entries. fromResourceGroup builds a row by turning each member of a
 * ResourceGroup into one HRIDValue. The parcel layout is a count followed by each HRIDValue in its
 * own layout, and LogRowCreator reads it back in that order. equals and hashCode delegate to the
 * list.
 */
package com.landalia.mobile.tool_id_new.feature.ble.command

import android.os.Parcel
import android.os.Parcelable
import com.landalia.resource.value.ResourceGroup
import com.landalia.mobile.tool_id_new.feature.hidamo.task.ResourceValueFormatter
import timber.log.Timber

class LogRow(val hridValueList: List<HRIDValue>) : Parcelable {

    class LogRowCreator : Parcelable.Creator<LogRow> {
        override fun createFromParcel(parcel: Parcel): LogRow {
            val count = parcel.readInt()

            // Reads exactly count entries through HRIDValue.CREATOR into a presized list, and a
            // count of 0 gives an empty row.
            return LogRow(ArrayList<HRIDValue>(count).apply { repeat(count) { add(HRIDValue.CREATOR.createFromParcel(parcel)) } })
        }

        override fun newArray(size: Int): Array<LogRow?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LogRow

        if (hridValueList != other.hridValueList) return false

        return true
    }

    override fun hashCode(): Int {
        return hridValueList.hashCode()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        hridValueList.run {
            // The size must come before the entries so the creator knows how many to read back.
            out.writeInt(size)
            forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    override fun toString(): String {
        return "LogRow(hridValueList=$hridValueList)"
    }

    /**
     * Factory
     */
    companion object Factory {

        @JvmField
        val CREATOR: Parcelable.Creator<LogRow> = LogRowCreator()

        /**
         * One value per resource in group order: definition id as hrid, formatted value,
         * definition description as unit. A resource that throws is logged and skipped, so the row can
         * be shorter than the group.
         */
        fun fromResourceGroup(groupResource: ResourceGroup): LogRow {
            val hridValues = ArrayList<HRIDValue>()
            for (res in groupResource.members) {
                // The owning definition supplies the hrid, unit and type code for this value.
                val resourceDefinition = res.owner
                try {
                    // The definition id becomes the hrid string. For example, id 504 gives "504",
                    // which typeOf also maps to type 1.
                    hridValues.add(
                        HRIDValue(
                            resourceDefinition.id.toString(),
                            ResourceValueFormatter.formatter.format(res),
                            resourceDefinition.description.toString(),
                            HRIDValue.typeOf(resourceDefinition)
                        )
                    )
                } catch (e: Exception) {
                    Timber.e(e)
                }

            }
            return LogRow(hridValues)
        }
    }
}
