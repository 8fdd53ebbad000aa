// Stand-in for Realm Java (io.realm), not the real SDK: Realm Java's Kotlin extension
// realm.where<T>(), the same as realm.where(T::class.java).
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = this.where(T::class.java)
