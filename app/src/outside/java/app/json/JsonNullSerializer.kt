/*
 * Writes a null after casting the value to c_2 and checking the encoder through
 * RealmListFactory.checkEncoder; any other value fails the cast before anything is written.
 */
package app.json

import app.encoding.DateTimeConverter
import app.kinds.RealmListFactory
import app.serialization.TypeDescriptor
import app.serialization.UnitKind
import app.serializer.ValueSerializer
import kotlinx.serialization.descriptors.b_2
import kotlinx.serialization.json.c_2

object JsonNullSerializer : ValueSerializer<Any> {
    override val descriptor: TypeDescriptor = b_2.d("kotlinx.serialization.json.JsonNull", UnitKind.UNIT, arrayOf())
    override fun serialize(encoder: DateTimeConverter, value: Any) {
        value as c_2
        RealmListFactory.checkEncoder(encoder)
        encoder.writeNull()
    }
}
