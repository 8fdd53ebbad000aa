/*
 * On swipe refresh, rewinds paging to startPage and fetches that first page with no search term.
 */
package me.daldelia.telnovel.modules.addguest.eventselector

import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch

class RefreshListener(
    private val activity: AddGuestEventsActivity
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val vm = activity.getViewModel()
        // Set before launching, since loadEvents reads currentPage for its offset and limit.
        vm.currentPage = vm.startPage
        vm.viewModelScope.launch {
            vm.loadEvents(null)
        }
    }
}
