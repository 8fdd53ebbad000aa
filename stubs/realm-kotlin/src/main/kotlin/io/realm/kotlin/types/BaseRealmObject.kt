// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: the common type of the model
// classes, RealmObject and EmbeddedRealmObject, as a configuration's schema lists them.
package io.realm.kotlin.types

interface BaseRealmObject
