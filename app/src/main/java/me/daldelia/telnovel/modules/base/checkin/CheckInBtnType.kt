/*
 * Kinds of check-in button; VIP buttons are always created without a price.
 */
package me.daldelia.telnovel.modules.base.checkin

enum class CheckInBtnType {
    BASIC,
    EXTRA,
    VIP
}
