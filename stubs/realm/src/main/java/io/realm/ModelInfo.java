// Stand-in for Realm Java (io.realm), not the real SDK: what reflection tells about a model class,
// in place of the schema that Realm's annotation processor generates. The persisted fields are the
// instance fields declared below RealmObject that are not static, transient, synthetic, @Ignore or
// @LinkingObjects. Annotations are read from the fields, where Kotlin puts Realm's FIELD-target
// annotations of properties.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ModelInfo {

    private static final Map<Class<?>, ModelInfo> CACHE = new ConcurrentHashMap<>();

    final Class<?> type;
    final Field primaryKey;
    final List<Field> persisted;
    private final Map<String, Field> byName;
    private final Constructor<?> constructor;

    private ModelInfo(Class<?> type) {
        this.type = type;
        List<Field> fields = new ArrayList<>();
        Map<String, Field> names = new LinkedHashMap<>();
        Field key = null;
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                field.setAccessible(true);
                names.put(field.getName(), field);
                if (field.isAnnotationPresent(LinkingObjects.class)) {
                    continue;
                }
                fields.add(field);
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    key = field;
                }
            }
        }
        this.primaryKey = key;
        this.persisted = Collections.unmodifiableList(fields);
        this.byName = names;
        Constructor<?> noArgs;
        try {
            noArgs = type.getDeclaredConstructor();
            noArgs.setAccessible(true);
        } catch (NoSuchMethodException e) {
            noArgs = null;
        }
        this.constructor = noArgs;
    }

    static ModelInfo of(Class<?> type) {
        if (!RealmModel.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException(type.getName() + " is not a RealmModel");
        }
        return CACHE.computeIfAbsent(type, ModelInfo::new);
    }

    /** A persisted or @LinkingObjects field, or null. */
    Field field(String name) {
        return byName.get(name);
    }

    Object primaryKeyOf(Object object) {
        return primaryKey == null ? null : get(primaryKey, object);
    }

    RealmModel newInstance() {
        if (constructor == null) {
            throw new IllegalArgumentException(type.getName() + " needs a constructor without arguments");
        }
        try {
            return (RealmModel) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean isLink(Field field) {
        return RealmModel.class.isAssignableFrom(field.getType());
    }

    static boolean isList(Field field) {
        return List.class.isAssignableFrom(field.getType());
    }

    /** The element class of a List field, from its generic type. */
    static Class<?> elementType(Field field) {
        Type generic = field.getGenericType();
        if (generic instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) generic).getActualTypeArguments()[0];
            if (argument instanceof WildcardType) {
                argument = ((WildcardType) argument).getUpperBounds()[0];
            }
            if (argument instanceof Class) {
                return (Class<?>) argument;
            }
            if (argument instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) argument).getRawType();
            }
        }
        throw new IllegalArgumentException("Cannot tell the element type of " + field);
    }
}
