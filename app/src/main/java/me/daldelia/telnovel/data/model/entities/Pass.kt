/*
 * Holds a pass's code, check-in allowance and optional holder names, and converts it into a
 * StoredPass.
 */
package me.daldelia.telnovel.data.model.entities

import me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass
import me.daldelia.telnovel.data.network.realm.RealmManager
import java.io.Serializable

data class Pass(
    val id: String?,
    val code: String,
    val checkInsAllowedPerPass: Int,
    val firstName: String?,
    val lastName: String?
) : Serializable {

    fun getStoredPass(venueId: Int): StoredPass {
       // A null id becomes an empty string here, and venueId is used only to build the partition
       // key.
       return StoredPass(id ?: "", RealmManager.getPartitionKey(venueId), checkInsAllowedPerPass, code, firstName, lastName)
    }
}
