package me.daldelia.telnovel.modules.dashboard.events

/**
 * Base of EventsActivity, the dashboard the venue's staff land on. It sits on Hilt_EventsActivity,
 * so that EventsActivity is injected and BaseActivity (toolbar setup, forced log-out) comes with
 * it. It is in this package because Hilt_EventsActivity's constructor is package-private.
 */
abstract class DaldeliaDashboardActivity : Hilt_EventsActivity()
