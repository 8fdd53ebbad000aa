/*
 * Intent carrying the search text the user typed, passed as entered.
 */
package app.bookings.ui

data class DidUserTypedSearchQuery(val query: String) : BookingsIntent
