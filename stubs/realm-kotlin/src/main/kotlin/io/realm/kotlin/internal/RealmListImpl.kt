// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: the one RealmList class, a plain
// ArrayList (see types/RealmList.kt for what storing does with it).
package io.realm.kotlin.internal

import io.realm.kotlin.types.RealmList

internal class RealmListImpl<E>(elements: Collection<E> = emptyList()) : ArrayList<E>(elements), RealmList<E>
