// Stand-in for Realm Java (io.realm), not the real SDK: sort order of RealmQuery.sort.
package io.realm;

public enum Sort {
    ASCENDING
}
