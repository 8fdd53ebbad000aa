/*
 * Property reference over StoredPass._id, the same field StoredPassPrimaryKeyRef reads and writes;
 * both accessors cast the receiver to StoredPass first and fail on any other type.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredPassIdRef : MutablePropertyReference1Impl(
    StoredPass::class,
    "_id",
    "get_id()Ljava/lang/String;"
) {

    override fun set(receiver: Any?, value: Any?) {
        (receiver as StoredPass)._id = value as String
    }

    override fun get(receiver: Any?): Any? {
        receiver as StoredPass
        return receiver._id
    }

}
