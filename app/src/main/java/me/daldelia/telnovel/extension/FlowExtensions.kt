/*
 * Adapts Kotlin flows for UI use: onChange collects a flow only while the lifecycle is at least
 * STARTED and returns the Job that can cancel it, and combineResults merges Result flows into one
 * Result of a tuple, with the three-flow form built by chaining the two-flow form and flattening
 * the nested pair.
 */
package me.daldelia.telnovel.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

fun <T> Flow<T>.onChange(
    lifecycle: Lifecycle, lifecycleScope: LifecycleCoroutineScope,
    action: (T) -> Unit
): Job = flowWithLifecycle(
    lifecycle = lifecycle,
    minActiveState = Lifecycle.State.STARTED
).onEach {
    action(it)
}.launchIn(lifecycleScope)

// Helper function to combine two Result flows into one
fun <T1, T2> Flow<Result<T1>>.combineResults(
    other: Flow<Result<T2>>
): Flow<Result<Pair<T1, T2>>> {
    // Emits only once both flows have emitted, then again on each new value from either; if both
    // are failures, the first flow's exception is the one kept.
    return this.combine(other) { result1: Result<T1>, result2: Result<T2> ->
        when {
            result1.isFailure -> Result.failure(result1.exceptionOrNull()!!)
            result2.isFailure -> Result.failure(result2.exceptionOrNull()!!)
            else -> Result.success(result1.getOrThrow() to result2.getOrThrow())
        }
    }
}

// Overload for combining three Result flows into one
fun <T1, T2, T3> Flow<Result<T1>>.combineResults(
    flow1: Flow<Result<T2>>,
    flow2: Flow<Result<T3>>
): Flow<Result<Triple<T1, T2, T3>>> {
    return this.combineResults(flow1)
        .combineResults(flow2)
        .map { result ->
            result.map { pair ->
                Triple(pair.first.first, pair.first.second, pair.second)
            }
        }
}
