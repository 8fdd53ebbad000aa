// Stand-in for Realm Kotlin (io.realm.kotlin), not the real SDK: a query over one class of a Realm,
// made by Realm.query or MutableRealm.query. Results keep the table's insertion order unless
// sorted; sorting is stable, puts null first in ascending order, and the first sort is the primary
// one. Sort properties may go through single links ("storedRsvp.amount"), not through lists.
package io.realm.kotlin.query

import io.realm.kotlin.internal.FieldPath
import io.realm.kotlin.internal.Predicate
import io.realm.kotlin.internal.QueryOwner
import io.realm.kotlin.notifications.InitialResults
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.notifications.UpdatedResults
import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KClass
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RealmQuery<T : BaseRealmObject> internal constructor(
    private val owner: QueryOwner,
    private val clazz: Class<T>,
    private val predicate: Predicate,
    private val sorts: List<Pair<FieldPath, Sort>> = emptyList()
) {

    /** What the query finds now. */
    fun find(): RealmResults<T> = RealmResults(findAtMost(Int.MAX_VALUE))

    /** The first object the query finds. */
    fun first(): RealmSingleQuery<T> = RealmSingleQuery { findAtMost(1).firstOrNull() }

    /** This query, its results ordered by property (after the orders given before). */
    fun sort(property: String, sortOrder: Sort = Sort.ASCENDING): RealmQuery<T> {
        val path = FieldPath.resolve(clazz, property)
        require(path.isToOne) { "Cannot sort on '$property': it goes through a list or a backlink" }
        return RealmQuery(owner, clazz, predicate, sorts + (path to sortOrder))
    }

    /** The sum of a number property over what the query finds, as type (Int, Long, Float or Double). */
    fun <S : Any> sum(property: String, type: KClass<S>): RealmScalarQuery<S> {
        val path = FieldPath.resolve(clazz, property)
        return RealmScalarQuery {
            owner.checkOpen()
            val values = owner.store.values(clazz, predicate, path).filterIsInstance<Number>()
            val total: Any = when (type) {
                Int::class -> values.sumOf { it.toInt() }
                Long::class -> values.sumOf { it.toLong() }
                Double::class -> values.sumOf { it.toDouble() }
                Float::class -> values.sumOf { it.toDouble() }.toFloat()
                else -> throw IllegalArgumentException("Cannot sum '$property' as ${type.simpleName}")
            }
            @Suppress("UNCHECKED_CAST")
            total as S
        }
    }

    /**
     * The results now, then again after each write to the Realm, while collected; the flow
     * completes when the Realm closes. Only queries of a Realm (not of a write) can be observed.
     */
    fun asFlow(): Flow<ResultsChange<T>> = flow {
        val signals = Channel<Unit>(Channel.CONFLATED)
        val listener: () -> Unit = { signals.trySend(Unit) }
        owner.addListener(listener)
        try {
            emit(Initial(find()))
            while (true) {
                signals.receive()
                if (owner.isClosed) break
                emit(Updated(find()))
            }
        } finally {
            owner.removeListener(listener)
        }
    }

    private fun findAtMost(limit: Int): List<T> {
        owner.checkOpen()
        return owner.store.find(clazz, predicate, sorts, owner.live, limit)
    }

    private class Initial<T>(override val list: RealmResults<T>) : InitialResults<T>

    private class Updated<T>(override val list: RealmResults<T>) : UpdatedResults<T>
}
