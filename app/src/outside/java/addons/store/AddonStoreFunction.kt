/*
 * Implements a one-argument function whose path is picked by mode. Mode 0 hands b_2 the holder's
 * string and map, the input channel, and a MultiAdapter wrapping data and owner. Any other mode
 * casts data to a list of AddonData and copies each item into a new or existing StoredAddon. Each
 * built record is passed to s with UpdatePolicy.ALL, but only after the whole list has been
 * mapped.
 */
package addons.store

import Q3.p_2
import app.color.MultiAdapter
import hex.ScopedChannel
import com.google.crypto.tink.internal.q_2
import config.ClientConfig
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.mongodb.internal.b_2
import me.daldelia.telnovel.data.database.model.local.addons.StoredAddon
import me.daldelia.telnovel.data.network.model.entities.AddonData

class AddonStoreFunction(
    val mode: Int,
    val data: Any?,
    val owner: Any?
) : Function1<Any, Any?> {
    override fun invoke(input: Any): Any? =
        when (mode) {
            // Builds the client from the holder's map and the given dispatcher holder
            0 -> b_2(
                (data as q_2).e as String,
                data.d as LinkedHashMap<*, *>,
                input as ScopedChannel,
                MultiAdapter(
                    19,
                    data,
                    owner as ClientConfig
                )
            )
            // Upserts the fetched addons inside a realm write block
            else -> {
                (input as p_2).run {
                    (data as List<*>).map { raw ->
                        val response = raw as AddonData
                        // A null result here marks the addon as not yet stored; response.id fills
                        // the $0 placeholder.
                        val existing = i(
                            StoredAddon::class,
                            "_id == $0",
                            response.id
                        ).a().h0()
                        val isNew = existing == null
                        (existing ?: StoredAddon()).apply {
                            // Only a fresh record gets its _id set; an existing one keeps it.
                            if (isNew) _id = response.id
                            type = response.type
                            eventId = response.eventId
                            fixedPrice = response.toStoredPrice(response.fixedPrice)
                            quantity = response.quantity
                            refundable = response.isRefundable
                            // A missing name or description is written as null, overwriting any
                            // earlier value.
                            name = response.name?.toStoredLocalizedText()
                            description =
                                response.description?.toStoredLocalizedText()
                            itemsIncluded = response.itemsIncluded
                        }
                    }.forEach {
                        s(it, UpdatePolicy.ALL)
                    }
                }
            }
        }
}
