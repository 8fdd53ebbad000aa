// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: marks a property as indexed. The
// in-memory store scans its tables, so the mark changes nothing here.
package io.realm.kotlin.types.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Index
