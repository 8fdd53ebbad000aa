// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: the type of a list property of a
// model class (made with realmListOf). Storing the owner keeps the list as the stored object's list,
// its model elements stored too; unmanaged objects added to a stored list inside a write are stored
// when the write commits. Lists of objects a query finds are copies, like the objects.
package io.realm.kotlin.types

interface RealmList<E> : MutableList<E>
