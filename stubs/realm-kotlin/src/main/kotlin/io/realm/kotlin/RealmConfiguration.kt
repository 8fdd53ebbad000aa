// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: which Realm to open (its name, the
// key of its in-memory store) and its schema, the model classes it holds.
package io.realm.kotlin

import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KClass

class RealmConfiguration private constructor(
    val name: String,
    val schema: Set<KClass<out BaseRealmObject>>
) {

    class Builder(private val schema: Set<KClass<out BaseRealmObject>>) {
        private var name = "default.realm"

        fun name(name: String): Builder = apply {
            require(name.isNotEmpty()) { "A non-empty filename must be provided" }
            this.name = name
        }

        fun build(): RealmConfiguration = RealmConfiguration(name, schema.toSet())
    }
}
