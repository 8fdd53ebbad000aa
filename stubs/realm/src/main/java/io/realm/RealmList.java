// Stand-in for Realm Java (io.realm), not the real SDK: list field of a model class. It is a plain
// ArrayList; when its owner is stored, the list is kept as the stored object's list, and unmanaged
// objects added to it are stored in their own class tables when the transaction commits.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
