/*
 * Supplies client metadata; RetrofitBuilder sends its language as each request's Accept-Language
 * header.
 */
package me.daldelia.telnovel.data.network

interface MetadataProvider {
    val versionCode: Int
    val appVersion: String
    val language: String
    val realmResetClientErrorMessage: String
    val realmResetClientErrorTitle: String
}
