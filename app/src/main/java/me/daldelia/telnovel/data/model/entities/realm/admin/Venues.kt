/*
 * Defines a stored venue record keyed by a random UUID string. It records who created it, by id
 * and email, and when, with the time defaulting to construction.
 */
package me.daldelia.telnovel.data.model.entities.realm.admin

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import java.util.Date
import java.util.UUID

open class Venues(
    @PrimaryKey
    var _id: String = UUID.randomUUID().toString(),

    @Required
    var _partition: String = "",

    var venueName: String = "",

    var createdAt: Date = Date(),

    var createdBy: Int = 0,

    var createdByEmail: String = ""
) : RealmObject()
