/*
 * Fixed metadata that describes JsonArray as a list-kind type with one type argument, named by its
 * index as text. Argument lookups delegate to the element ListDescriptor; the type is
 * non-nullable, not suspend and has no annotations.
 */
package app.json

import app.descriptors.ListDescriptor
import app.kinds.RealmListFactory
import app.serialization.NumberKind
import app.serialization.TypeDescriptor

object JsonArrayDescriptor : TypeDescriptor {
    val elementDescriptor = ListDescriptor(kotlinx.serialization.json.b_2.a.a(), 1)

    override val name: String = "kotlinx.serialization.json.JsonArray"
    override val arity: Int = 1
    override fun getArgumentName(index: Int): String = index.toString()
    override fun getArgument(index: Int): TypeDescriptor = elementDescriptor.getArgument(index)
    override val superType: RealmListFactory = NumberKind.LIST
    override val isNullable: Boolean = false
    override val isSuspend: Boolean = false
    override fun getAnnotations(): List<Nothing> = emptyList()
}
