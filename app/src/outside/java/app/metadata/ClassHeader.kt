/*
 * Holds the parsed fields of a Kotlin class header as read-only properties, with nullable arrays
 * for parts that may be absent.
 */
package app.metadata

import version.SemanticVersion
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader

class ClassHeader(
    val kind: KotlinClassHeader.Kind,
    val version: SemanticVersion?,
    val data: Array<String>?,
    val strings: Array<String>?,
    val multifileParts: Array<String>?,
    val packageName: String?,
    val flags: Int,
) {
    /**
     * Shows only kind and version; a null version prints as "null".
     */
    override fun toString() = "$kind version=$version"
}
