/*
 * Lists the kinds of check-in, each carrying a string value.
 */
package me.daldelia.telnovel.data.model.entities.realm.checkins

enum class CheckInType(val value: String) {
    SCAN("scan"),
    MANUAL("manual"),
    CHANNEL("channel"),
    SHOW_UP("showUp")
}
