/*
 * Shows the offers for one event and channel while adding a guest. onCreate reads the Event and
 * Channel from the intent extras; if either is missing it hands off to
 * RealmObjectAccessor.handleMissingData and finishes. Otherwise it builds the view model through a
 * factory and wires the list, adapter and swipe refresh. Each onResume fetches the offers from the
 * remote API into offersState and emptyMessageVisibility, and OffersRefreshListener repeats that
 * fetch on a swipe. updateSlot is cleared on pause, and both disposable containers are disposed on
 * destroy.
 */
package me.daldelia.telnovel.modules.addguest.offerselector

import addguest.offers.AddGuestOffersHandler
import addguest.offers.AddGuestOffersUiState
import addguest.offers.AddGuestOffersViewModel
import addguest.offers.AddGuestViewModelFactory
import addguest.offers.GuestOffersAdapter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.appcompat.app.ActionBar
import app.addguest.callbacks.ActivityInitializer
import app.addguest.callbacks.StateCollector
import app.ui.BaseActivityWithFlows
import app.ui.args.IntentExtras
import app.ui.binding.AbstractListBinding
import io.reactivex.disposables.CompositeDisposable
import util.RealmObjectAccessor
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.entities.Channel
import me.daldelia.telnovel.data.network.model.entities.Event

class AddGuestOffersActivity : BaseActivityWithFlows() {

    init {
        // Registered in the constructor so that it runs inside super.onCreate, before the extras
        // are read or the view model exists.
        addOnContextAvailableListener(ActivityInitializer(this, 1))
    }

    private lateinit var viewModel: AddGuestOffersViewModel
    var injected = false
    lateinit var binding: AbstractListBinding

    /**
     * The lateinit field is assigned only in onCreate once both extras are present, so calling
     * this earlier, or after the early finish, throws.
     */
    override fun getViewModel(): AddGuestOffersViewModel = viewModel

    lateinit var adapter: GuestOffersAdapter
    var event: Event? = null
    val updateSlot = CompositeDisposable()
    val compositeSlot = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        event = intent.extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentExtras.getEventExtra(it) as Event?
            } else {
                // Before API 33 the value is read by key; the safe cast turns a value of another
                // type into null, which then takes the finish path below.
                it.getParcelable<Parcelable>("extraEvent") as? Event
            }
        }
        val channel = intent.extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentExtras.getChannelExtra(it) as Channel?
            } else {
                it.getParcelable<Parcelable>("extraChannel") as? Channel
            }
        }

        val currentEvent = event
        // Both extras are needed to build the factory. Without them the method returns at once, so
        // no binding, adapter or listener is set up.
        if (currentEvent != null && channel != null) {
            viewModel = ViewModelProvider(
                viewModelStore,
                AddGuestViewModelFactory(this, currentEvent, channel, 0),
                defaultViewModelCreationExtras
            )[AddGuestOffersViewModel::class.java]
        } else {
            RealmObjectAccessor.handleMissingData(this)
            finish()
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_guest_offers)
        binding.setListModel(getViewModel())

        binding.lifecycleOwner = this

        adapter = GuestOffersAdapter(0)
        // The list starts empty; rows come from the collected offers flow.
        adapter.items = emptyList<Any>()
        adapter.callback = AddGuestOffersHandler(this, 0)

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        getViewModel().offerHandler = AddGuestOffersHandler(this, 1)

        getViewModel()
        observeState()
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.white)
        binding.swipeRefresh.setOnRefreshListener(OffersRefreshListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposal is guarded so that a container already disposed is not disposed again.
        if (!compositeSlot.isDisposed) compositeSlot.dispose()
        if (!updateSlot.isDisposed) updateSlot.dispose()
    }

    override fun onPause() {
        super.onPause()
        // clear drops the current subscriptions but leaves the container usable, unlike dispose,
        // after which anything added is disposed at once.
        updateSlot.clear()
    }

    override fun onActionBarReady(toolbar: ActionBar) {
        toolbar.show()
        toolbar.setDisplayShowHomeEnabled(true)
        toolbar.setDisplayHomeAsUpEnabled(true)
        toolbar.setTitle(getString(R.string.add_guest_toolbar_title_offers))
    }

    override fun initObservers() {
        collectFlow(getViewModel().offersFlow, AddGuestOffersHandler(this, 2))

        // Collection runs in the activity's lifecycleScope, so it stops when the activity is
        // destroyed.
        lifecycleScope.launch {
            getViewModel().loadingState.collect(StateCollector(this@AddGuestOffersActivity, 2))
        }
    }

    override fun onResume() {
        super.onResume()
        val offersViewModel = getViewModel()
        // The request runs in the view model's scope, not the activity's, so it keeps going across
        // pause and configuration changes until the view model is cleared.
        offersViewModel.viewModelScope.launch {
            offersViewModel.errorWrapper {
                val offersRepo = offersViewModel.offersRepo
                val eventId = offersViewModel.event.id
                val channelUuid = offersViewModel.channel.uuid
                val remoteDataSource = offersRepo.remoteDataSource
                val metadataProvider = remoteDataSource.metadataProvider
                val response = remoteDataSource.monolithApi.offersForEventAndChannel(
                    eventId,
                    channelUuid,
                    remoteDataSource.platform,
                    metadataProvider.versionCode,
                    metadataProvider.language,
                )
                val data = response.data
                // A null payload leaves both the previous offers and the empty-view visibility as
                // they were. For example, three offers replace the state and set GONE, while an
                // empty list sets VISIBLE.
                if (data != null) {
                    // update swaps in a whole new state built from the received list instead of
                    // merging it with the old one.
                    offersViewModel.offersState.update { AddGuestOffersUiState(data) }
                    // The empty view is shown only when no offers came back
                    offersViewModel.emptyMessageVisibility.value =
                        if (data.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun injectDependencies() {
        // The flag makes repeated calls do nothing after the first.
        if (!injected) {
            injected = true
            // The tracker and data source are not in this build; the network event channel is set
            // by InjectOnContextListener (BaseActivityWithFlows).
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
