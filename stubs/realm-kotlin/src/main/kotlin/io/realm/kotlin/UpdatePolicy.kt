// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: what copyToRealm does with an
// object whose primary key is already stored: ALL updates the stored object in place.
package io.realm.kotlin

enum class UpdatePolicy {
    ALL
}
