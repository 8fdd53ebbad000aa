/*
 * Property reference bound to StoredPass._id under the getter descriptor get_id; its get and set
 * behave exactly like those of StoredPassIdRef.
 */
package me.daldelia.telnovel.data.database.model.local.stored

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StoredPassPrimaryKeyRef : MutablePropertyReference1Impl(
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
