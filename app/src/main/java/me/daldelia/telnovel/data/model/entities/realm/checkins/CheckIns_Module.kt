/*
 * Groups the check-in Realm classes, including CheckIns and Bookings_Cancelled, into one schema
 * module.
 */
package me.daldelia.telnovel.data.model.entities.realm.checkins

import io.realm.annotations.RealmModule

@RealmModule(
    classes = [CheckIns_BookingManuals::class, CheckIns_BookingScans::class, CheckIns_Channels::class, CheckIns::class, CheckIns_Details::class, CheckIns_WelleVo::class, Bookings_Cancelled ::class],
)
class CheckIns_Module
