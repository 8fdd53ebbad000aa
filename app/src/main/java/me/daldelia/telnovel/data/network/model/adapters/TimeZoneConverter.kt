/*
 * Gson deserializer that maps a time-zone ID string to a TimeZone. TimeZone.getTimeZone falls back
 * to GMT for an ID it does not recognise.
 */
package me.daldelia.telnovel.data.network.model.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.TimeZone

class TimeZoneConverter : JsonDeserializer<TimeZone> {
    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): TimeZone = TimeZone.getTimeZone(json!!.asJsonPrimitive.asString)
}
