// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: a model class stored in its own
// table, found by queries and, when it has a @PrimaryKey property, by that key. Its persisted
// properties are the ones with a backing field (see internal/ModelInfo.kt); it needs a constructor
// without arguments.
package io.realm.kotlin.types

interface RealmObject : BaseRealmObject
