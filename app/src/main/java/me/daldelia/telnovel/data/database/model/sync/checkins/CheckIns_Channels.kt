/*
 * Realm object that links one CheckIns record to a numeric channel id within a partition.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.util.UUID

class CheckIns_Channels: RealmObject {

    @PrimaryKey
    var _id: String  = UUID.randomUUID().toString()
    var _partition: String  = ""
    var checkIn: CheckIns? = null
    var channelId  = 0
}
