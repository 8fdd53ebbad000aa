package me.daldelia.telnovel.modules.dashboard.events

import me.daldelia.telnovel.modules.base.BaseActivity

/**
 * Base of the dashboard the venue's staff land on: BaseActivity (toolbar setup, forced log-out).
 * Hilt_EventsActivity, the events screen's Hilt base, extends it, as BaseCheckInActivity is
 * extended by the check-in screens' Hilt bases.
 */
abstract class DaldeliaDashboardActivity : BaseActivity()
