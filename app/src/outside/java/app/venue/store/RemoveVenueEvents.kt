/*
 * Deletes every stored event whose venueId equals the given venue, as the body of a write
 * transaction.
 */
package app.venue.store

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query
import me.daldelia.telnovel.data.database.model.local.events.StoredEvent

class RemoveVenueEvents(val venueId: Int): (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        val query = realm.query<StoredEvent>("venueId == $0", venueId)
        realm.delete(query.find())
    }
}
