/*
 * Validation rule that accepts a descriptor when a value read from it equals what check returns
 * for a value derived from the same descriptor. On failure, the message reads "must return"
 * followed by the type name.
 */
package app.validation

import checks.TypeCheckSupport
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.a_2

/**
 * Checks that the method returns a specific type
 */
abstract class ReturnTypeCheck(
        returnTypeName: String,
        @JvmField val check: ((Any) -> Any?)) : TypeCheck {

    @JvmField
    val message: String = "must return $returnTypeName"

    final override fun getMessage() = message

    final override fun isValid(descriptor: a_2): Boolean {
        return descriptor.o == check(kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.e(descriptor))
    }

    final override fun describe(descriptor: a_2): String = TypeCheckSupport.describe(this, descriptor)
}
