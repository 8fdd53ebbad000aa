package app.ui

import me.daldelia.telnovel.modules.base.ISearchViewModel

/**
 * Written from its callers, the selectors' view models, which clear their search through it
 * (AddGuestEventsViewModel.onRefresh, AddGuestChannelsViewModel.clearSearch). The search box
 * those screens include is the program's (layout_search_box, LayoutSearchBoxBinding), whose clear
 * button calls ISearchViewModel.didUserClickedCrossBtn.
 */
interface PresenterRef : ISearchViewModel {
    fun onRefresh() {}

    fun clearSearch() {}

    override fun didUserClickedCrossBtn() {
        onRefresh()
        clearSearch()
    }
}
