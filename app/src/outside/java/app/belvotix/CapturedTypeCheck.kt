package app.belvotix

import typecapture.CapturedTypeConstructor
import typesystem.UnwrappedType

/**
 * Tells whether a type is built on a captured type constructor.
 */
object CapturedTypeCheck : Function1<UnwrappedType, Boolean> {
    /**
     * Only the type constructor is checked, so type arguments never change the result.
     */
    override fun invoke(x: UnwrappedType): Boolean = x.typeConstructor() is CapturedTypeConstructor
}
