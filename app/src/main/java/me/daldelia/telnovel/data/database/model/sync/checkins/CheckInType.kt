/*
 * Lists check-in kinds, each paired with a fixed string value.
 */
package me.daldelia.telnovel.data.database.model.sync.checkins

enum class CheckInType(val value: String) {
    SCAN("scan"),
    MANUAL("manual"),
    CHANNEL("channel"),
    /**
     * The value is "showUp", not lowercase of the constant name.
     */
    SHOW_UP("showUp")
}
