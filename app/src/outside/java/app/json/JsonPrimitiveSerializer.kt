/*
 * Casts the value to d_2, checks the encoder, then writes a c_2 value by delegating to
 * JsonNullSerializer with c_2.INSTANCE; every other d_2 throws ClassCastException, as does any
 * value that is not a d_2.
 */
package app.json

import app.encoding.DateTimeConverter
import app.kinds.RealmListFactory
import app.serialization.CollectionKind
import app.serialization.TypeDescriptor
import app.serializer.ValueSerializer
import kotlinx.serialization.descriptors.b_2
import kotlinx.serialization.json.c_2
import kotlinx.serialization.json.d_2

object JsonPrimitiveSerializer : ValueSerializer<Any> {
    override val descriptor: TypeDescriptor = b_2.d("kotlinx.serialization.json.JsonPrimitive", CollectionKind.PRIMITIVE, arrayOf())
    override fun serialize(encoder: DateTimeConverter, value: Any) {
        value as d_2
        RealmListFactory.checkEncoder(encoder)
        when (value) {
            is c_2 -> encoder.writeSerializable(JsonNullSerializer, c_2.INSTANCE)
            else -> throw ClassCastException()
        }
    }
}
