/*
 * A Realm-persisted channel keyed by an Int _id. It holds a display name, a separately stored
 * lowercase form of that name, an optional image URL and an optional list of StoredEventDetails.
 * The init block copies the constructor arguments into the private fields, and accessors read and
 * change them. getChannel projects the record to the plain Channel model. The all-default
 * constructor also gives Realm its no-argument constructor.
 */
package me.daldelia.telnovel.data.model.entities.realm.stored

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

import me.daldelia.telnovel.data.model.entities.Channel

open class StoredChannel(
    _id: Int = 0,
    _partition: String = "",
    name: String = "",
    nameLowerCase: String = "",
    profileImageUrl: String? = null,
    eventsList: RealmList<StoredEventDetails>? = null,
) : RealmObject() {

    @PrimaryKey
    private var _id: Int = 0

    @Required
    private var _partition: String = ""

    fun get_id(): Int {
        return _id
    }

    fun set_id(_id: Int) {
        this._id = _id
    }

    fun get_partition(): String {
        return _partition
    }

    fun set_partition(_partition: String) {
        this._partition = _partition
    }

    /**
     * This is null unless a list is supplied; a RealmList of RealmObjects holds links to
     * StoredEventDetails records.
     */
    private var eventsList: RealmList<StoredEventDetails>? = null

    fun getEventsList(): RealmList<StoredEventDetails>? {
        return eventsList
    }

    fun setEventsList(eventsList: RealmList<StoredEventDetails>?) {
        this.eventsList = eventsList
    }

    private var name: String = ""

    fun getName(): String {
        return name
    }

    /**
     * Only name changes here; nameLowerCase is not derived from it, so callers must keep the two
     * in step.
     */
    fun setName(name: String) {
        this.name = name
    }

    private var nameLowerCase: String = ""

    fun getNameLowerCase(): String {
        return nameLowerCase
    }

    fun setNameLowerCase(nameLowerCase: String) {
        this.nameLowerCase = nameLowerCase
    }

    private var profileImageUrl: String? = null

    fun getProfileImageUrl(): String? {
        return profileImageUrl
    }

    fun setProfileImageUrl(profileImageUrl: String?) {
        this.profileImageUrl = profileImageUrl
    }

    init {
        this._id = _id
        this._partition = _partition
        this.name = name
        this.nameLowerCase = nameLowerCase
        this.profileImageUrl = profileImageUrl
        this.eventsList = eventsList
    }

    /**
     * Carries only id, name and profileImageUrl; _partition, nameLowerCase and eventsList are left
     * out of Channel.
     */
    fun getChannel(): Channel {
        return Channel(
            id = _id,
            name = name,
            profileImageUrl = profileImageUrl
        )
    }
}
