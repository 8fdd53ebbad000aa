/*
 * Pairs a nullable lower bound with a nullable upper bound.
 */
package app.belvotix

data class ApproximationBounds(
    val lower: Any?,
    val upper: Any?,
)
