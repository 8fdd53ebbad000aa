/*
 * Gson deserializer that reads epoch seconds, from a number or a numeric string, into a UTC
 * ZonedDateTime.
 */
package me.daldelia.telnovel.data.network.model.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

class ZonedDateTimeConverter : JsonDeserializer<ZonedDateTime?> {
    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): ZonedDateTime? {
        // A null element yields null, which is why the declared result type is nullable.
        return json?.run {
            with(asJsonPrimitive) {
                val millis = if (isNumber) asNumber.toLong() else asString.toLong()
                // Despite its name, millis holds seconds: it is multiplied by 1000 before
                // Instant.ofEpochMilli, so 1 becomes 1000 ms, one second after the epoch.
                ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis * 1000), ZoneOffset.UTC)
            }
        }
    }
}
