// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: realmListOf, the RealmList that
// model classes start their list properties with.
package io.realm.kotlin.ext

import io.realm.kotlin.internal.RealmListImpl
import io.realm.kotlin.types.RealmList

/** A new unmanaged RealmList holding elements, in their order. */
fun <T> realmListOf(vararg elements: T): RealmList<T> = RealmListImpl(elements.asList())
