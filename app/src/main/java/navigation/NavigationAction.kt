package navigation

/** Marks a navigation button that leads somewhere; the bar draws such a button with its background. */
class NavigationAction
