package me.daldelia.telnovel.data.database.model.sync.checkins

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.util.UUID

/**
 * How many guests of one gender a check-in let in, and what each paid.
 */
class CheckIns_Details : RealmObject {
    @PrimaryKey
    var _id: String = UUID.randomUUID().toString()
    var _partition: String = ""
    var checkIn: CheckIns? = null
    var count: Int = 0
    var gender: String = "undefined"
    var paid: Double = 0.0
    var isVIP: Boolean = false
}
