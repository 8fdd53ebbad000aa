/*
 * Gson deserializer that reads epoch seconds, given as either a JSON number or a numeric string,
 * into a Date.
 */
package me.daldelia.telnovel.data.network.model.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Date

class DateConverter : JsonDeserializer<Date> {
    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): Date = with(json!!.asJsonPrimitive) {
        val seconds = when {
            isNumber -> asNumber.toLong()
            else -> asString.toLong()
        }
        // Date takes milliseconds, so the seconds value is scaled up: 90 becomes Date(90000). A
        // null element fails on json!!, and a non-numeric string throws NumberFormatException.
        Date(seconds * 1000)
    }
}
