package me.daldelia.telnovel.data.database.model.local.stored

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import me.daldelia.telnovel.data.network.model.entities.Pass

/**
 * One ticket of a stored booking; code is what a scan matches.
 */
class StoredPass : RealmObject {
    @PrimaryKey
    var _id: String = ""
    var _partition: String = ""
    var code: String = ""
    var checkInsAllowedPerPass: Int = 1
    var firstName: String? = null
    var lastName: String? = null

    val pass: Pass
        get() = Pass(_id, code, checkInsAllowedPerPass, firstName, lastName)
}
