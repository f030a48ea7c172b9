/*
 * Stores one troubleshooting entry in Realm, keyed by code, with its causes as CauseRealm children
 * and a list of integer ids. fromModel converts each CausesDTO through CauseRealm.fromModel and
 * hands the fields to the secondary constructor, which copies the arrays into RealmLists and
 * stamps createdAt. toModel reverses the path, turning causes back into DTOs through
 * CauseRealm.toModel.
 */
package com.landalia.mobile.tool_id_new.common.troubleshooting.realm

import com.landalia.mobile.tool_id_new.common.troubleshooting.model.CausesDTO
import com.landalia.mobile.tool_id_new.common.troubleshooting.model.TroubleshootingInfoDTO
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class TroubleshootingInfoRealm() : RealmModel {

    /**
     * The primary key identifies the stored row, so each entry needs a distinct code.
     */
    @PrimaryKey
    open var code: String? = null

    open var language: String? = null

    open var title: String? = null

    open var description: String? = null

    open var solution: String? = null

    open var severity: Int = 0

    open var affectedIds: RealmList<Int>? = RealmList()

    open var causes: RealmList<CauseRealm>? = RealmList()

    /**
     * The secondary constructor resets this to the current time, so an entry from fromModel
     * records when it was converted.
     */
    open var createdAt = Date()

    companion object {

        fun fromModel(it: TroubleshootingInfoDTO) = TroubleshootingInfoRealm(
            it.faultId,
            it.language,
            it.pdpRangeId,
            it.description,
            it.imageUrl,
            it.placeHolderIcon,
            it.errorCodes,
            it.causes.causesFromModels()
        )

        private fun Array<CausesDTO>.causesFromModels(): Array<CauseRealm> {
            val realms = mutableListOf<CauseRealm>()

            this.forEach {
                realms.add(CauseRealm.fromModel(it))
            }

            return realms.toTypedArray()
        }
    }

    constructor(
        code: String?, language: String, title: String?,
        description: String, solution: String?, severity: Int,
        ids: IntArray?, causes: Array<CauseRealm>) : this() {
        this.code = code
        this.language = language
        this.title = title
        this.description = description
        this.solution = solution
        this.severity = severity
        this.affectedIds = ids.toRealmIds()
        this.causes = causes.toRealmCauses()
        this.createdAt = Date()
    }

    /**
     * Every field except severity passes through !!, so any null among them throws
     * NullPointerException; causes must also be non-null.
     */
    fun toModel() = TroubleshootingInfoDTO(
        code!!, language!!, title!!, description!!, solution!!, severity,
        affectedIds!!.toIntArray(), causesToModels())

    private fun causesToModels(): Array<CausesDTO> {
        val list = mutableListOf<CausesDTO>()

        causes!!.forEach { list.add(it.toModel()) }

        return list.toTypedArray()
    }

    private fun Array<CauseRealm>.toRealmCauses(): RealmList<CauseRealm> {
        val list = RealmList<CauseRealm>()

        this.forEach {
            list.add(it)
        }

        return list
    }

    /**
     * A null ids array yields an empty list rather than null, so affectedIds is non-null after the
     * secondary constructor.
     */
    private fun IntArray?.toRealmIds(): RealmList<Int> {
        val list = RealmList<Int>()

        this?.forEach {
            list.add(it)
        }

        return list
    }

    fun relatedIds(): RealmList<Int>? {
        return affectedIds;
    }
}
