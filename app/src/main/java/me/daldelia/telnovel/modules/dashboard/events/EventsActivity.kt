/*
 * Shows a paged, pull-to-refresh, searchable list of events and forwards user actions to
 * EventsViewModel. onCreate binds the layout to the view model, connects adapter clicks and
 * last-item callbacks to it, and hands it lambdas for clearing the search box, navigating and
 * checking connectivity. It then subscribes to the view model's event list stream and network
 * state LiveData before calling viewModel.onCreate(). The search box becomes a debounced RxJava
 * stream. That stream is subscribed on each onResume and cleared on each onPause, while the list
 * subscription lives until onDestroy.
 */
package me.daldelia.telnovel.modules.dashboard.events

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable
import java.util.concurrent.TimeUnit
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.data.network.NetworkState
import me.daldelia.telnovel.databinding.ActivityEventsBinding
import me.daldelia.telnovel.modules.dashboard.bookings.BookingsActivity
import me.daldelia.telnovel.modules.dashboard.settings.SettingsActivity

@AndroidEntryPoint
class EventsActivity : Hilt_EventsActivity() {

    //--------------------------
    //region    Members
    //--------------------------
    private lateinit var adapter: EventListAdapter
    lateinit var binding: ActivityEventsBinding
    private val viewModel: EventsViewModel by viewModels()
    /**
     * Holds only the search subscription. onPause clears it rather than disposing it, so the same
     * container can accept a new subscription on the next onResume.
     */
    var editTextDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Holds the event list subscription for the whole lifetime of the activity; it is disposed
     * only in onDestroy.
     */
    var disposable: CompositeDisposable = CompositeDisposable()
    //endregion

