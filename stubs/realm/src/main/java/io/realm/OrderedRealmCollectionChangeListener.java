// Stand-in for Realm Java (io.realm), not the real SDK: listener called with the changed collection
// and what changed in it.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
