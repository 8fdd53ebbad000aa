/*
 * Gson deserializer that passes a JSON string ID to TimeZone.getTimeZone. A null element throws,
 * and an unrecognized ID yields GMT instead of failing.
 */
package me.daldelia.telnovel.data.model.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.TimeZone

class TimeZoneConverter : JsonDeserializer<TimeZone> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TimeZone {
        return TimeZone.getTimeZone(json!!.asJsonPrimitive!!.asString)
    }
}
