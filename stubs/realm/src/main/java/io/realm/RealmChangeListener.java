// Stand-in for Realm Java (io.realm), not the real SDK: listener called with the changed value.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
