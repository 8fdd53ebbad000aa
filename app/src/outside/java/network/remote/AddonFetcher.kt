/*
 * Declares a suspending fetch keyed by event id, with an untyped result.
 */
package network.remote

interface AddonFetcher {
    suspend fun fetch(eventId: String): Any?
}
