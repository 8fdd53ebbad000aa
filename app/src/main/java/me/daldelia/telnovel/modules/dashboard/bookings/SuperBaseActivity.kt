package me.daldelia.telnovel.modules.dashboard.bookings

/**
 * Base of BookingsActivity. It sits on Hilt_BookingsActivity, so that BookingsActivity's fields
 * are injected and BaseActivity (toolbar setup, forced log-out) comes with it. It is in this
 * package because Hilt_BookingsActivity's constructor is package-private.
 */
abstract class SuperBaseActivity : Hilt_BookingsActivity()
