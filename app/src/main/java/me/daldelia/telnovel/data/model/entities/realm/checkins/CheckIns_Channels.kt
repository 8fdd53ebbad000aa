/*
 * Ties a CheckIns record to one integer channel id as a Realm object whose private fields are read
 * and written only through the get/set pairs below.
 */
package me.daldelia.telnovel.data.model.entities.realm.checkins

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

import java.util.UUID

/**
 * Realm stores _partition as non-null because it is marked required, and its default value keeps a
 * freshly constructed object valid before a partition is assigned.
 */
open class CheckIns_Channels(
    @PrimaryKey
    private var _id: String = UUID.randomUUID().toString(),

    @Required
    private var _partition: String = "",

    private var checkIn: CheckIns? = null,

    private var channelId: Int = 0,

    ) : RealmObject() {
    fun get_id(): String {
        return _id
    }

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

    fun getChannelId(): Int {
        return channelId
    }

    fun setChannelId(channelId: Int) {
        this.channelId = channelId
    }
}
