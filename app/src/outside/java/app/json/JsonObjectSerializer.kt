/*
 * Pairs the JsonObject descriptor with a serialize method that throws ClassCastException for every
 * value and writes nothing to the encoder.
 */
package app.json

import app.encoding.DateTimeConverter
import app.serialization.TypeDescriptor
import app.serializer.ValueSerializer

class JsonObjectSerializer : ValueSerializer<Any> {
    override fun serialize(encoder: DateTimeConverter, value: Any) {
        throw ClassCastException()
    }

    override val descriptor: TypeDescriptor get() = DESCRIPTOR

    companion object {
        @JvmField
        val DESCRIPTOR = JsonObjectDescriptor
    }
}
