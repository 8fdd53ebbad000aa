// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: backlinks, for an inverse
// relationship property of a model class (see types/BacklinksDelegate.kt).
package io.realm.kotlin.ext

import io.realm.kotlin.types.BacklinksDelegate
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KProperty1

/** Declares the property of the objects of class T whose sourceProperty links to this object. */
fun <T : BaseRealmObject> RealmObject.backlinks(sourceProperty: KProperty1<T, *>): BacklinksDelegate<T> = BacklinksDelegate()
