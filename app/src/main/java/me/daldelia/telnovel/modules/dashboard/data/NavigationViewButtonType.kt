package me.daldelia.telnovel.modules.dashboard.data

/** The dashboard's two options, one per navigation button. */
enum class NavigationViewButtonType {
    ADD_GUEST,
    WIZARD,
}
