// Stand-in for Realm Java (io.realm), not the real SDK: where a Realm's data lives and what it may
// hold. The name is the file name under the directory given to Realm.init; Realm instances opened
// with configurations of the same name share their data. The schema is the classes listed by the
// @RealmModule modules (all classes when there are none, or with allClasses). Writes on the main
// thread are refused unless allowWritesOnUiThread(true), queries unless allowQueriesOnUiThread
// (true by default). deleteRealmIfMigrationNeeded() lets a store created with another schema be
// replaced by an empty one instead of failing.
package io.realm;

import io.realm.annotations.RealmModule;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RealmConfiguration {

    private final String relativePath;
    private final Set<Class<?>> schema;
    private final boolean deleteRealmIfMigrationNeeded;
    private final boolean allowWritesOnUiThread;
    private final boolean allowQueriesOnUiThread;

    protected RealmConfiguration(String relativePath, List<Object> modules, boolean deleteRealmIfMigrationNeeded,
            boolean allowWritesOnUiThread, boolean allowQueriesOnUiThread) {
        this.relativePath = relativePath;
        this.schema = schemaOf(modules);
        this.deleteRealmIfMigrationNeeded = deleteRealmIfMigrationNeeded;
        this.allowWritesOnUiThread = allowWritesOnUiThread;
        this.allowQueriesOnUiThread = allowQueriesOnUiThread;
    }

    String relativePath() {
        return relativePath;
    }

    /** The classes of the schema, or null for every class. */
    Set<Class<?>> schema() {
        return schema;
    }

    boolean deleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    boolean allowWritesOnUiThread() {
        return allowWritesOnUiThread;
    }

    boolean allowQueriesOnUiThread() {
        return allowQueriesOnUiThread;
    }

    /** The modules given to a builder's modules(), in order, without the null ones. */
    protected static List<Object> moduleList(Object baseModule, Object... additionalModules) {
        List<Object> modules = new ArrayList<>();
        if (baseModule != null) {
            modules.add(baseModule);
        }
        for (Object module : additionalModules) {
            if (module != null) {
                modules.add(module);
            }
        }
        return modules;
    }

    private static Set<Class<?>> schemaOf(List<Object> modules) {
        Set<Class<?>> classes = new HashSet<>();
        for (Object module : modules) {
            RealmModule annotation = module.getClass().getAnnotation(RealmModule.class);
            if (annotation == null) {
                throw new IllegalArgumentException(module.getClass().getCanonicalName()
                        + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
            if (annotation.allClasses() || annotation.classes().length == 0) {
                return null;
            }
            Collections.addAll(classes, annotation.classes());
        }
        return classes.isEmpty() ? null : Collections.unmodifiableSet(classes);
    }

    public static class Builder {

        private String name = "default.realm";
        private List<Object> modules = Collections.emptyList();
        private boolean deleteRealmIfMigrationNeeded;
        private boolean allowWritesOnUiThread;
        private boolean allowQueriesOnUiThread = true;

        public Builder() {
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules = moduleList(baseModule, additionalModules);
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            this.allowWritesOnUiThread = allowWritesOnUiThread;
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allowQueriesOnUiThread) {
            this.allowQueriesOnUiThread = allowQueriesOnUiThread;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name, modules, deleteRealmIfMigrationNeeded,
                    allowWritesOnUiThread, allowQueriesOnUiThread);
        }
    }
}
