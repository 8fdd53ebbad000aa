/*
 * Closed set of gender values, with UNDEFINED as a third option beside FEMALE and MALE.
 */
package me.daldelia.telnovel.data.network.model.entities.checkin

enum class Gender {
    FEMALE,
    MALE,
    UNDEFINED
}
