package me.daldelia.telnovel.modules.dashboard

import dashboard.DashboardViewModel

/**
 * Tells onChecked whether repository differs from the one the option data was last fetched from
 * (their hashes differ, or nothing was fetched yet), and the repository's hash.
 */
fun DashboardActivity.checkRepositoryChange(repository: Any, onChecked: (areChanged: Boolean, hash: Int) -> Unit) {
    val hash = repository.hashCode()
    onChecked(hash != (getViewModel() as DashboardViewModel).dataHash, hash)
}

/** Fetches the data of the option shown. */
fun DashboardActivity.fetchOptionData() {
    (getViewModel() as DashboardViewModel).fetchOptionData()
}
