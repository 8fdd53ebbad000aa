/*
 * Gson deserializer that turns a currency code string into a Currency. A missing value falls back
 * to "EUR".
 */
package me.daldelia.telnovel.data.network.model.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Currency

class CurrencyConverter : JsonDeserializer<Currency> {
    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): Currency {
        val value = json?.asJsonPrimitive?.asString
        // Currency.getInstance throws IllegalArgumentException when the code is not a known ISO
        // 4217 code.
        return Currency.getInstance(value ?: "EUR")
    }
}
