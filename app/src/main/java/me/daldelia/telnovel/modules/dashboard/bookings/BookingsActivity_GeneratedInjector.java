/*
 * Component contract that injects dependencies into a BookingsActivity instance.
 */
package me.daldelia.telnovel.modules.dashboard.bookings;

public interface BookingsActivity_GeneratedInjector {
    void injectBookingsActivity(BookingsActivity bookingsActivity);
}
