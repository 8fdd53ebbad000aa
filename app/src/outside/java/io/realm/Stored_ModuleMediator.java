/*
 * Connects the eight Stored model classes to their per-class proxy types. Each method first fixes
 * a model class, either from a Class argument or from an object's runtime class (taking the
 * superclass when the object is a RealmObjectProxy). It then walks the same eight-way equals chain
 * to the matching proxy's static method for schema info, column info, instance creation, copying,
 * inserting or JSON parsing. A class outside the eight ends in getMissingProxyClassException in
 * every method except hasPrimaryKeyImpl. The only state is the immutable MODEL_CLASSES set, plus
 * the object context that newInstance fills and then clears around each construction.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The RealmModule annotation marks this class as the module the library asks for model-to-proxy
 * dispatch. Every chain compares with equals against the same eight classes in the same order.
 * Adding or removing a model therefore means editing MODEL_CLASSES, the schema map, the
 * simple-name pair of methods, and every branch chain below together. If one is missed, that class
 * works in some operations and throws the missing-proxy exception in others.
 */
@io.realm.annotations.RealmModule
class Stored_ModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Holds exactly the eight model classes this module handles; getModelClasses hands out this
     * same instance on every call.
     */
    private static final java.util.Set<Class<? extends io.realm.RealmModel>> MODEL_CLASSES;
    static {
        // The mutable HashSet is filled only inside this static block, before any method can run,
        // and is never exposed directly.
        java.util.Set<Class<? extends io.realm.RealmModel>> modelClasses = new java.util.HashSet<Class<? extends io.realm.RealmModel>>(8);
        modelClasses.add(me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee.class);
        modelClasses.add(me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass.class);
        modelClasses.add(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking.class);
        modelClasses.add(me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice.class);
        modelClasses.add(me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel.class);
        modelClasses.add(me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails.class);
        modelClasses.add(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer.class);
        modelClasses.add(me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp.class);
        // Wrapping in unmodifiableSet means a caller of getModelClasses gets an
        // UnsupportedOperationException if it tries to add or remove a class, so the module's
        // class list cannot drift at runtime.
        MODEL_CLASSES = java.util.Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on each call, so callers may change the returned map without affecting
     * later calls. Each value comes from the matching proxy's static getExpectedObjectSchemaInfo,
     * which describes the layout that proxy expects in the stored schema.
     */
    @Override
    public java.util.Map<Class<? extends io.realm.RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The eight puts use distinct class keys, so the finished map always has eight entries and
        // none overwrites another.
        java.util.Map<Class<? extends io.realm.RealmModel>, OsObjectSchemaInfo> infoMap = new java.util.HashMap<Class<? extends io.realm.RealmModel>, OsObjectSchemaInfo>(8);
        infoMap.put(me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee.class, io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredAttendeeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass.class, io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredPassRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking.class, io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBookingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice.class, io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredExtraPriceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel.class, io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredChannelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails.class, io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredEventDetailsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer.class, io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBuyerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp.class, io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredRsvpRealmProxy.getExpectedObjectSchemaInfo());
        // The keys here must match MODEL_CLASSES one for one. A class present in the set but
        // missing here would have no expected schema description.
        return infoMap;
    }

    /**
     * Builds the column-index holder for one model class from the schema the store actually holds,
     * by delegating to that class's proxy. copyOrUpdate later reads column info back from
     * realm.getSchema() and casts it to the proxy-specific type.
     */
    @Override
    public io.realm.internal.ColumnInfo createColumnInfo(Class<? extends io.realm.RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The superclass check runs before any branch, so a class rejected there never reaches the
        // equals chain below.
        checkClass(clazz);

        // Matching uses equals, not isAssignableFrom. A subclass or proxy class of StoredAttendee
        // does not match here, and falls through to the missing-proxy exception unless checkClass
        // rejects it first.
        if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee.class)) {
            return io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredAttendeeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass.class)) {
            return io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredPassRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking.class)) {
            return io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBookingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice.class)) {
            return io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredExtraPriceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel.class)) {
            return io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredChannelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails.class)) {
            return io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredEventDetailsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer.class)) {
            return io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBuyerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp.class)) {
            return io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredRsvpRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only when clazz passes checkClass but is none of the eight, for example a
            // model class from another module.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to the plain class-name string used as its schema name. getClazzImpl
     * performs the exact inverse, so StoredPass.class yields "StoredPass", and "StoredPass" yields
     * StoredPass.class again.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // These string literals must stay identical to the ones tested in getClazzImpl. If the two
        // sides differ, a name produced here cannot be turned back into its class.
        if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee.class)) {
            return "StoredAttendee";
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass.class)) {
            return "StoredPass";
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking.class)) {
            return "StoredBooking";
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice.class)) {
            return "StoredExtraPrice";
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel.class)) {
            return "StoredChannel";
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails.class)) {
            return "StoredEventDetails";
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer.class)) {
            return "StoredBuyer";
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp.class)) {
            return "StoredRsvp";
        } else {
            // Unknown classes throw instead of returning null, so callers never receive a name
            // that has no matching class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Resolves a schema name back to its model class by exact, case-sensitive string comparison.
     * For example, "StoredRsvp" returns StoredRsvp.class, while "storedrsvp" or "StoredRsvp " with
     * a trailing space falls through to the exception.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // checkClassName from the superclass runs first, so any input it rejects never reaches the
        // equals calls below.
        checkClassName(className);

        // Each literal is the receiver of equals, so the comparisons themselves never dereference
        // className.
        if (className.equals("StoredAttendee")) {
            return me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee.class;
        } else if (className.equals("StoredPass")) {
            return me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass.class;
        } else if (className.equals("StoredBooking")) {
            return me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking.class;
        } else if (className.equals("StoredExtraPrice")) {
            return me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice.class;
        } else if (className.equals("StoredChannel")) {
            return me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel.class;
        } else if (className.equals("StoredEventDetails")) {
            return me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails.class;
        } else if (className.equals("StoredBuyer")) {
            return me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer.class;
        } else if (className.equals("StoredRsvp")) {
            return me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp.class;
        } else {
            // This overload of the missing-proxy exception takes the name string, because no Class
            // object exists for an unknown name.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Returns true for any class assignable to one of the eight, so every model class here and
     * every subclass of one, including their proxy classes, reports a primary key. Unlike the
     * other dispatch methods, it neither calls checkClass nor throws: an unrelated class simply
     * yields false.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Example: for a proxy subclass of StoredBuyer, the first four isAssignableFrom tests are
        // false and the StoredBuyer test is true, so the chain stops there and returns true. For a
        // class unrelated to all eight, all eight tests run and the result is false.
        return me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee.class.isAssignableFrom(clazz)
                || me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass.class.isAssignableFrom(clazz)
                || me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking.class.isAssignableFrom(clazz)
                || me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice.class.isAssignableFrom(clazz)
                || me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel.class.isAssignableFrom(clazz)
                || me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails.class.isAssignableFrom(clazz)
                || me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer.class.isAssignableFrom(clazz)
                || me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp.class.isAssignableFrom(clazz);
    }

    /**
     * Creates an empty proxy for clazz while the shared object context holds the realm, row,
     * column info, default-value flag and excluded field list passed in. The context is filled
     * before construction and emptied afterwards, so these values are present only while the
     * proxy's constructor runs.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, io.realm.internal.ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // objectContext is a static field of BaseRealm. Its get() supplies the context object that
        // is filled here and cleared in the finally block.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives typed as Object and is cast to BaseRealm here. Any other type
            // raises ClassCastException, which the finally block still follows with clear().
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is set, on purpose. If it throws, the finally
            // block still clears the values just stored, so a rejected call leaves no row or realm
            // behind for the next construction.
            checkClass(clazz);

            // Exact class equality is required, so passing a proxy class or a subclass falls to
            // the missing-proxy exception rather than building a proxy of the parent model.
            if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee.class)) {
                return clazz.cast(new io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredAttendeeRealmProxy());
            } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass.class)) {
                return clazz.cast(new io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredPassRealmProxy());
            } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking.class)) {
                return clazz.cast(new io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBookingRealmProxy());
            } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice.class)) {
                return clazz.cast(new io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredExtraPriceRealmProxy());
            } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel.class)) {
                return clazz.cast(new io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredChannelRealmProxy());
            } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails.class)) {
                return clazz.cast(new io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredEventDetailsRealmProxy());
            } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer.class)) {
                return clazz.cast(new io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBuyerRealmProxy());
            } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp.class)) {
                return clazz.cast(new io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredRsvpRealmProxy());
            } else {
                // Thrown inside the try, so the finally block clears the context even on this
                // path.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit: normal return, cast failure, checkClass failure or missing
            // proxy. Without it, the next newInstance call would begin with stale realm and row
            // values still in the context.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set built in the static block, not a copy.
     */
    @Override
    public java.util.Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or updates the stored one when update is true, by
     * delegating to the matching proxy with that class's column info. The cache map is passed
     * through unchanged, so the proxy can record objects it has already handled during this copy.
     * flags are forwarded as given.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, java.util.Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // No checkClass call precedes this chain. Validation rests solely on the eight equals
        // tests, and anything else reaches the missing-proxy exception. A plain, non-proxy
        // subclass of a model keeps its own class here, so it also does not match.
        if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee.class)) {
            // Column info is read from the realm's current schema rather than built anew, then
            // downcast to the proxy's own ColumnInfo subtype that its copyOrUpdate expects. The
            // cast holds only because createColumnInfo produced this subtype for the same class.
            io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredAttendeeRealmProxy.StoredAttendeeColumnInfo columnInfo = (io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredAttendeeRealmProxy.StoredAttendeeColumnInfo) realm.getSchema().getColumnInfo(me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee.class);
            // obj is cast to the model type for the proxy call, and the result is cast back
            // through clazz. For a proxy input, clazz is the model superclass, so both casts
            // accept it.
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredAttendeeRealmProxy.copyOrUpdate(realm, columnInfo, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee) obj, update, cache, flags));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass.class)) {
            io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredPassRealmProxy.StoredPassColumnInfo columnInfo = (io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredPassRealmProxy.StoredPassColumnInfo) realm.getSchema().getColumnInfo(me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass.class);
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredPassRealmProxy.copyOrUpdate(realm, columnInfo, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass) obj, update, cache, flags));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking.class)) {
            io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBookingRealmProxy.StoredBookingColumnInfo columnInfo = (io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBookingRealmProxy.StoredBookingColumnInfo) realm.getSchema().getColumnInfo(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking.class);
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBookingRealmProxy.copyOrUpdate(realm, columnInfo, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking) obj, update, cache, flags));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice.class)) {
            io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredExtraPriceRealmProxy.StoredExtraPriceColumnInfo columnInfo = (io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredExtraPriceRealmProxy.StoredExtraPriceColumnInfo) realm.getSchema().getColumnInfo(me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice.class);
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredExtraPriceRealmProxy.copyOrUpdate(realm, columnInfo, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice) obj, update, cache, flags));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel.class)) {
            io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredChannelRealmProxy.StoredChannelColumnInfo columnInfo = (io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredChannelRealmProxy.StoredChannelColumnInfo) realm.getSchema().getColumnInfo(me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel.class);
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredChannelRealmProxy.copyOrUpdate(realm, columnInfo, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel) obj, update, cache, flags));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails.class)) {
            io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredEventDetailsRealmProxy.StoredEventDetailsColumnInfo columnInfo = (io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredEventDetailsRealmProxy.StoredEventDetailsColumnInfo) realm.getSchema().getColumnInfo(me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails.class);
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredEventDetailsRealmProxy.copyOrUpdate(realm, columnInfo, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails) obj, update, cache, flags));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer.class)) {
            io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBuyerRealmProxy.StoredBuyerColumnInfo columnInfo = (io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBuyerRealmProxy.StoredBuyerColumnInfo) realm.getSchema().getColumnInfo(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer.class);
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBuyerRealmProxy.copyOrUpdate(realm, columnInfo, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer) obj, update, cache, flags));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp.class)) {
            io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredRsvpRealmProxy.StoredRsvpColumnInfo columnInfo = (io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredRsvpRealmProxy.StoredRsvpColumnInfo) realm.getSchema().getColumnInfo(me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp.class);
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredRsvpRealmProxy.copyOrUpdate(realm, columnInfo, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp) obj, update, cache, flags));
        } else {
            // Reached for any object whose resolved class is none of the eight, since no earlier
            // check filters it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object and returns the long value produced by the proxy's insert. The cache is
     * supplied by the caller, so a caller inserting several related objects can reuse one map
     * across calls.
     */
    @Override
    public long insert(Realm realm, RealmModel object, java.util.Map<RealmModel,Long> cache) {
        // This cast is correct because object is either
        // generated or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The class is resolved with the same proxy-or-plain rule as copyOrUpdate, so a managed
        // proxy and an unmanaged instance of StoredAttendee both route to the StoredAttendee
        // proxy.
        if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee.class)) {
            return io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredAttendeeRealmProxy.insert(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee) object, cache);
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass.class)) {
            return io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredPassRealmProxy.insert(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass) object, cache);
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking.class)) {
            return io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBookingRealmProxy.insert(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking) object, cache);
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice.class)) {
            return io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredExtraPriceRealmProxy.insert(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice) object, cache);
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel.class)) {
            return io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredChannelRealmProxy.insert(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel) object, cache);
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails.class)) {
            return io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredEventDetailsRealmProxy.insert(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails) object, cache);
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer.class)) {
            return io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBuyerRealmProxy.insert(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer) object, cache);
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp.class)) {
            return io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredRsvpRealmProxy.insert(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp) object, cache);
        } else {
            // There is no checkClass here either; an unrecognised object class ends at this
            // exception.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection, but routes it using only the first element's class: that element
     * goes through the single-object insert, and the rest go as one iterator to the same proxy's
     * batch insert. An empty collection does nothing and throws nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // A single iterator is shared by both phases. After next() consumes the first element, the
        // batch call sees only the remainder; for five objects, one goes through the single insert
        // and four through the iterator.
        java.util.Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache map, sized to the collection, is passed to both the single insert and the
        // batch insert, so entries recorded by the first call are visible to the second.
        java.util.HashMap<RealmModel,Long> cache = new java.util.HashMap<RealmModel,Long>(objects.size());
        // When the collection is empty, this test fails and the method returns without resolving
        // any class or touching the realm.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Only this first element's class is checked against the eight. Later elements are
            // never compared here, so this branch also fixes which proxy receives all of them.
            if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee.class)) {
                io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredAttendeeRealmProxy.insert(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee) object, cache);
            } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass.class)) {
                io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredPassRealmProxy.insert(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass) object, cache);
            } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking.class)) {
                io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBookingRealmProxy.insert(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking) object, cache);
            } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice.class)) {
                io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredExtraPriceRealmProxy.insert(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice) object, cache);
            } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel.class)) {
                io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredChannelRealmProxy.insert(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel) object, cache);
            } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails.class)) {
                io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredEventDetailsRealmProxy.insert(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails) object, cache);
            } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer.class)) {
                io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBuyerRealmProxy.insert(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer) object, cache);
            } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp.class)) {
                io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredRsvpRealmProxy.insert(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp) object, cache);
            } else {
                // Thrown before the iterator is consumed further. When the first element's class
                // is unknown, nothing from the collection is inserted through this method.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops here, having been handled entirely by the single
            // insert above.
            if (iterator.hasNext()) {
                // The branch is picked again from the first element's clazz, so every remaining
                // element is handed to the proxy of that class.
                if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee.class)) {
                    io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredAttendeeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass.class)) {
                    io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredPassRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking.class)) {
                    io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBookingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice.class)) {
                    io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredExtraPriceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel.class)) {
                    io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredChannelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails.class)) {
                    io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredEventDetailsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer.class)) {
                    io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBuyerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp.class)) {
                    io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredRsvpRealmProxy.insert(realm, iterator, cache);
                } else {
                    // This branch cannot be reached with a clazz that passed the first chain,
                    // because both chains test the same eight classes.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single-object insert, but each proxy's insertOrUpdate is called, which
     * receives the same realm, object and cache. The returned long comes straight from that proxy
     * call.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, java.util.Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // As in copyOrUpdate, a proxy instance resolves to its model superclass, so
        // already-managed objects route to the same branch as unmanaged ones.
        if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee.class)) {
            return io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredAttendeeRealmProxy.insertOrUpdate(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee) obj, cache);
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass.class)) {
            return io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredPassRealmProxy.insertOrUpdate(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass) obj, cache);
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking.class)) {
            return io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBookingRealmProxy.insertOrUpdate(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking) obj, cache);
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice.class)) {
            return io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredExtraPriceRealmProxy.insertOrUpdate(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice) obj, cache);
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel.class)) {
            return io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredChannelRealmProxy.insertOrUpdate(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel) obj, cache);
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails.class)) {
            return io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredEventDetailsRealmProxy.insertOrUpdate(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails) obj, cache);
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer.class)) {
            return io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBuyerRealmProxy.insertOrUpdate(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer) obj, cache);
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp.class)) {
            return io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredRsvpRealmProxy.insertOrUpdate(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the collection insert: the first element picks the proxy and goes through the
     * single-object insertOrUpdate, and the rest follow through the batch overload with the shared
     * cache. An empty collection leaves the realm untouched.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The same iterator feeds both phases, so the batch call starts after the element already
        // consumed below.
        java.util.Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The map is sized to the whole collection and shared by both calls, so the batch phase
        // sees what the single-object phase recorded.
        java.util.HashMap<RealmModel,Long> cache = new java.util.HashMap<RealmModel,Long>(objects.size());
        // An empty collection skips everything, including class resolution, so it can never raise
        // the missing-proxy exception.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee.class)) {
                io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredAttendeeRealmProxy.insertOrUpdate(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee) object, cache);
            } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass.class)) {
                io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredPassRealmProxy.insertOrUpdate(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass) object, cache);
            } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking.class)) {
                io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBookingRealmProxy.insertOrUpdate(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking) object, cache);
            } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice.class)) {
                io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredExtraPriceRealmProxy.insertOrUpdate(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice) object, cache);
            } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel.class)) {
                io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredChannelRealmProxy.insertOrUpdate(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel) object, cache);
            } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails.class)) {
                io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredEventDetailsRealmProxy.insertOrUpdate(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails) object, cache);
            } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer.class)) {
                io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBuyerRealmProxy.insertOrUpdate(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer) object, cache);
            } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp.class)) {
                io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredRsvpRealmProxy.insertOrUpdate(realm, (me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // With exactly one element this is false, and the whole collection was handled by the
            // single call above.
            if (iterator.hasNext()) {
                if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee.class)) {
                    io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredAttendeeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass.class)) {
                    io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredPassRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking.class)) {
                    io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBookingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice.class)) {
                    io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredExtraPriceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel.class)) {
                    io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredChannelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails.class)) {
                    io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredEventDetailsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer.class)) {
                    io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBuyerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp.class)) {
                    io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredRsvpRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates, or with update set updates, one object from a JSONObject by delegating to the proxy
     * for clazz. A JSONException raised by the proxy propagates to the caller unchanged.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Unlike copyOrUpdate and insert, this entry point receives the target class directly, so
        // checkClass can validate it before dispatch.
        checkClass(clazz);

        // clazz must equal a model class exactly. The returned proxy object is narrowed to E
        // through clazz.cast.
        if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee.class)) {
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredAttendeeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass.class)) {
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredPassRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking.class)) {
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBookingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice.class)) {
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredExtraPriceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel.class)) {
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredChannelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails.class)) {
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredEventDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer.class)) {
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBuyerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp.class)) {
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredRsvpRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds one object by reading a JsonReader stream through the proxy for clazz. This path
     * takes no update flag, and any IOException from reading the stream propagates to the caller.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // checkClass runs before any stream reading, so a rejected class leaves the reader's
        // position unchanged by this method.
        checkClass(clazz);

        // The reader is passed on as-is. The proxy consumes the tokens for one object from it, and
        // the caller sees the reader wherever the proxy left it.
        if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee.class)) {
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredAttendeeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass.class)) {
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredPassRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking.class)) {
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBookingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice.class)) {
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredExtraPriceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel.class)) {
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredChannelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails.class)) {
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredEventDetailsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer.class)) {
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBuyerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp.class)) {
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredRsvpRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces a detached copy of a managed object by delegating to the proxy's
     * createDetachedCopy. The starting depth is 0 and maxDepth is passed through, so copying of
     * linked objects is bounded by the caller's limit. The cache map is shared across the
     * recursion inside the proxy.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a generated proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The superclass is taken without the instanceof test used in copyOrUpdate, so the lookup
        // finds a model class only when realmObject is a proxy instance. Otherwise the equals
        // chain does not match its real model and ends in the exception.
        if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee.class)) {
            // The literal 0 is the current depth for the top-level object. With maxDepth 2, for
            // example, the proxy starts counting at 0 for this object.
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredAttendeeRealmProxy.createDetachedCopy((me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass.class)) {
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredPassRealmProxy.createDetachedCopy((me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking.class)) {
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBookingRealmProxy.createDetachedCopy((me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice.class)) {
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredExtraPriceRealmProxy.createDetachedCopy((me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel.class)) {
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredChannelRealmProxy.createDetachedCopy((me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails.class)) {
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredEventDetailsRealmProxy.createDetachedCopy((me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer.class)) {
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredBuyerRealmProxy.createDetachedCopy((me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp.class)) {
            return clazz.cast(io.realm.me_daldelia_telnovel_data_model_entities_realm_stored_StoredRsvpRealmProxy.createDetachedCopy((me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports whether a model class is embedded. All eight return false, and any other class
     * throws rather than answering false, because there is no checkClass and no default branch.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Exact equality is used, so passing a proxy class instead of the model class throws the
        // missing-proxy exception instead of returning false.
        if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee.class)) {
            return false;
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass.class)) {
            return false;
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking.class)) {
            return false;
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice.class)) {
            return false;
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel.class)) {
            return false;
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails.class)) {
            return false;
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer.class)) {
            return false;
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp.class)) {
            return false;
        } else {
            // The exception is thrown inside the else branch, so the method cannot complete
            // normally for an unlisted class.
            throw getMissingProxyClassException(clazz);
        }

    }

    /**
     * Updates an embedded object in place, but since none of the eight classes is embedded, every
     * path through this method throws. The realm, unmanaged object, cache and flags are never
     * read.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only managedObject is examined, and its superclass is taken as the model class, so the
        // method expects a proxy instance in that argument.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();

        // Each listed class gets the not-embedded exception carrying its full class name as a
        // string literal. This agrees with isEmbedded, which returns false for the same eight
        // classes.
        if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee.class)) {
            throw getNotEmbeddedClassException("me.daldelia.telnovel.data.model.entities.realm.stored.StoredAttendee");
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass.class)) {
            throw getNotEmbeddedClassException("me.daldelia.telnovel.data.model.entities.realm.stored.StoredPass");
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking.class)) {
            throw getNotEmbeddedClassException("me.daldelia.telnovel.data.model.entities.realm.stored.StoredBooking");
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice.class)) {
            throw getNotEmbeddedClassException("me.daldelia.telnovel.data.model.entities.realm.stored.StoredExtraPrice");
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel.class)) {
            throw getNotEmbeddedClassException("me.daldelia.telnovel.data.model.entities.realm.stored.StoredChannel");
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails.class)) {
            throw getNotEmbeddedClassException("me.daldelia.telnovel.data.model.entities.realm.stored.StoredEventDetails");
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer.class)) {
            throw getNotEmbeddedClassException("me.daldelia.telnovel.data.model.entities.realm.stored.StoredBuyer");
        } else if (clazz.equals(me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp.class)) {
            throw getNotEmbeddedClassException("me.daldelia.telnovel.data.model.entities.realm.stored.StoredRsvp");
        } else {
            // A class outside the eight gets the missing-proxy exception instead, so the caller
            // can tell an unsupported class from a non-embedded one.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always returns true, and it depends on nothing else in this class.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