    //---------------------------------------------------
    //region    Activity Lifecycle Callbacks / Setups
    //---------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before any binding.* access below, because reading a lateinit property
        // before assignment throws.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_events)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        adapter = EventListAdapter()
        adapter.didUserClickOnItem = { event: Event ->
            viewModel.didUserSelectEvent(event)
        }
        // Requests the next page once the last item has been shown
        adapter.didCarrouselDisplayLastItem = { position: Int ->
            viewModel.shouldRequestNextPage(position)
        }
        binding.rvEventsContainer.layoutManager = LinearLayoutManager(this)
        binding.rvEventsContainer.adapter = adapter
        // The view model callbacks and subscriptions are wired before viewModel.onCreate(), so
        // they are already in place for whatever that call triggers.
        setUpViewModelCallbacks()
        setUpViewModelObservables()
        viewModel.onCreate()
        setUpSwipeToRefresh()
    }

    private fun setUpSwipeToRefresh() {
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.DaldeliaBusinessLight)
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.DaldeliaWhite)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner started by the pull is turned off by either observer in
            // setUpViewModelObservables, when a list or a network state arrives.
            viewModel.reloadFirstPage()
        }
    }


    override fun onResume() {
        super.onResume()
        // Re-subscribes every time because onPause cleared the previous subscription, which also
        // removed its text watcher.
        setUpSearchEditText()
        // Runs on every resume, including the first one right after onCreate.
        viewModel.reloadFirstPage()
    }

    override fun onPause() {
        super.onPause()
        // Clearing disposes the search subscription, which runs the setCancellable block and
        // detaches the watcher, so watchers never pile up across pause and resume cycles.
        editTextDisposable.clear()
    }


    private fun setUpSearchEditText() {
        // The work is subscribed on the main thread because the create block touches the EditText.
        // observeOn is needed because debounce emits on RxJava's computation scheduler by default.
        editTextDisposable.add(getSearchEditTextObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { searchQuery ->
                    if (searchQuery.isNullOrEmpty()) {
                        // Also reached when shouldCleanSearchBox empties the box, since that emits
                        // "" through the same debounced stream.
                        viewModel.resetSearchQuery()
                    } else {
                        viewModel.didUserTypedSearchQuery(searchQuery)
                    }
                }
        )
    }

    fun setUpViewModelObservables() {
        disposable.add(viewModel
                .getEventListObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { list ->
                    adapter.setEventList(list)
                    binding.swipeRefreshLayout.isRefreshing = false
                    // The empty-state view depends only on the list size; for example, a first
                    // page of zero items makes it VISIBLE.
                    if (list.isEmpty()) {
                        viewModel.setEmptyListVisibility(View.VISIBLE)
                    } else {
                        viewModel.setEmptyListVisibility(View.GONE)
                    }
                }
        )
        // If networkState is null at this moment, no observer is registered and the spinner relies
        // only on list emissions.
        viewModel.networkState?.observe(this, Observer { networkState ->
            binding.swipeRefreshLayout.isRefreshing = false
            if (networkState == NetworkState.LOADING) {
                // onRemoteCallStart only fires while the adapter has no items, so loading later
                // pages onto a non-empty list does not trigger it.
                if (adapter.itemCount == 0) {
                    viewModel.onRemoteCallStart()
                }
            } else if (networkState == NetworkState.LOADED) {
                viewModel.onRemoteCallFinish()
            } else {
                // Every state other than LOADING, not only LOADED, ends the remote call.
                viewModel.onRemoteCallFinish()
            }
        })
    }

    fun setUpViewModelCallbacks() {
        viewModel.shouldCleanSearchBox = {
            binding.searchBox.btnCloseQuery.visibility = View.GONE
            binding.searchBox.etSearchQuery.text.clear()
        }
        // BookingsActivity receives the event as a Serializable extra under the key "extraEvent".
        viewModel.shouldStartEventDetailActivity = { event ->
            val intent = Intent(this, BookingsActivity::class.java)
            intent.putExtra("extraEvent", event as Serializable)
            startActivity(intent)
        }
        viewModel.shouldStartSettingsActivity = {
            val intent = Intent(this, SettingsActivity::class.java)
            startActivity(intent)
        }
        viewModel.isInternetAvailable = {
            NetworkState.isConnected(this)
        }
    }

    // Emits the typed search query, skipping repeats and debounced by one second
    fun getSearchEditTextObservable(): Observable<String> {
        return Observable
                .create(ObservableOnSubscribe<String> { emitter ->
                    val textWatcher: TextWatcher = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                        // The close button updates on every keystroke, but the query reaches the
                        // view model only after 1 s of quiet. For example, typing "a" then "ab"
                        // quickly emits only "ab", and retyping the same text is dropped by
                        // distinctUntilChanged.
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            s?.let {
                                val searchQuery = s.toString()
                                searchQuery.let {
                                    if (it.isNotEmpty()) {
                                        binding.searchBox.btnCloseQuery.visibility = View.VISIBLE
                                    } else {
                                        binding.searchBox.btnCloseQuery.visibility = View.GONE
                                    }
                                    emitter.onNext(it)
                                }
                            }
                        }

                        override fun afterTextChanged(s: Editable) {}
                    }
                    binding.searchBox.etSearchQuery.addTextChangedListener(textWatcher)
                    // Runs when the subscription is disposed or cleared, detaching this watcher
                    // from the EditText.
                    emitter.setCancellable {
                        binding.searchBox.etSearchQuery.removeTextChangedListener(textWatcher)
                    }
                })
                .distinctUntilChanged()
                .debounce(1000, TimeUnit.MILLISECONDS)
    }

    override fun onSetupSupportActionBar(actionBar: ActionBar) {
        super.onSetupSupportActionBar(actionBar)
        actionBar.setHomeButtonEnabled(false)
        actionBar.setDisplayHomeAsUpEnabled(false)
        actionBar.setDisplayShowTitleEnabled(true)
        actionBar.title = getString(R.string.fragment_events_title_label)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose a CompositeDisposable rejects new additions, which is acceptable here
        // because the activity is being destroyed.
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
        if (!editTextDisposable.isDisposed) {
            editTextDisposable.dispose()
        }
    }
    //endregion

}
