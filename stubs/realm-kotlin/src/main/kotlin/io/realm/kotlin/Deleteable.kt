// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: what MutableRealm.delete accepts
// (a stored object, or the results of a query).
package io.realm.kotlin

interface Deleteable
