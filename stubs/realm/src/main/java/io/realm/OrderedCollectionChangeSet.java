// Stand-in for Realm Java (io.realm), not the real SDK: what changed in a RealmResults between two
// notifications. The first notification of a listener has state INITIAL and no insertions; later
// ones have state UPDATE and the indices, in the current results, of the inserted objects.
package io.realm;

public interface OrderedCollectionChangeSet {

    State getState();

    int[] getInsertions();

    enum State {
        INITIAL,
        UPDATE
    }
}
