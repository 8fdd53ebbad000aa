/*
 * Stores a two-argument function, block, in a subclass generic over X.
 */
package app.flow

class BlockFlow<X>(
    val block: Function2<*, *, *>
) : kotlinx.coroutines.flow.a_2<X>()
