/*
 * Component contract that injects dependencies into a BookingsCheckInActivity instance.
 */
package me.daldelia.telnovel.modules.dashboard.bookings.checkin;

public interface BookingsCheckInActivity_GeneratedInjector {
    void injectBookingsCheckInActivity(BookingsCheckInActivity bookingsCheckInActivity);
}
