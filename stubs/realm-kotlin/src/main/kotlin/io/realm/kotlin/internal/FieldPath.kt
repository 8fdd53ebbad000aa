// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: a property name of a query,
// possibly dotted through links ("storedAttendee.fullNameLowerCase"), RealmList properties
// ("storedPasses.code", "eventsList._id") and backlink properties ("bookingManual.bookingId").
// Names are checked against the model classes when the query is made. Reading a path gives every
// value at its end; a path through single links only gives exactly one value (null when a link on
// the way is null).
package io.realm.kotlin.internal

import java.lang.reflect.Field

internal class FieldPath private constructor(
    val text: String,
    private val steps: List<Step>
) {

    private enum class Kind { VALUE, LINK, LIST, BACKLINK }

    private class Step(val field: Field?, val kind: Kind, val backlink: ModelInfo.Backlink?)

    /** True when the path only goes through single links, so it gives one value. */
    val isToOne: Boolean = steps.none { it.kind == Kind.LIST || it.kind == Kind.BACKLINK }

    /** Every value at the end of the path, read from a stored object; the caller holds the lock. */
    fun values(store: Store, instance: Any): List<Any?> {
        val out = ArrayList<Any?>(1)
        collect(store, instance, 0, out)
        return out
    }

    private fun collect(store: Store, instance: Any, index: Int, out: MutableList<Any?>) {
        val step = steps[index]
        val last = index == steps.lastIndex
        when (step.kind) {
            Kind.VALUE -> out.add(ModelInfo.get(step.field!!, instance))
            Kind.LINK -> {
                val next = ModelInfo.get(step.field!!, instance)
                if (next != null) collect(store, next, index + 1, out) else if (isToOne) out.add(null)
            }
            Kind.LIST -> (ModelInfo.get(step.field!!, instance) as List<*>?)?.forEach { item ->
                if (last) out.add(item) else if (item != null) collect(store, item, index + 1, out)
            }
            Kind.BACKLINK -> store.linkingObjects(step.backlink!!.sourceClass, step.backlink.sourceField, instance)
                .forEach { collect(store, it, index + 1, out) }
        }
    }

    companion object {
        fun resolve(type: Class<*>, text: String): FieldPath {
            require(text.isNotEmpty()) { "Non-empty property name required" }
            val names = text.split('.')
            val steps = ArrayList<Step>(names.size)
            var current: Class<*>? = type
            for (name in names) {
                val owner = current
                    ?: throw IllegalArgumentException("Invalid query: '$text' goes on past a value property")
                val info = ModelInfo.of(owner)
                val field = info.field(name)
                if (field == null) {
                    val backlink = info.backlink(name)
                        ?: throw IllegalArgumentException("Invalid query: property '$name' not found in class '"
                                + owner.simpleName + "'")
                    steps.add(Step(null, Kind.BACKLINK, backlink))
                    current = backlink.sourceClass
                } else if (ModelInfo.isLink(field)) {
                    steps.add(Step(field, Kind.LINK, null))
                    current = field.type
                } else if (ModelInfo.isList(field)) {
                    val element = ModelInfo.elementType(field)
                    steps.add(Step(field, Kind.LIST, null))
                    current = if (ModelInfo.isModel(element)) element else null
                } else {
                    steps.add(Step(field, Kind.VALUE, null))
                    current = null
                }
            }
            require(current == null) { "Invalid query: '$text' ends at a link, not at a value property" }
            return FieldPath(text, steps)
        }
    }
}
