// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: what reflection tells about a
// model class, in place of the schema that Realm's compiler plug-in generates. The persisted
// properties are the instance fields of the class (and of its superclasses) that are not static,
// transient or synthetic: the backing fields of its Kotlin properties, named as the properties are.
// Fields holding a delegate (`val x by backlinks(...)`, stored as `x$delegate`) are not persisted.
package io.realm.kotlin.internal

import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import java.util.concurrent.ConcurrentHashMap

internal class ModelInfo private constructor(val type: Class<*>) {

    val embedded: Boolean = EmbeddedRealmObject::class.java.isAssignableFrom(type)
    val primaryKey: Field?
    val persisted: List<Field>
    private val byName: Map<String, Field>
    private val constructor: Constructor<*>?

    init {
        val fields = ArrayList<Field>()
        val names = LinkedHashMap<String, Field>()
        var key: Field? = null
        val chain = generateSequence(type) { it.superclass }.takeWhile { it != Any::class.java }.toList().asReversed()
        for (c in chain) {
            for (field in c.declaredFields) {
                val modifiers = field.modifiers
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic) continue
                if (field.name.endsWith("\$delegate")) continue
                field.isAccessible = true
                fields.add(field)
                names[field.name] = field
                if (field.isAnnotationPresent(PrimaryKey::class.java)) key = field
            }
        }
        primaryKey = key
        persisted = fields
        byName = names
        constructor = try {
            type.getDeclaredConstructor().also { it.isAccessible = true }
        } catch (e: NoSuchMethodException) {
            null
        }
    }

    /** A persisted field, or null. */
    fun field(name: String): Field? = byName[name]

    fun primaryKeyOf(instance: Any): Any? = primaryKey?.let { get(it, instance) }

    fun newInstance(): Any {
        val noArgs = constructor
            ?: throw IllegalArgumentException("${type.name} needs a constructor without arguments")
        return noArgs.newInstance()
    }

    companion object {
        private val CACHE = ConcurrentHashMap<Class<*>, ModelInfo>()

        fun of(type: Class<*>): ModelInfo {
            require(BaseRealmObject::class.java.isAssignableFrom(type)) {
                "${type.name} is not a RealmObject or an EmbeddedRealmObject"
            }
            return CACHE.computeIfAbsent(type) { ModelInfo(it) }
        }

        fun get(field: Field, instance: Any): Any? = field.get(instance)

        fun set(field: Field, instance: Any, value: Any?) = field.set(instance, value)

        fun isModel(type: Class<*>): Boolean = BaseRealmObject::class.java.isAssignableFrom(type)

        fun isLink(field: Field): Boolean = isModel(field.type)

        fun isList(field: Field): Boolean = List::class.java.isAssignableFrom(field.type)

        /** The element class of a list field, from its generic type. */
        fun elementType(field: Field): Class<*> {
            val generic = field.genericType
            if (generic is ParameterizedType) {
                var argument = generic.actualTypeArguments[0]
                if (argument is WildcardType) argument = argument.upperBounds[0]
                if (argument is Class<*>) return argument
                if (argument is ParameterizedType) return argument.rawType as Class<*>
            }
            throw IllegalArgumentException("Cannot tell the element type of $field")
        }
    }
}
