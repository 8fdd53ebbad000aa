// Stand-in for Realm Java (io.realm), not the real SDK: the change set given to
// OrderedRealmCollectionChangeListener, computed by comparing a RealmResults before and after it
// was re-run. Objects are matched by identity (a stored object stays the same instance while it is
// stored); an object counts as changed when its field values, or those of the objects it links to
// up to DEPTH links away, differ. Moves within sorted results count as changes, not insertions.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class ChangeSet implements OrderedCollectionChangeSet {

    static final ChangeSet INITIAL = new ChangeSet(State.INITIAL, new int[0], false);

    private static final int DEPTH = 3;

    private final State state;
    private final int[] insertions;
    private final boolean changed;

    private ChangeSet(State state, int[] insertions, boolean changed) {
        this.state = state;
        this.insertions = insertions;
        this.changed = changed;
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public int[] getInsertions() {
        return insertions.clone();
    }

    boolean isEmpty() {
        return !changed;
    }

    static ChangeSet diff(List<?> before, List<Object> beforePrints, List<?> after, List<Object> afterPrints) {
        Map<Object, Integer> oldIndex = new IdentityHashMap<>();
        for (int i = 0; i < before.size(); i++) {
            oldIndex.put(before.get(i), i);
        }
        Map<Object, Integer> newIndex = new IdentityHashMap<>();
        List<Integer> inserted = new ArrayList<>();
        boolean changed = false;
        int lastOld = -1;
        for (int j = 0; j < after.size(); j++) {
            Object object = after.get(j);
            newIndex.put(object, j);
            Integer i = oldIndex.get(object);
            if (i == null) {
                inserted.add(j);
                continue;
            }
            if (i < lastOld || (beforePrints != null && !Objects.equals(beforePrints.get(i), afterPrints.get(j)))) {
                changed = true;
            }
            lastOld = Math.max(lastOld, i);
        }
        for (Object object : before) {
            if (!newIndex.containsKey(object)) {
                changed = true;
            }
        }
        int[] insertions = new int[inserted.size()];
        for (int k = 0; k < insertions.length; k++) {
            insertions[k] = inserted.get(k);
        }
        return new ChangeSet(State.UPDATE, insertions, changed || insertions.length > 0);
    }

    /** The field values of each object, compared between two runs of a query. */
    static List<Object> fingerprints(List<? extends RealmModel> objects) {
        List<Object> prints = new ArrayList<>(objects.size());
        for (RealmModel object : objects) {
            prints.add(fingerprint(object, DEPTH));
        }
        return prints;
    }

    private static Object fingerprint(Object object, int depth) {
        List<Object> print = new ArrayList<>();
        for (Field field : ModelInfo.of(object.getClass()).persisted) {
            print.add(value(ModelInfo.get(field, object), depth));
        }
        return print;
    }

    private static Object value(Object value, int depth) {
        if (value instanceof RealmModel) {
            List<Object> link = new ArrayList<>(2);
            link.add(new Identity(value));
            if (depth > 0) {
                link.add(fingerprint(value, depth - 1));
            }
            return link;
        }
        if (value instanceof List) {
            List<Object> items = new ArrayList<>();
            for (Object item : (List<?>) value) {
                items.add(value(item, depth));
            }
            return items;
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        return value;
    }

    /** Equal only to the same instance, whatever the model class's equals does. */
    private static final class Identity {
        private final Object object;

        Identity(Object object) {
            this.object = object;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Identity && ((Identity) other).object == object;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(object);
        }
    }
}
