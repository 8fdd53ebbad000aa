package me.daldelia.telnovel.data.database.model.local.stored

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import me.daldelia.telnovel.data.network.model.entities.Channel

/**
 * A sales channel and the events it sells; nameLowerCase is what the channels list sorts on.
 */
class StoredChannel : RealmObject {
    @PrimaryKey
    var _id: Int = 0
    var _partition: String = ""
    var uuid: String = ""
    var name: String = ""
    var nameLowerCase: String = ""
    var profileImageUrl: String? = null
    var eventsList: RealmList<StoredEventDetails> = realmListOf()

    /**
     * The channel without its check-ins, which the sync realm counts.
     */
    val channel: Channel
        get() = Channel(_id, uuid, name, profileImageUrl)
}
