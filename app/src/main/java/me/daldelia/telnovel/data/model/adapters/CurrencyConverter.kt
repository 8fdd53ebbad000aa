/*
 * Gson deserializer that builds a Currency from a JSON string code and uses "EUR" only when the
 * element itself is null; Currency.getInstance throws on unknown codes.
 */
package me.daldelia.telnovel.data.model.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Currency

class CurrencyConverter : JsonDeserializer<Currency> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Currency {
        val value = json?.asJsonPrimitive?.asString ?: "EUR"
        return Currency.getInstance(value)
    }
}
