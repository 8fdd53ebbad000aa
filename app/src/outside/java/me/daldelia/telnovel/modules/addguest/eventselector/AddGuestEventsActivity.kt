package me.daldelia.telnovel.modules.addguest.eventselector

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.AbstractEventSelectorBinding
import app.addguest.callbacks.ActivityInitializer
import callbacks.AddGuestComponent
import app.addguest.callbacks.DeferredAction
import app.addguest.callbacks.EventConsumer
import app.addguest.callbacks.EventSelectorHandler
import app.addguest.callbacks.GuestListAdapter
import app.addguest.callbacks.StateCollector
import app.di3.AppComponent
import disposables.DisposableSlot
import g.a_2
import io.reactivex.internal.observers.LambdaObserver
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import tracking.PaymentTracker
import app.ui.BaseActivityWithFlows

class AddGuestEventsActivity : BaseActivityWithFlows() {

    private val viewModelLazy by viewModels<AddGuestEventsViewModel>()
    private lateinit var binding: AbstractEventSelectorBinding
    private lateinit var adapter: GuestListAdapter
    private val eventsDisposable = DisposableSlot(1)
    private val refreshDisposable = DisposableSlot(1)
    private var injected = false

    init {
        addOnContextAvailableListener(ActivityInitializer(this, 0))
    }

    override fun setupToolbar(toolbar: a_2) {
        toolbar.o()
        toolbar.m(true)
        toolbar.n(true)
        toolbar.q(getString(2131886223))
    }

    override fun observeViewModel() {
        observeFlow(getViewModel().eventList, EventSelectorHandler(this, 3))
        lifecycleScope.launch {
            getViewModel().uiEvents.collect(StateCollector(this@AddGuestEventsActivity, 0))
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
        adapter = GuestListAdapter(0)
        adapter.items = emptyList()
        adapter.onChannelClick = EventSelectorHandler(this, 1)
        adapter.onLoadMore = LoadMoreListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        getViewModel().refreshCallback = DeferredAction(this, 0)
        getViewModel().selectionCallback = EventSelectorHandler(this, 2)
        startObserving()
        binding.swipeRefresh.setColorSchemeResources(2131034118)
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(2131034149)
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
        val search = F3.d_2(
            io.reactivex.internal.operators.observable.a_2(EventConsumer(this, 1))
        )
            .a(1000L, TimeUnit.MILLISECONDS)
            .i(L3.f_2.b)
            .d(w3.b_2.a())
        val observer = LambdaObserver<Any?>(
            EventConsumer(EventSelectorHandler(this, 0), 0),
            B3.c_2.e
        )
        search.f(observer)
        eventsDisposable.add(observer)
        val vm = getViewModel()
        // Each resume restarts paging from the default page instead of the offset reached by
        // loading more.
        vm.currentPage = vm.defaultPage
        vm.viewModelScope.launch {
            vm.loadEvents(null)
        }
    }

    override fun injectDependencies() {
        // Guarded so repeated calls resolve the tracker only once.
        if (!injected) {
            injected = true
            paymentTracker = ((generatedComponent() as AddGuestComponent) as AppComponent)
                .singletonComponent.paymentTrackerProvider.get() as PaymentTracker
        }
    }


    companion object {
        const val INITIAL_PAGE = 0
    }
}
