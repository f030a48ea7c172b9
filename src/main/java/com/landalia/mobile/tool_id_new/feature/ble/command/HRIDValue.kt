/*
 * Parcelable value holding an hrid, a value string, a unit string and an integer type code.
 * writeToParcel and HRIDValueCreator must use the same field order: three strings, then an int.
 * equals and hashCode cover all four fields, and typeOf derives the type code from a resource
 * definition.
 */
package com.landalia.mobile.tool_id_new.feature.ble.command

import android.os.Parcel
import android.os.Parcelable
import com.landalia.resource.value.definition.ResourceDefinition
import com.landalia.resource.value.definition.ResourceType

class HRIDValue(
    val hrid: String,
    val value: String,
    private val unit: String,
    val type: Int,
) : Parcelable {

    class HRIDValueCreator : Parcelable.Creator<HRIDValue> {
        override fun createFromParcel(parcel: Parcel): HRIDValue {
            // Reads fields in the order writeToParcel writes them. A null string read fails the
            // non-null assertion.
            return HRIDValue(
                hrid = parcel.readString()!!,
                value = parcel.readString()!!,
                unit = parcel.readString()!!,
                type = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HRIDValue?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HRIDValue

        if (hrid != other.hrid) return false
        if (value != other.value) return false
        if (unit != other.unit) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals compares, using the usual multiplier of 31.
        return ((hrid.hashCode() * 31 + value.hashCode()) * 31 + unit.hashCode()) * 31 + type
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(hrid)
        out.writeString(value)
        out.writeString(unit)
        out.writeInt(type)
    }

    /**
     * Factory
     */
    companion object Factory {

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HRIDValue> = HRIDValueCreator()

        /**
         * Type code of a resource: 3 for date/time, 2 for boolean,
         * 0 when the value is empty, otherwise (and for resource 504) 1
         */
        fun typeOf(resourceDefinition: ResourceDefinition): Int {
            // Order matters: id 504 wins even over date/time or boolean types. The
            // empty-description check runs only after both type checks, so a BOOLEAN with an empty
            // description still yields 2.
            return when {
                resourceDefinition.id == 504 -> 1
                resourceDefinition.type == ResourceType.DATETIME -> 3
                resourceDefinition.type == ResourceType.BOOLEAN -> 2
                resourceDefinition.description.isEmpty() -> 0
                else -> 1
            }
        }
    }
}
