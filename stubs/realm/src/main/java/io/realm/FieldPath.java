// Stand-in for Realm Java (io.realm), not the real SDK: a field name of a query, possibly dotted
// through links ("storedAttendee.fullNameLowerCase"), RealmList fields ("storedPasses.code") and
// @LinkingObjects backlinks ("bookingManual.bookingId"). Names are checked against the model
// classes when the query is built. Reading a path gives every value at its end: a condition on it
// holds when any of them matches, as Realm does for lists and backlinks.
package io.realm;

import io.realm.annotations.LinkingObjects;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Resolves a dotted name once: each part becomes a Step saying whether it reads a value, follows a
 * single link, iterates a list or asks the store for backlinks, while resolve tracks the class the
 * next part must be found in. The leaf type it keeps drives isString, isDate, isNumeric and
 * isIntegral. values replays the steps recursively on one object and skips null links, so a path
 * through a list or backlink can give zero or many values.
 */
final class FieldPath {

    private enum Kind { VALUE, LINK, LIST, BACKLINK }

    private static final class Step {
        final Field field;
        final Kind kind;
        final Class<?> originClass;
        final Field originField;

        Step(Field field, Kind kind, Class<?> originClass, Field originField) {
            this.field = field;
            this.kind = kind;
            this.originClass = originClass;
            this.originField = originField;
        }
    }

    final String text;
    final Class<?> leafType;
    private final Step[] steps;

    private FieldPath(String text, Step[] steps, Class<?> leafType) {
        this.text = text;
        this.steps = steps;
        this.leafType = leafType;
    }

    static FieldPath resolve(Class<?> type, String text) {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException("Non-empty field name required.");
        }
        String[] names = text.split("\\.", -1);
        Step[] steps = new Step[names.length];
        Class<?> current = type;
        Class<?> leafType = null;
        for (int i = 0; i < names.length; i++) {
            if (current == null) {
                throw new IllegalArgumentException("Invalid query: '" + names[i - 1] + "' in '" + text + "' is not a link");
            }
            Field field = ModelInfo.of(current).field(names[i]);
            if (field == null) {
                throw new IllegalArgumentException("Invalid query: field '" + names[i] + "' not found in class '"
                        + current.getSimpleName() + "'.");
            }
            LinkingObjects backlink = field.getAnnotation(LinkingObjects.class);
            if (backlink != null) {
                Class<?> origin = ModelInfo.elementType(field);
                Field originField = ModelInfo.of(origin).field(backlink.value());
                if (originField == null || originField.isAnnotationPresent(LinkingObjects.class)) {
                    throw new IllegalArgumentException("Invalid backlink '" + field.getName() + "': field '"
                            + backlink.value() + "' not found in class '" + origin.getSimpleName() + "'.");
                }
                steps[i] = new Step(field, Kind.BACKLINK, origin, originField);
                current = origin;
            } else if (ModelInfo.isLink(field)) {
                steps[i] = new Step(field, Kind.LINK, null, null);
                current = field.getType();
            } else if (ModelInfo.isList(field)) {
                Class<?> element = ModelInfo.elementType(field);
                steps[i] = new Step(field, Kind.LIST, null, null);
                current = RealmModel.class.isAssignableFrom(element) ? element : null;
                leafType = element;
            } else {
                steps[i] = new Step(field, Kind.VALUE, null, null);
                current = null;
                leafType = field.getType();
            }
        }
        if (current != null) {
            throw new IllegalArgumentException("Invalid query: '" + text + "' is a link, not a value field");
        }
        return new FieldPath(text, steps, leafType);
    }

    /** True when the path only goes through single links, so it gives at most one value. */
    boolean isToOne() {
        for (Step step : steps) {
            if (step.kind == Kind.LIST || step.kind == Kind.BACKLINK) {
                return false;
            }
        }
        return true;
    }

    boolean isString() {
        return leafType == String.class;
    }

    boolean isDate() {
        return Date.class.isAssignableFrom(leafType);
    }

    boolean isNumeric() {
        return Number.class.isAssignableFrom(leafType) || leafType == int.class || leafType == long.class
                || leafType == short.class || leafType == byte.class || leafType == double.class
                || leafType == float.class;
    }

    boolean isIntegral() {
        return leafType == int.class || leafType == long.class || leafType == short.class || leafType == byte.class
                || leafType == Integer.class || leafType == Long.class || leafType == Short.class
                || leafType == Byte.class;
    }

    /** Every value at the end of the path, read from a stored object; the caller holds the lock. */
    List<Object> values(RealmStore store, Object object) {
        List<Object> out = new ArrayList<>(1);
        collect(store, object, 0, out);
        return out;
    }

    private void collect(RealmStore store, Object object, int index, List<Object> out) {
        if (object == null) {
            return;
        }
        Step step = steps[index];
        boolean last = index == steps.length - 1;
        switch (step.kind) {
            case VALUE:
                out.add(ModelInfo.get(step.field, object));
                break;
            case LINK:
                collect(store, ModelInfo.get(step.field, object), index + 1, out);
                break;
            case LIST:
                Object list = ModelInfo.get(step.field, object);
                if (list != null) {
                    for (Object item : (List<?>) list) {
                        if (last) {
                            out.add(item);
                        } else {
                            collect(store, item, index + 1, out);
                        }
                    }
                }
                break;
            case BACKLINK:
                for (RealmModel origin : store.linkingObjects(step.originClass, step.originField, object)) {
                    collect(store, origin, index + 1, out);
                }
                break;
            default:
                throw new IllegalStateException(step.kind.name());
        }
    }
}
