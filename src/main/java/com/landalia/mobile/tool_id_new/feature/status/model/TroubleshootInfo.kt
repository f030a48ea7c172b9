/*
 * Holds troubleshooting details for a fault, built by fromResponse from a transfer object whose
 * description, image URL, placeholder icon and causes it copies, turning each cause into a Cause.
 */
package com.landalia.mobile.tool_id_new.feature.status.model

import com.landalia.mobile.tool_id_new.common.troubleshooting.model.TroubleshootingInfoDTO

data class TroubleshootInfo(
    val faultDescription: String,
    val imageUrl: String?,
    val placeHolderIcon: Int,
    val causes: Array<Cause>
) {

    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    companion object {

        @JvmStatic
        fun fromResponse(response: TroubleshootingInfoDTO?): TroubleshootInfo? {
            // A null response yields null, and an empty cause list yields an empty causes array.
            return response?.let {
                val causesResponse = it.causes
                val causes = mutableListOf<Cause>()
                if (causesResponse.isNotEmpty()) {
                    causesResponse.forEach {
                        causes.add(
                            Cause(
                                it.description,
                                it.actions
                            )
                        )
                    }
                }
                TroubleshootInfo(
                    it.description,
                    it.imageUrl,
                    it.placeHolderIcon,
                    causes.toTypedArray()
                )
            }
        }
    }

}
