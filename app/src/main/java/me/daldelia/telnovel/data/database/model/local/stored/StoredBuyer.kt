package me.daldelia.telnovel.data.database.model.local.stored

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import me.daldelia.telnovel.data.network.model.entities.Buyer

/**
 * The buyer of stored bookings, keyed by the buyer's id as a string, so bookings of one buyer share
 * it.
 */
class StoredBuyer : RealmObject {
    @PrimaryKey
    var _id: String = ""
    var _partition: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var email: String = ""
    var profileImageUrl: String? = null

    val buyer: Buyer
        get() = Buyer(firstName, lastName, _id.toIntOrNull() ?: 0, email, profileImageUrl)
}
