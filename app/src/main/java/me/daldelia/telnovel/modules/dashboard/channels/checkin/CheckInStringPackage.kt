/*
 * Holds five display strings supplied by the caller and maps check-in button types and genders to
 * the matching label.
 */
package me.daldelia.telnovel.modules.dashboard.channels.checkin

import me.daldelia.telnovel.data.model.entities.checkin.Gender
import me.daldelia.telnovel.modules.base.checkin.CheckInBtnType

class CheckInStringPackage(
    val femaleString: String,
    val maleString: String,
    val basicString: String,
    val extraString: String,
    val specialString: String) {

    fun getCheckInTypeDisplayString(type: CheckInBtnType): String {
        return when(type) {
            // Exhaustive over BASIC, EXTRA and VIP; VIP uses specialString.
            CheckInBtnType.BASIC -> return basicString
            CheckInBtnType.EXTRA -> return extraString
            CheckInBtnType.VIP ->  return specialString
        }
    }

    fun getGenderDisplayString(gender: Gender): String {
        return when(gender) {
            Gender.FEMALE -> femaleString
            Gender.MALE -> maleString
            else -> ""
        }
    }
}
