// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: which Realm to open (its name, the
// key of its in-memory store) and its schema, the model classes it holds. With
// deleteRealmIfMigrationNeeded, opening a name last opened with another schema starts it empty.
package io.realm.kotlin

import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KClass

class RealmConfiguration private constructor(
    val name: String,
    val schema: Set<KClass<out BaseRealmObject>>,
    val deleteRealmIfMigrationNeeded: Boolean
) {

    class Builder(private val schema: Set<KClass<out BaseRealmObject>>) {
        private var name = "default.realm"
        private var deleteRealmIfMigrationNeeded = false

        fun name(name: String): Builder = apply {
            require(name.isNotEmpty()) { "A non-empty filename must be provided" }
            this.name = name
        }

        fun deleteRealmIfMigrationNeeded(): Builder = apply { deleteRealmIfMigrationNeeded = true }

        fun build(): RealmConfiguration = RealmConfiguration(name, schema.toSet(), deleteRealmIfMigrationNeeded)
    }
}
