// Stand-in for Realm Java (io.realm), not the real SDK: marker interface of every class that can be
// stored in a Realm.
package io.realm;

public interface RealmModel {
}
