/*
 * Gson deserializer that reads a JSON number as seconds and scales it with toMilliseconds, so 1
 * becomes Date(1000); a null element throws.
 */
package me.daldelia.telnovel.data.model.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Date

class DateConverter : JsonDeserializer<Date> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date {
        return Date(json!!.asJsonPrimitive!!.asLong.toMilliseconds())
    }
}
