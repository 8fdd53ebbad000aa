/*
 * Realm-stored pass whose flat columns are turned into a Pass model each time its pass property is
 * read.
 */
package me.daldelia.telnovel.data.model.entities.realm.stored

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import me.daldelia.telnovel.data.model.entities.Pass

open class StoredPass (
    @PrimaryKey var _id: String = "", @Required var _partition: String = "",
    var checkInsAllowedPerPass: Int = 1, var code: String = "", var firstName: String? = null,
    var lastName: String? = null
    ) : RealmObject() {

    /**
     * Computed getter, so every read builds a new Pass; _partition stays in storage and is not
     * copied over.
     */
    val pass: Pass
        get() = Pass(
            id = _id,
            code = code,
            checkInsAllowedPerPass = checkInsAllowedPerPass,
            firstName = firstName,
            lastName = lastName
        )
}
