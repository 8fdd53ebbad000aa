// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: marks the property whose value
// identifies a stored object of its class (unique in its table; UpdatePolicy decides what storing a
// second object with the same key does). Kept on the backing field, where the store reads it.
package io.realm.kotlin.types.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class PrimaryKey
