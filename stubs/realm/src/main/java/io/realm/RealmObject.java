// Stand-in for Realm Java (io.realm), not the real SDK: base class of the app's model classes. It
// holds no state: whether an object is managed, and by which store, is tracked by RealmStore.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
