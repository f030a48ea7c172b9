/*
 * Stores one troubleshooting cause as a Realm object and converts it to and from CausesDTO.
 * fromModel builds it through the secondary constructor, which copies the DTO's actions array into
 * a RealmList, and toModel turns that list back into an array.
 */
package com.landalia.mobile.tool_id_new.common.troubleshooting.realm

import com.landalia.mobile.tool_id_new.common.troubleshooting.model.CausesDTO
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class CauseRealm() : RealmModel {

    open var name: String? = null

    open var description: String? = null

    open var actions: RealmList<String>? = null

    companion object {
        /**
         * The parameter is nullable, but a null DTO throws at the !! on actions.
         */
        fun fromModel(it: CausesDTO?): CauseRealm {
            val name = it?.description
            val description = it?.descriptionValidity
            val actions = it!!.actions
            return CauseRealm(name, description, actions)
        }
    }

    constructor(name: String?, description: String?, actions: Array<String>) : this() {
        this.name = name
        this.description = description
        this.actions = actions.toRealmList()
    }

    /**
     * name and actions must be non-null here or the !! throws NullPointerException; description
     * may stay null.
     */
    fun toModel() = CausesDTO(name!!, description, actions!!.toTypedArray())

    private fun Array<String>.toRealmList(): RealmList<String> {
        val list = RealmList<String>()
        this.forEach { list.add(it) }

        return list
    }
}
