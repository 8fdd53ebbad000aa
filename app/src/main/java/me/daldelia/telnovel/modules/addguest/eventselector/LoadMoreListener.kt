package me.daldelia.telnovel.modules.addguest.eventselector

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoadMoreListener(
    private val activity: AddGuestEventsActivity
) : Function1<Int, Unit> {
    override operator fun invoke(index: Int) {
        val vm = activity.getViewModel()
        // The next offset is the current offset plus the current limit, e.g. (0, 10) gives 10.
        val nextPage = vm.currentPage.first + vm.currentPage.second
        // Fires only on indexes that are non-zero multiples of 10, e.g. 10 or 20, and not below the
        // next offset, and then moves on one page, e.g. (10, 10) becomes (20, 10).
        if (index > 0 && index % 10 == 0 && index >= nextPage) {
            vm.currentPage = Pair(nextPage, 10)
            vm.viewModelScope.launch {
                vm.loadEvents(null)
            }
        }
    }
}
