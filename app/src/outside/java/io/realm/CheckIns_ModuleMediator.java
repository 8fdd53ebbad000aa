/*
 * Routes Realm's schema, object-creation, copy, insert, JSON-import and detach requests for seven
 * model classes to the matching per-class proxy types. Each dispatching method first resolves a
 * model class, either from its argument or from a managed proxy's superclass. It compares that
 * class by exact equality against the seven classes in one fixed order and calls the same-named
 * static operation on the matching proxy; anything else ends in the base class's missing-proxy
 * exception. The only shared state is the immutable MODEL_CLASSES set, and newInstance needs the
 * object context set before a proxy is built and cleared after.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.daldelia.telnovel.data.model.entities.realm.checkins.Bookings_Cancelled;
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns;
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_BookingManuals;
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_BookingScans;
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_Channels;
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_Details;
import me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_WelleVo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds the seven model classes to their proxies; the same seven-way branch chain is repeated in
 * every method below, so a class added to or removed from one chain must be changed in all of them
 * and in MODEL_CLASSES, or calls for it fall through to the missing-proxy exception.
 */
@RealmModule
class CheckIns_ModuleMediator extends RealmProxyMediator {

    /**
     * Holds the complete set of model classes this mediator serves; it is filled once when the
     * class loads and is never modified afterwards, so every caller of getModelClasses sees the
     * same seven entries.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 7 equals the number of adds below, and because a HashSet is used
        // the iteration order of the set is not the order of these adds.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(7);
        modelClasses.add(Bookings_Cancelled.class);
        modelClasses.add(CheckIns_BookingManuals.class);
        modelClasses.add(CheckIns_Details.class);
        modelClasses.add(CheckIns.class);
        modelClasses.add(CheckIns_Channels.class);
        modelClasses.add(CheckIns_BookingScans.class);
        modelClasses.add(CheckIns_WelleVo.class);
        // Wrapping in an unmodifiable view lets getModelClasses hand out this one instance without
        // copying while callers cannot add or remove classes from the schema list.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, one entry per model class, each holding the schema the
     * matching proxy expects; the key set must stay identical to MODEL_CLASSES so every served
     * class has an expected schema.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(7);
        infoMap.put(Bookings_Cancelled.class, me_daldelia_telnovel_data_model_entities_realm_checkins_Bookings_CancelledRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CheckIns_BookingManuals.class, me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingManualsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CheckIns_Details.class, me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_DetailsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CheckIns.class, me_daldelia_telnovel_data_model_entities_realm_checkins_CheckInsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CheckIns_Channels.class, me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_ChannelsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CheckIns_BookingScans.class, me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingScansRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CheckIns_WelleVo.class, me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_WelleVoRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Builds the column lookup for one class from the schema that is actually present, by handing
     * schemaInfo to the matching proxy; copyOrUpdate later casts the stored result to that proxy's
     * specific ColumnInfo subtype, so both sides must agree on the class.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base class's check runs before any comparison, so an argument it rejects never
        // reaches the branch chain.
        checkClass(clazz);

        // Matching uses equals rather than isAssignableFrom, so only the exact model class is
        // accepted here; a proxy subclass passed directly would match no branch and reach the
        // exception at the end.
        if (clazz.equals(Bookings_Cancelled.class)) {
            return me_daldelia_telnovel_data_model_entities_realm_checkins_Bookings_CancelledRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CheckIns_BookingManuals.class)) {
            return me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingManualsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CheckIns_Details.class)) {
            return me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_DetailsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CheckIns.class)) {
            return me_daldelia_telnovel_data_model_entities_realm_checkins_CheckInsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CheckIns_Channels.class)) {
            return me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_ChannelsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CheckIns_BookingScans.class)) {
            return me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingScansRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CheckIns_WelleVo.class)) {
            return me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_WelleVoRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class outside the seven, which turns a schema or registration
            // mismatch into an exception instead of a null ColumnInfo.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to its name in the schema; each returned string equals the class's simple
     * name, and the mapping is the exact inverse of getClazzImpl, for example
     * CheckIns_Details.class gives "CheckIns_Details" and that string gives CheckIns_Details.class
     * back.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(Bookings_Cancelled.class)) {
            return "Bookings_Cancelled";
        } else if (clazz.equals(CheckIns_BookingManuals.class)) {
            return "CheckIns_BookingManuals";
        } else if (clazz.equals(CheckIns_Details.class)) {
            return "CheckIns_Details";
        } else if (clazz.equals(CheckIns.class)) {
            return "CheckIns";
        } else if (clazz.equals(CheckIns_Channels.class)) {
            return "CheckIns_Channels";
        } else if (clazz.equals(CheckIns_BookingScans.class)) {
            return "CheckIns_BookingScans";
        } else if (clazz.equals(CheckIns_WelleVo.class)) {
            return "CheckIns_WelleVo";
        } else {
            // As in createColumnInfo, an unknown class throws rather than returning a null name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Turns a schema name back into its model class; comparison is exact and case-sensitive, so
     * "CheckIns" matches but "checkins" or a name with a package prefix falls through to the
     * exception.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The name is checked before the chain so a rejected name never reaches the string
        // comparisons.
        checkClassName(className);

        if (className.equals("Bookings_Cancelled")) {
            return Bookings_Cancelled.class;
        } else if (className.equals("CheckIns_BookingManuals")) {
            return CheckIns_BookingManuals.class;
        } else if (className.equals("CheckIns_Details")) {
            return CheckIns_Details.class;
        } else if (className.equals("CheckIns")) {
            return CheckIns.class;
        } else if (className.equals("CheckIns_Channels")) {
            return CheckIns_Channels.class;
        } else if (className.equals("CheckIns_BookingScans")) {
            return CheckIns_BookingScans.class;
        } else if (className.equals("CheckIns_WelleVo")) {
            return CheckIns_WelleVo.class;
        } else {
            // The exception variant taking the name string is used because no class could be
            // resolved from it.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Reports whether a class has a primary key; unlike the other methods it uses
     * isAssignableFrom, so both a model class and any proxy subclass of it give true, while a
     * class outside the seven gives false instead of throwing.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Every one of the seven classes is listed, so for this module the answer is true for any
        // of them; for example a CheckIns proxy instance's class passes through
        // CheckIns.class.isAssignableFrom and returns true.
        return Bookings_Cancelled.class.isAssignableFrom(clazz)
                || CheckIns_BookingManuals.class.isAssignableFrom(clazz)
                || CheckIns_Details.class.isAssignableFrom(clazz)
                || CheckIns.class.isAssignableFrom(clazz)
                || CheckIns_Channels.class.isAssignableFrom(clazz)
                || CheckIns_BookingScans.class.isAssignableFrom(clazz)
                || CheckIns_WelleVo.class.isAssignableFrom(clazz);
    }

    /**
     * Creates a proxy object bound to an existing row; the proxy constructors take no arguments,
     * so the realm, row, column info, default-value flag and excluded fields reach them only
     * through the shared object context set just before construction.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and used for both setting and clearing, so the values
        // set here are the ones the proxy constructor below reads.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Must happen before any proxy is constructed; building a proxy first would leave it
            // reading whatever the context held at that moment.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class check sits inside the try, so even when it throws, the finally block still
            // clears the context that was just filled.
            checkClass(clazz);

            if (clazz.equals(Bookings_Cancelled.class)) {
                return clazz.cast(new me_daldelia_telnovel_data_model_entities_realm_checkins_Bookings_CancelledRealmProxy());
            } else if (clazz.equals(CheckIns_BookingManuals.class)) {
                return clazz.cast(new me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingManualsRealmProxy());
            } else if (clazz.equals(CheckIns_Details.class)) {
                return clazz.cast(new me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_DetailsRealmProxy());
            } else if (clazz.equals(CheckIns.class)) {
                return clazz.cast(new me_daldelia_telnovel_data_model_entities_realm_checkins_CheckInsRealmProxy());
            } else if (clazz.equals(CheckIns_Channels.class)) {
                return clazz.cast(new me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_ChannelsRealmProxy());
            } else if (clazz.equals(CheckIns_BookingScans.class)) {
                return clazz.cast(new me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingScansRealmProxy());
            } else if (clazz.equals(CheckIns_WelleVo.class)) {
                return clazz.cast(new me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_WelleVoRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally means a successful construction, an unknown class or a
            // constructor failure all leave the context empty, so a stale row or realm cannot
            // carry over into the next newInstance call.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself rather than a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or updates the existing row when update is true, by
     * resolving the model class and passing the realm's column info for that class, the object,
     * update, cache and flags unchanged to the matching proxy.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The class is resolved first because a managed object is a proxy subclass whose
        // superclass is the model class, while an unmanaged object is the model class itself;
        // either way the equals checks below compare against the plain model class.
        if (clazz.equals(Bookings_Cancelled.class)) {
            // Column info is looked up from the realm's schema on each call and cast to this
            // proxy's own ColumnInfo type; the cast holds because createColumnInfo produced that
            // same type for this class.
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_Bookings_CancelledRealmProxy.copyOrUpdate(realm, (me_daldelia_telnovel_data_model_entities_realm_checkins_Bookings_CancelledRealmProxy.Bookings_CancelledColumnInfo) realm.getSchema().getColumnInfo(Bookings_Cancelled.class), (Bookings_Cancelled) obj, update, cache, flags));
        } else if (clazz.equals(CheckIns_BookingManuals.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingManualsRealmProxy.copyOrUpdate(realm, (me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingManualsRealmProxy.CheckIns_BookingManualsColumnInfo) realm.getSchema().getColumnInfo(CheckIns_BookingManuals.class), (CheckIns_BookingManuals) obj, update, cache, flags));
        } else if (clazz.equals(CheckIns_Details.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_DetailsRealmProxy.copyOrUpdate(realm, (me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_DetailsRealmProxy.CheckIns_DetailsColumnInfo) realm.getSchema().getColumnInfo(CheckIns_Details.class), (CheckIns_Details) obj, update, cache, flags));
        } else if (clazz.equals(CheckIns.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_CheckInsRealmProxy.copyOrUpdate(realm, (me_daldelia_telnovel_data_model_entities_realm_checkins_CheckInsRealmProxy.CheckInsColumnInfo) realm.getSchema().getColumnInfo(CheckIns.class), (CheckIns) obj, update, cache, flags));
        } else if (clazz.equals(CheckIns_Channels.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_ChannelsRealmProxy.copyOrUpdate(realm, (me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_ChannelsRealmProxy.CheckIns_ChannelsColumnInfo) realm.getSchema().getColumnInfo(CheckIns_Channels.class), (CheckIns_Channels) obj, update, cache, flags));
        } else if (clazz.equals(CheckIns_BookingScans.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingScansRealmProxy.copyOrUpdate(realm, (me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingScansRealmProxy.CheckIns_BookingScansColumnInfo) realm.getSchema().getColumnInfo(CheckIns_BookingScans.class), (CheckIns_BookingScans) obj, update, cache, flags));
        } else if (clazz.equals(CheckIns_WelleVo.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_WelleVoRealmProxy.copyOrUpdate(realm, (me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_WelleVoRealmProxy.CheckIns_WelleVoColumnInfo) realm.getSchema().getColumnInfo(CheckIns_WelleVo.class), (CheckIns_WelleVo) obj, update, cache, flags));
        } else {
            // No checkClass runs in this method, so this branch is the only guard against an
            // object whose resolved class is not one of the seven.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object and returns the long the proxy gives back for it; the caller's cache map
     * is passed through so the proxy can record and reuse entries for objects already inserted in
     * the same operation.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Class resolution matches copyOrUpdate: a proxy instance maps to its superclass, any
        // other instance to its own class.
        if (clazz.equals(Bookings_Cancelled.class)) {
            return me_daldelia_telnovel_data_model_entities_realm_checkins_Bookings_CancelledRealmProxy.insert(realm, (Bookings_Cancelled) object, cache);
        } else if (clazz.equals(CheckIns_BookingManuals.class)) {
            return me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingManualsRealmProxy.insert(realm, (CheckIns_BookingManuals) object, cache);
        } else if (clazz.equals(CheckIns_Details.class)) {
            return me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_DetailsRealmProxy.insert(realm, (CheckIns_Details) object, cache);
        } else if (clazz.equals(CheckIns.class)) {
            return me_daldelia_telnovel_data_model_entities_realm_checkins_CheckInsRealmProxy.insert(realm, (CheckIns) object, cache);
        } else if (clazz.equals(CheckIns_Channels.class)) {
            return me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_ChannelsRealmProxy.insert(realm, (CheckIns_Channels) object, cache);
        } else if (clazz.equals(CheckIns_BookingScans.class)) {
            return me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingScansRealmProxy.insert(realm, (CheckIns_BookingScans) object, cache);
        } else if (clazz.equals(CheckIns_WelleVo.class)) {
            return me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_WelleVoRealmProxy.insert(realm, (CheckIns_WelleVo) object, cache);
        } else {
            // An object whose resolved class is not one of the seven throws here before anything
            // is written.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection, using the first element to choose the proxy and then letting
     * that proxy consume the rest of the same iterator in bulk.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator is shared between the single-object insert and the bulk insert, so the
        // first element is taken exactly once and is not handed over twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        Class<? extends RealmModel> clazz = null;
        // An empty collection does nothing: no cache is allocated and no proxy is called.
        if (iterator.hasNext()) {
            RealmModel object = iterator.next();
            // The cache is sized to the collection and shared by the first insert and the bulk
            // insert, so entries recorded for the first element stay visible while the remaining
            // elements are processed.
            Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            //noinspection unchecked
            clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element is inserted on its own because its object was needed to resolve
            // the class.
            if (clazz.equals(Bookings_Cancelled.class)) {
                me_daldelia_telnovel_data_model_entities_realm_checkins_Bookings_CancelledRealmProxy.insert(realm, (Bookings_Cancelled) object, cache);
            } else if (clazz.equals(CheckIns_BookingManuals.class)) {
                me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingManualsRealmProxy.insert(realm, (CheckIns_BookingManuals) object, cache);
            } else if (clazz.equals(CheckIns_Details.class)) {
                me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_DetailsRealmProxy.insert(realm, (CheckIns_Details) object, cache);
            } else if (clazz.equals(CheckIns.class)) {
                me_daldelia_telnovel_data_model_entities_realm_checkins_CheckInsRealmProxy.insert(realm, (CheckIns) object, cache);
            } else if (clazz.equals(CheckIns_Channels.class)) {
                me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_ChannelsRealmProxy.insert(realm, (CheckIns_Channels) object, cache);
            } else if (clazz.equals(CheckIns_BookingScans.class)) {
                me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingScansRealmProxy.insert(realm, (CheckIns_BookingScans) object, cache);
            } else if (clazz.equals(CheckIns_WelleVo.class)) {
                me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_WelleVoRealmProxy.insert(realm, (CheckIns_WelleVo) object, cache);
            } else {
                // If the first element's class is unknown the method throws before the rest of the
                // collection is touched.
                throw getMissingProxyClassException(clazz);
            }
            // Only runs for collections of two or more; the class of the first element selects the
            // proxy that receives every remaining element, so for a collection of ten the first is
            // inserted above and the other nine go through this one call.
            if (iterator.hasNext()) {
                if (clazz.equals(Bookings_Cancelled.class)) {
                    me_daldelia_telnovel_data_model_entities_realm_checkins_Bookings_CancelledRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CheckIns_BookingManuals.class)) {
                    me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingManualsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CheckIns_Details.class)) {
                    me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_DetailsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CheckIns.class)) {
                    me_daldelia_telnovel_data_model_entities_realm_checkins_CheckInsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CheckIns_Channels.class)) {
                    me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_ChannelsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CheckIns_BookingScans.class)) {
                    me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingScansRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CheckIns_WelleVo.class)) {
                    me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_WelleVoRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Inserts one object or updates its existing row, returning the long the proxy gives back;
     * apart from calling insertOrUpdate on the proxy it follows the same resolution and dispatch
     * as the single-object insert.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // A proxy instance resolves to its superclass, so managed and unmanaged objects of the
        // same model reach the same branch.
        if (clazz.equals(Bookings_Cancelled.class)) {
            return me_daldelia_telnovel_data_model_entities_realm_checkins_Bookings_CancelledRealmProxy.insertOrUpdate(realm, (Bookings_Cancelled) obj, cache);
        } else if (clazz.equals(CheckIns_BookingManuals.class)) {
            return me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingManualsRealmProxy.insertOrUpdate(realm, (CheckIns_BookingManuals) obj, cache);
        } else if (clazz.equals(CheckIns_Details.class)) {
            return me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_DetailsRealmProxy.insertOrUpdate(realm, (CheckIns_Details) obj, cache);
        } else if (clazz.equals(CheckIns.class)) {
            return me_daldelia_telnovel_data_model_entities_realm_checkins_CheckInsRealmProxy.insertOrUpdate(realm, (CheckIns) obj, cache);
        } else if (clazz.equals(CheckIns_Channels.class)) {
            return me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_ChannelsRealmProxy.insertOrUpdate(realm, (CheckIns_Channels) obj, cache);
        } else if (clazz.equals(CheckIns_BookingScans.class)) {
            return me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingScansRealmProxy.insertOrUpdate(realm, (CheckIns_BookingScans) obj, cache);
        } else if (clazz.equals(CheckIns_WelleVo.class)) {
            return me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_WelleVoRealmProxy.insertOrUpdate(realm, (CheckIns_WelleVo) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate with the same steps as the collection insert: the first
     * element picks the proxy, then the advanced iterator and shared cache go to that proxy's bulk
     * method.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        Class<? extends RealmModel> clazz = null;
        // An empty collection is a no-op here as well, with no cache created and no proxy called.
        if (iterator.hasNext()) {
            RealmModel object = iterator.next();
            // The cache is sized to the whole collection so the first object's entry and all bulk
            // entries share one map.
            Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            //noinspection unchecked
            clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element is handled alone because its runtime object was needed to resolve
            // the class.
            if (clazz.equals(Bookings_Cancelled.class)) {
                me_daldelia_telnovel_data_model_entities_realm_checkins_Bookings_CancelledRealmProxy.insertOrUpdate(realm, (Bookings_Cancelled) object, cache);
            } else if (clazz.equals(CheckIns_BookingManuals.class)) {
                me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingManualsRealmProxy.insertOrUpdate(realm, (CheckIns_BookingManuals) object, cache);
            } else if (clazz.equals(CheckIns_Details.class)) {
                me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_DetailsRealmProxy.insertOrUpdate(realm, (CheckIns_Details) object, cache);
            } else if (clazz.equals(CheckIns.class)) {
                me_daldelia_telnovel_data_model_entities_realm_checkins_CheckInsRealmProxy.insertOrUpdate(realm, (CheckIns) object, cache);
            } else if (clazz.equals(CheckIns_Channels.class)) {
                me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_ChannelsRealmProxy.insertOrUpdate(realm, (CheckIns_Channels) object, cache);
            } else if (clazz.equals(CheckIns_BookingScans.class)) {
                me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingScansRealmProxy.insertOrUpdate(realm, (CheckIns_BookingScans) object, cache);
            } else if (clazz.equals(CheckIns_WelleVo.class)) {
                me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_WelleVoRealmProxy.insertOrUpdate(realm, (CheckIns_WelleVo) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // With a single-element collection the iterator is already exhausted and this branch
            // is skipped; otherwise every remaining element goes to the proxy chosen by the first
            // element's class.
            if (iterator.hasNext()) {
                if (clazz.equals(Bookings_Cancelled.class)) {
                    me_daldelia_telnovel_data_model_entities_realm_checkins_Bookings_CancelledRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CheckIns_BookingManuals.class)) {
                    me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingManualsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CheckIns_Details.class)) {
                    me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_DetailsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CheckIns.class)) {
                    me_daldelia_telnovel_data_model_entities_realm_checkins_CheckInsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CheckIns_Channels.class)) {
                    me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_ChannelsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CheckIns_BookingScans.class)) {
                    me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingScansRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CheckIns_WelleVo.class)) {
                    me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_WelleVoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds an object of the requested class from a JSONObject, passing the update flag to the
     * proxy so it can decide between creating a new row and updating an existing one; a
     * JSONException raised while reading fields propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The requested class is checked before dispatch, and since the class comes from the
        // caller rather than from an object, a proxy subclass here would match no branch.
        checkClass(clazz);

        // The proxy returns the model type, and clazz.cast turns it into E; the cast cannot fail
        // because the branch guarantees clazz equals that model class.
        if (clazz.equals(Bookings_Cancelled.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_Bookings_CancelledRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CheckIns_BookingManuals.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingManualsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CheckIns_Details.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_DetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CheckIns.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_CheckInsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CheckIns_Channels.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_ChannelsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CheckIns_BookingScans.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingScansRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CheckIns_WelleVo.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_WelleVoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds one object of the requested class by reading from the JsonReader, which the proxy
     * consumes as it parses; an IOException from the reader propagates unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Validation happens before any token is read, so a rejected class leaves the reader
        // untouched.
        checkClass(clazz);

        if (clazz.equals(Bookings_Cancelled.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_Bookings_CancelledRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CheckIns_BookingManuals.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingManualsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CheckIns_Details.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_DetailsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CheckIns.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_CheckInsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CheckIns_Channels.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_ChannelsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CheckIns_BookingScans.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingScansRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CheckIns_WelleVo.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_WelleVoRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Thrown before the reader is consumed, so a caller can still use the reader after an
            // unknown-class failure.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces an unmanaged copy of a managed object, starting the proxy's recursion at depth 0
     * and stopping at maxDepth; the cache maps already copied objects to their copies so an object
     * reached twice during one copy can be reused.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The class is always taken from the superclass, so realmObject must be a proxy instance;
        // a plain model instance resolves to its parent type instead, which matches none of the
        // branches unless that parent is itself one of the seven.
        if (clazz.equals(Bookings_Cancelled.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_Bookings_CancelledRealmProxy.createDetachedCopy((Bookings_Cancelled) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CheckIns_BookingManuals.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingManualsRealmProxy.createDetachedCopy((CheckIns_BookingManuals) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CheckIns_Details.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_DetailsRealmProxy.createDetachedCopy((CheckIns_Details) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CheckIns.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_CheckInsRealmProxy.createDetachedCopy((CheckIns) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CheckIns_Channels.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_ChannelsRealmProxy.createDetachedCopy((CheckIns_Channels) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CheckIns_BookingScans.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_BookingScansRealmProxy.createDetachedCopy((CheckIns_BookingScans) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CheckIns_WelleVo.class)) {
            return clazz.cast(me_daldelia_telnovel_data_model_entities_realm_checkins_CheckIns_WelleVoRealmProxy.createDetachedCopy((CheckIns_WelleVo) realmObject, 0, maxDepth, cache));
        } else {
            // Reached for an unmanaged or unknown object, turning a wrong argument into an
            // exception rather than an unchecked copy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports whether a class is an embedded type; every one of the seven answers false, and the
     * answer comes from the exact class, not from a proxy subclass.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(Bookings_Cancelled.class)) {
            return false;
        } else if (clazz.equals(CheckIns_BookingManuals.class)) {
            return false;
        } else if (clazz.equals(CheckIns_Details.class)) {
            return false;
        } else if (clazz.equals(CheckIns.class)) {
            return false;
        } else if (clazz.equals(CheckIns_Channels.class)) {
            return false;
        } else if (clazz.equals(CheckIns_BookingScans.class)) {
            return false;
        } else if (clazz.equals(CheckIns_WelleVo.class)) {
            return false;
        } else {
            // A class outside the seven throws instead of returning false, so the method never
            // gives a result for a class this mediator does not serve.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Would copy an unmanaged embedded object's values into a managed one, but because none of the
     * seven classes is embedded every recognised branch throws; the method never returns normally.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedRealmObject, E managedRealmObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedRealmObject.getClass().getSuperclass();

        // Each recognised class raises the not-embedded exception with that class's fully
        // qualified name, which tells the caller which model was wrongly treated as embedded.
        if (clazz.equals(Bookings_Cancelled.class)) {
            throw getNotEmbeddedClassException("me.daldelia.telnovel.data.model.entities.realm.checkins.Bookings_Cancelled");
        } else if (clazz.equals(CheckIns_BookingManuals.class)) {
            throw getNotEmbeddedClassException("me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_BookingManuals");
        } else if (clazz.equals(CheckIns_Details.class)) {
            throw getNotEmbeddedClassException("me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_Details");
        } else if (clazz.equals(CheckIns.class)) {
            throw getNotEmbeddedClassException("me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns");
        } else if (clazz.equals(CheckIns_Channels.class)) {
            throw getNotEmbeddedClassException("me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_Channels");
        } else if (clazz.equals(CheckIns_BookingScans.class)) {
            throw getNotEmbeddedClassException("me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_BookingScans");
        } else if (clazz.equals(CheckIns_WelleVo.class)) {
            throw getNotEmbeddedClassException("me.daldelia.telnovel.data.model.entities.realm.checkins.CheckIns_WelleVo");
        } else {
            // An unrecognised class gets the missing-proxy exception instead, separating an
            // unknown class from a known non-embedded one.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a fixed true for this mediator; nothing in this class computes or changes the value.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
