/*
 * Links a CheckIns record through a Realm object that carries nothing beyond its own UUID primary
 * key, its required partition string and that link.
 */
package me.daldelia.telnovel.data.model.entities.realm.checkins

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

import java.util.UUID

open class CheckIns_WelleVo(
    @PrimaryKey
    private var _id: String = UUID.randomUUID().toString(),

    @Required
    private var _partition: String = "",

    private var checkIn: CheckIns? = null,

    ) : RealmObject() {
    fun get_id(): String {
        return _id
    }

    /**
     * Realm refuses to change the primary key of an object it already stores, so call this only
     * before insertion.
     */
    fun set_id(_id: String) {
        this._id = _id
    }

    fun get_partition(): String {
        return _partition
    }

    fun set_partition(_partition: String) {
        this._partition = _partition
    }

    fun getCheckIn(): CheckIns? {
        return checkIn
    }

    fun setCheckIn(checkIn: CheckIns?) {
        this.checkIn = checkIn
    }

}
