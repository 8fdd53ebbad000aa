package me.daldelia.telnovel.data.extensions

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Applies f to every element concurrently and waits for all results, keeping the order.
suspend inline fun <A, B> Iterable<A>.pmap(crossinline f: suspend (A) -> B): List<B> = coroutineScope {
    // If any call fails, coroutineScope cancels the remaining calls and rethrows.
    map { async { f(it) } }.awaitAll()
}
