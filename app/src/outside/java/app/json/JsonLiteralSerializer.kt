/*
 * Exposes a primitive descriptor named for JsonLiteral, built once in the companion and returned
 * on every access; serialize throws ClassCastException for any value without touching the encoder.
 */
package app.json

import app.descriptors.PrimitiveDescriptor
import app.encoding.DateTimeConverter
import app.serialization.TypeDescriptor
import app.serializer.ValueSerializer
import kotlinx.serialization.descriptors.b_2

class JsonLiteralSerializer : ValueSerializer<Any> {
    override fun serialize(encoder: DateTimeConverter, value: Any) {
        throw ClassCastException()
    }

    override val descriptor: TypeDescriptor get() = DESCRIPTOR

    companion object {
        @JvmField
        val DESCRIPTOR: PrimitiveDescriptor = b_2.a("kotlinx.serialization.json.JsonLiteral")
    }
}
