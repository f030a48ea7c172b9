/*
 * Exception carrying an error code string; two instances are equal only when they are the same
 * class and hold equal codes, and the hash depends on the code alone.
 */
package com.landalia.mobile.tool_id_new.common.troubleshooting.exceptions

class UnknownTroubleshootCodeException(val errorCode: String) : Exception() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UnknownTroubleshootCodeException

        if (errorCode != other.errorCode) return false

        return true
    }

    override fun hashCode(): Int {
        return errorCode.hashCode()
    }
}
