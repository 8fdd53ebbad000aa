package tracking

/**
 * Written from its only caller, SessionViewModel (`val tracker: Tracker = Tracker()`), which calls
 * no member of it.
 */
class Tracker
