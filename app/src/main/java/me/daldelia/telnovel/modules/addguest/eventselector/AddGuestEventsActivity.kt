/*
 * Shows a pageable, searchable list of events backed by AddGuestEventsViewModel. onCreate binds
 * the layout, gives the adapter LoadMoreListener as its extra callback, hands callbacks to the
 * view model and attaches RefreshListener to the swipe layout, while initObservers collects the
 * view model's eventList and loadingState. Each onResume subscribes a debounced search stream into
 * eventsDisposable, resets currentPage to startPage and loads events, and the matching onPause
 * clears that subscription. The view model's currentPage is the shared paging state:
 * LoadMoreListener moves it forward, and resume and swipe refresh reset it.
 */
package me.daldelia.telnovel.modules.addguest.eventselector

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.appcompat.app.ActionBar
import app.ui.binding.AbstractEventSelectorBinding
import app.addguest.AddGuestServices
import app.addguest.callbacks.ActivityInitializer
import app.addguest.callbacks.DeferredAction
import app.addguest.callbacks.EventConsumer
import app.addguest.callbacks.EventSelectorHandler
import app.addguest.callbacks.GuestListAdapter
import app.addguest.callbacks.StateCollector
import app.repository.EventsRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import app.ui.BaseActivityWithFlows
import me.daldelia.telnovel.R
import me.daldelia.telnovel.modules.base.FactoryBasedViewModelFactory

class AddGuestEventsActivity : BaseActivityWithFlows() {

    /**
     * The factory runs only when getViewModel first reads this delegate; it builds
     * AddGuestServices from this activity and returns whatever wire gives back for the new view
     * model.
     */
    private val viewModelLazy by viewModels<AddGuestEventsViewModel> {
        FactoryBasedViewModelFactory {
            val services = AddGuestServices.of(this)
            services.wire(AddGuestEventsViewModel(EventsRepository(services.apis, services.lists), services.preferences))
        }
    }
    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AbstractEventSelectorBinding
    lateinit var adapter: GuestListAdapter
    private val eventsDisposable = CompositeDisposable()
    private val refreshDisposable = CompositeDisposable()
    private var injected = false

    init {
        addOnContextAvailableListener(ActivityInitializer(this, 0))
    }

    override fun onActionBarReady(toolbar: ActionBar) {
        toolbar.show()
        toolbar.setDisplayShowHomeEnabled(true)
        toolbar.setDisplayHomeAsUpEnabled(true)
        toolbar.setTitle(getString(R.string.add_guest_toolbar_title_events))
    }

    override fun initObservers() {
        // eventList goes through collectFlow, while loadingState is collected in lifecycleScope,
        // so that collection is cancelled when the activity is destroyed.
        collectFlow(getViewModel().eventList, EventSelectorHandler(this, 3))
        lifecycleScope.launch {
            getViewModel().loadingState.collect(StateCollector(this@AddGuestEventsActivity, 0))
        }
    }

    override fun getViewModel(): AddGuestEventsViewModel = viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            2131492894
        ) as AbstractEventSelectorBinding
        binding.setEventSelector(getViewModel())
        binding.lifecycleOwner = this
        // The adapter starts with an empty list until results arrive through the observers.
        adapter = GuestListAdapter(0)
        adapter.items = emptyList()
        adapter.onItemClick = EventSelectorHandler(this, 1)
        // The adapter calls LoadMoreListener with an item index, and it may move currentPage on
        // and load the next page.
        adapter.extra = LoadMoreListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        getViewModel().refreshCallback = DeferredAction(this, 0)
        getViewModel().selectionCallback = EventSelectorHandler(this, 2)
        observeState()
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.white)
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each slot is disposed once, and only if it is not already disposed.
        if (!refreshDisposable.isDisposed) refreshDisposable.dispose()
        if (!eventsDisposable.isDisposed) eventsDisposable.dispose()
    }

    override fun onPause() {
        super.onPause()
        // Every resume subscribes a fresh search observer, so the slot is cleared here to keep
        // only one live at a time.
        eventsDisposable.clear()
    }

    override fun onResume() {
        super.onResume()
        // distinctUntilChanged drops a value equal to the last one, and debounce passes a value
        // only after 1000 ms with no newer one. For example, values at 0 ms and 400 ms yield just
        // the second, at 1400 ms. Work is subscribed on the io scheduler and delivered on the main
        // thread.
        val search = Observable.create(EventConsumer(this, 1))
            .distinctUntilChanged()
            .debounce(1000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // With Functions.ON_ERROR_MISSING, an error reaching this observer goes to
        // RxJavaPlugins.onError as an OnErrorNotImplementedException.
        val observer = LambdaObserver<Any?>(
            EventConsumer(EventSelectorHandler(this, 0), 0),
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        search.subscribe(observer)
        // Adding the observer here is what lets onPause's clear dispose it.
        eventsDisposable.add(observer)
        val vm = getViewModel()
        // Each resume restarts paging from the default page instead of the offset reached by
        // loading more.
        vm.currentPage = vm.startPage
        // The load runs in viewModelScope, so it is tied to the view model's lifetime rather than
        // this activity's.
        vm.viewModelScope.launch {
            vm.loadEvents(null)
        }
    }

    override fun injectDependencies() {
        // Guarded so repeated calls resolve the tracker only once.
        if (!injected) {
            // Set before any work so a second call skips the block.
            injected = true
            // The tracker is not in this build; the network event channel is set by
            // InjectOnContextListener (BaseActivityWithFlows).
        }
    }


    companion object {
        const val INITIAL_PAGE = 0
    }
}
