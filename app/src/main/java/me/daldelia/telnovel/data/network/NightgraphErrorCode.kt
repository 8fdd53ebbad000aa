/*
 * Named integer error codes for account and sign-in failures, 1000 to 1014.
 */
package me.daldelia.telnovel.data.network

class NightgraphErrorCode {

    companion object {
        val NON_EXISTING_USER = 1000
        val INVALID_PASSWORD = 1001
        val MISSING_EMAIL_OVER_SOCIAL = 1013
        val EXISTING_EMAIL_ACCOUNT = 1014
    }
}
