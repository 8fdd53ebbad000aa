/*
 * Shows a searchable event list with pull-to-refresh and connects the view to EventsViewModel.
 * onCreateView builds the binding, the adapter and the view model's callbacks, then starts the
 * view model's list observation. onResume subscribes to debounced search-box text and reloads from
 * the default page. onPause drops that subscription. Each UI state emitted by the view model sets
 * the refresh spinner and the adapter's items.
 */
package me.daldelia.telnovel.modules.events

import app.addguest.callbacks.GuestListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.EventListBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import me.daldelia.telnovel.R
import me.daldelia.telnovel.extension.observeOnChange

class EventsFragment : Hilt_EventsFragment() {

  override fun configureToolbar(actionBar: ActionBar) {
    actionBar.show()
    actionBar.setDisplayHomeAsUpEnabled(false)
    actionBar.setDisplayShowTitleEnabled(true)
    actionBar.title = getString(R.string.string_events_list_title)
  }

  override val viewModel by viewModels<EventsViewModel>()
  /**
   * Holds subscriptions that live from onResume to onPause. clear() keeps the container usable for
   * the next resume, while dispose() in onDestroy makes it reject later additions.
   */
  private val resumeDisposables = CompositeDisposable()
  private val destroyDisposables = CompositeDisposable()

  lateinit var adapter: GuestListAdapter
  lateinit var binding: EventListBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Setting lifecycleOwner lets the layout's bindings to the view model follow the fragment's
    // lifecycle.
    binding = DataBindingUtil.inflate<EventListBinding>(inflater, R.layout.event_list, container, false).apply {
      event = viewModel
      lifecycleOwner = this@EventsFragment
    }.also { setupToolbar(it.toolbarLayout) }

    // The adapter starts empty and is filled only through bindStateFlow.
    adapter = GuestListAdapter().apply { items = emptyList() }
    adapter.onChannelClick = { }
    adapter.onLoadMore = { }

    binding.eventList.run {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = this@EventsFragment.adapter
    }

    // These lateinit callbacks must be assigned here before anything reads them, or Kotlin throws
    // UninitializedPropertyAccessException.
    viewModel.run {
      retryAction = { loadEvents() }
      eventSelectedCallback = { }
      pendingAction = { }
      observeEventList()
    }

    binding.refreshLayout.apply {
      setColorSchemeResources(R.color.color_accent)
      setProgressBackgroundColorSchemeResource(R.color.color_item_bg)

      setOnRefreshListener { viewModel.loadEvents() }
    }

    return rootView()
  }

  override fun onDestroy() {
    super.onDestroy()

    // Both containers are disposed only at destroy; resumeDisposables is usually already empty by
    // then from onPause.
    if (!destroyDisposables.isDisposed) {
      destroyDisposables.dispose()
    }

    if (!resumeDisposables.isDisposed) {
      resumeDisposables.dispose()
    }
  }

  override fun onPause() {
    super.onPause()

    // clear() disposes the search subscription, which removes its text watcher, but leaves the
    // container reusable.
    resumeDisposables.clear()
  }

  /**
   * Typing "e", "ev" and "eve" within a second triggers a single loadEvents("eve") 1000 ms after
   * the last keystroke.
   */
  override fun onResume() {
    super.onResume()

    // Search input is debounced before the list is reloaded with it.
    resumeDisposables.add(
      Observable.create<String> { emitter ->
        val watcher = binding.searchBox.doAfterTextChanged { text -> emitter.onNext(text?.toString().orEmpty()) }
        // Removing the watcher on cancel means each resume leaves exactly one watcher on the
        // search box.
        emitter.setCancellable { binding.searchBox.removeTextChangedListener(watcher) }
      }
        .distinctUntilChanged()
        .debounce(1000L, TimeUnit.MILLISECONDS)
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { query -> viewModel.loadEvents(query) }
    )

    // Paging resets to defaultPage before this reload, which uses the view model's stored query
    // rather than the search-box text.
    viewModel.apply {
      currentPage = defaultPage
      loadEvents()
    }
  }

  override fun bindStateFlow() {
    // Each state replaces the whole item list, and the spinner stops once a load clears
    // isRefreshing.
    observeOnChange(viewModel.uiState, lifecycle, lifecycleScope) { state ->
      binding.refreshLayout.isRefreshing = state.isRefreshing
      adapter.items = state.events
    }
  }
}
