/*
 * Wraps an existing descriptor together with a class reference. Annotations, arity, supertype,
 * argument names and argument descriptors are all read directly from the wrapped descriptor's
 * fields. Nullability and suspend are always reported as false. The name, equality and hash all
 * take the class into account.
 */
package app.serialization

import app.descriptors.RealmListFactory
import app.reflect.KCallableLike
import kotlinx.serialization.descriptors.a_2

class ContextSerialDescriptor(
    val original: a_2,
    val kClass: KCallableLike,
) : TypeDescriptor {

    /**
     * The name is computed once; for example, an original named "List" with a class whose typeName
     * is "User" gives "List<User>".
     */
    private val name = original.a + "<" + kClass.typeName() + ">"

    override fun isNullable(): Boolean {
        return false
    }

    override fun getAnnotations(): List<Annotation> {
        return original.d
    }

    override fun getArity(): Int {
       return original.c
    }

    override fun getSuperType(): RealmListFactory {
        return original.b
    }

    /**
     * The index goes straight to the backing collection, so an out-of-range index throws.
     */
    override fun getArgumentName(index: Int): String {
        return original.f[index]
    }

    override fun isSuspend(): Boolean {
        return false
    }

    override fun getArgument(index: Int): TypeDescriptor {
       return original.g[index]
    }



    override fun getName(): String {
        return  name
    }

    /**
     * Two instances are equal only when both the wrapped descriptor and the class are equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other !is ContextSerialDescriptor -> false
            else -> original == other.original && other.kClass == kClass
        }
    }

    override fun hashCode(): Int {
        // The hash combines the class hash with the derived name's hash, using the usual
        // multiplier of 31.
        return kClass.hashCode() * 31 + name.hashCode()
    }

    override fun toString(): String {
        return "ContextDescriptor(kClass: $kClass, original: $original)"
    }
}
