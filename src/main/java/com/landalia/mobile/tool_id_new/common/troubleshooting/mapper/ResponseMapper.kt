/*
 * Converts parsed troubleshooting API responses into TroubleshootingInfoDTO objects. mapResponses
 * builds one DTO per response, using parseHexIds to turn the error-code strings into ints and
 * mapEntries to turn the cause entries into CausesDTO objects. Each stage logs and skips an item
 * that fails instead of aborting, so every output can be shorter than its input.
 */
package com.landalia.mobile.tool_id_new.common.troubleshooting.mapper

import com.landalia.mobile.myhiltitool.R
import com.landalia.mobile.tool_id_new.common.persistence.troubleshooting.mapper.response.ResponseEntry
import com.landalia.mobile.tool_id_new.common.persistence.troubleshooting.mapper.response.TroubleshootAPIResponse
import com.landalia.mobile.tool_id_new.common.error.ApiParseException
import com.landalia.mobile.tool_id_new.common.troubleshooting.model.CausesDTO
import com.landalia.mobile.tool_id_new.common.troubleshooting.model.TroubleshootingInfoDTO
import timber.log.Timber

class ResponseMapper {

    fun mapResponses(responseArray: List<TroubleshootAPIResponse>): List<TroubleshootingInfoDTO> {
        val list = mutableListOf<TroubleshootingInfoDTO>()
        responseArray.forEach {
            // A missing required field throws ApiParseException, which is caught below, so that
            // response is left out while the rest still map.
            try {
                val response = it

                // Every DTO gets the same image_broken drawable id next to the response's image
                // URL.
                list.add(
                    TroubleshootingInfoDTO(
                        response.faultId ?: throw ApiParseException(),
                        response.language ?: throw ApiParseException(),
                        response.pdpRangeId ?: throw ApiParseException(),
                        response.description ?: throw ApiParseException(),
                        response.imageUrl ?: throw ApiParseException(),
                        R.drawable.image_broken,
                        (response.errorCodes ?: throw ApiParseException())
                            .let(::parseHexIds),
                        (response.causes ?: throw ApiParseException()).let(::mapEntries)
                    )
                )
            } catch (e: Exception) {
                Timber.d(e.toString())
            }
        }
        return list
    }

    private fun parseHexIds(ids: Array<String>): IntArray {
        val values = mutableListOf<Int>()
        ids.forEach {
            try {
                // An optional 0x prefix is stripped and the rest is parsed as base 16, so "0x1A"
                // gives 26 and "ff" gives 255. An unparseable id is logged and dropped.
                values.add(it.removePrefix("0x").toInt(16))
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.d(e.toString())
            }
        }
        return values.toIntArray()
    }

    private fun mapEntries(entries: Array<ResponseEntry>): Array<CausesDTO> {
        val causes = mutableListOf<CausesDTO>()
        entries.forEach {
            try {
                // Description, validity and actions are passed through unchanged, and an entry
                // that throws is logged and skipped.
                causes.add(CausesDTO(it.description, it.descriptionValidity, it.actions))
            } catch (e: Exception) {
                Timber.d(e.toString())
            }
        }
        return causes.toTypedArray()
    }
}
