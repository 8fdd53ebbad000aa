/*
 * Holds a member's signature string as a value with data-class equality.
 */
package app.reflect3

data class MemberSignature(
    val signature: String,
)
