package app.ui

/**
 * A navigation a screen's UI state asks its activity or fragment to perform.
 */
interface UiNavigation
