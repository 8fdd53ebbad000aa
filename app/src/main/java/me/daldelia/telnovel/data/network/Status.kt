/*
 * Three phases of a load, used by NetworkState's LOADING, LOADED and error().
 */
package me.daldelia.telnovel.data.network

enum class Status {
    RUNNING,
    SUCCESS,
    FAILED
}
