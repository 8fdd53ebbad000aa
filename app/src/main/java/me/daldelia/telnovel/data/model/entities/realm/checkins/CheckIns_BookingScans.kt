/*
 * Links a CheckIns record to a booking id plus a pass string as one Realm object. Fields are
 * private and reached only through the get/set pairs, and on a stored instance the setters must
 * run inside a Realm write transaction.
 */
package me.daldelia.telnovel.data.model.entities.realm.checkins

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

import java.util.UUID

/**
 * A new random UUID string is made for each instance, so objects built before insertion get
 * distinct primary keys without any counter.
 */
open class CheckIns_BookingScans(
    @PrimaryKey
    private var _id: String = UUID.randomUUID().toString(),

    @Required
    private var _partition: String = "",

    private var checkIn: CheckIns? = null,

    private var bookingId: Int = 0,

    private var pass: String = "",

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

    fun getBookingId(): Int {
        return bookingId
    }

    fun setBookingId(bookingId: Int) {
        this.bookingId = bookingId
    }

    fun getPass(): String {
        return pass
    }

    fun setPass(pass: String) {
        this.pass = pass
    }


}
