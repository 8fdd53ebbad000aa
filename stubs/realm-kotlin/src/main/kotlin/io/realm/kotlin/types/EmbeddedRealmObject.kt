// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: a model class that exists only
// inside the object that links to it. It has no table of its own and cannot be queried; storing its
// parent stores a copy of it, and updating the parent replaces it.
package io.realm.kotlin.types

interface EmbeddedRealmObject : BaseRealmObject
