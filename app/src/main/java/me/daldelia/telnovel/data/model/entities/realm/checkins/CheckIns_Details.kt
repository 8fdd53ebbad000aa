/*
 * Holds one detail row of a CheckIns record as a Realm object: a count, a gender label, an amount
 * paid as a Double and a VIP flag. All reads and writes go through the accessor methods, and on a
 * stored instance the setters must run inside a Realm write transaction.
 */
package me.daldelia.telnovel.data.model.entities.realm.checkins

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

import java.util.UUID

open class CheckIns_Details(
    @PrimaryKey
    private var _id: String = UUID.randomUUID().toString(),

    @Required
    private var _partition: String = "",

    private var checkIn: CheckIns? = null,

    private var count: Int = 0,

    private var gender: String = "undefined",

    private var paid: Double = 0.0,

    private var isVIP: Boolean = false,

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

    fun getCount(): Int {
        return count
    }

    fun setCount(count: Int) {
        this.count = count
    }

    /**
     * Returns the literal "undefined" until setGender is called, since that is the field's
     * default.
     */
    fun getGender(): String {
        return gender
    }

    fun setGender(gender: String) {
        this.gender = gender
    }

    fun getPaid(): Double {
        return paid
    }

    fun setPaid(paid: Double) {
        this.paid = paid
    }

    fun isVIP(): Boolean {
        return isVIP
    }

    /**
     * Writes the isVIP field that the isVIP() getter returns.
     */
    fun setVIP(VIP: Boolean) {
        isVIP = VIP
    }
}
