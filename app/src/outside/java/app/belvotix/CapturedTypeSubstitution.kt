/*
 * Substitutes each captured type constructor with its stored projection, and turns a star
 * projection into an out projection of its projected type. Any other constructor yields null.
 */
package app.belvotix

import kotlin.reflect.jvm.internal.impl.types.Variance

import typecapture.CapturedTypeConstructor
import typesystem.TypeConstructor
import typesystem.TypeConstructorSubstitution
import typesystem.TypeProjection
import typesystem.TypeProjectionImpl

/**
 * Replaces captured type constructors with their projections; star projections become
 * `out` projections of their type.
 */
class CapturedTypeSubstitution : TypeConstructorSubstitution() {

    override fun get(key: TypeConstructor): TypeProjection? {
        val capturedType = key as? CapturedTypeConstructor ?: return null

        return if (capturedType.projection().isStarProjection()) {
            TypeProjectionImpl(Variance.OUT_VARIANCE, capturedType.projection().projectedType())
        } else {
            // Other projections are returned as stored, keeping their own variance.
            capturedType.projection()
        }
    }
}
