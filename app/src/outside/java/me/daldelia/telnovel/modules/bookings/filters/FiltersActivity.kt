/*
 * Shows the bookings filter screen for one event. onCreate reads the Event from the intent extras
 * and finishes early if it is missing. Otherwise it builds FiltersViewModel through
 * ScreenViewModelFactory and inflates the layout. It then looks up each required child view, keeps
 * them in a DataHolder, and wires two lists and three buttons to viewModel.onIntent. State comes
 * back through initObservers, which refreshes both lists and finishes the activity when a Dismiss
 * event arrives. Injection runs once, from a listener registered when the activity is constructed.
 */
package me.daldelia.telnovel.modules.bookings.filters

import app.ui.args.IntentExtras
import addguest.offers.GuestOffersAdapter
import app.ui.BaseActivityWithFlows
import app.telnovel.repository.DataHolder
import app.bookings.ui.ScreenViewModelFactory
import filtering.ListDividerDecoration
import bookings.filters.ui.FilterOutputEvent
import filtering.FiltersComponentProvider
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.Button
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import accessors.RealmObjectAccessor
import drawables.DrawableLoader
import app.di3.AppComponent
import components.FiltersPresenter
import javax.inject.Inject
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.entities.Event
import views.ViewFinder

class FiltersActivity : BaseActivityWithFlows(){
    @Inject
    lateinit var presenter: FiltersPresenter
    /**
     * Guards inject so its body runs only once, even if the method is called again.
     */
    private var injected = false

    init {
        // Context-available listeners fire before onCreate, so presenter and networkEventChannel
        // are set before any setup code uses them.
        addOnContextAvailableListener { inject() }
    }

    override fun initObservers() {
        collectFlow(viewModel.state) { state ->
            bookingFilterListAdapter.submitList(state.bookingFilters)
            channelFilterListAdapter.submitList(state.channelFilters)
            // Apply and close ask for the screen to close through outputEvents.
            if (state.outputEvents == FilterOutputEvent.Dismiss) {
                finish()
                // EventConsumed clears the Dismiss event, so re-collecting the same state does not
                // call finish again.
                viewModel.onIntent(FilterOutputEvent.EventConsumed)
            }
        }
    }

    /**
     * This is assigned in onCreate only when an Event extra exists, so reading it before then, or
     * after the early return, throws.
     */
    override lateinit var viewModel: FiltersViewModel

    private lateinit var bookingFilterListAdapter: GuestOffersAdapter

    private lateinit var channelFilterListAdapter: GuestOffersAdapter

    /**
     * Holds the root, apply, reset and close buttons, then the bookings and channels lists, and
     * the code reads them back by position as second through sixth.
     */
    private lateinit var binding: DataHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        val event: Event? = if (extras != null) {
            // On API 33 and later a helper reads the event; older versions cast the raw Parcelable
            // with as?, so a value of the wrong type becomes null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentExtras.getEventExtra(extras)
            } else {
                extras.getParcelable<Parcelable>("extraEvent") as? Event
            }
        } else null
        if (event != null) {
            val viewModelFactory = ScreenViewModelFactory(this, event, 1)
            viewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[FiltersViewModel::class]
        } else {
            // With no event the activity reports the problem and finishes before inflating any
            // view.
            RealmObjectAccessor.notifyMissingData(this)
            finish()
            return
        }
        val dialogView = layoutInflater.inflate(R.layout.content_search_box, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = 2131296338
        // Each lookup sets missingId first, so any early return leaves the id of the absent view
        // for the exception below. Some views are only checked for presence and are not kept.
        run bind@{
            if (ViewFinder.findChildViewById<RelativeLayout>(missingId, dialogView) == null) return@bind
            missingId = 2131296414
            val applyButton = ViewFinder.findChildViewById<Button>(missingId, dialogView) ?: return@bind
            missingId = 2131296416
            val resetButton = ViewFinder.findChildViewById<Button>(missingId, dialogView) ?: return@bind
            missingId = 2131296417
            val closeButton = ViewFinder.findChildViewById<AppCompatImageButton>(missingId, dialogView) ?: return@bind
            missingId = 2131296750
            if (ViewFinder.findChildViewById<NestedScrollView>(missingId, dialogView) == null) return@bind
            missingId = 2131296836
            val bookingsList = ViewFinder.findChildViewById<RecyclerView>(missingId, dialogView) ?: return@bind
            missingId = 2131296838
            val channelsList = ViewFinder.findChildViewById<RecyclerView>(missingId, dialogView) ?: return@bind
            missingId = 2131296975
            if (ViewFinder.findChildViewById<Toolbar>(missingId, dialogView) == null) return@bind
            // The cast assumes the inflated layout's root is a CoordinatorLayout.
            val view = dialogView as CoordinatorLayout
            binding = DataHolder(view, applyButton, resetButton, closeButton, bookingsList, channelsList)
            setContentView(view)
            viewModel.onIntent(FilterOutputEvent.LOAD)

            (binding.fifth as RecyclerView).let {
                it.layoutManager = LinearLayoutManager(this)
                val itemDecorator = ListDividerDecoration()
                DrawableLoader.getDrawable(this, R.drawable.divider)?.let{drawable->
                    itemDecorator.divider = drawable
                }
                it.addItemDecoration(itemDecorator)
                // The third argument is true for booking filters and false for channel filters,
                // which lets the view model tell which list a toggle came from.
                bookingFilterListAdapter = GuestOffersAdapter { id, state ->
                    viewModel.onIntent(FilterOutputEvent.FilterToggled(id, state, true))
                }
                // Removing the item animator makes submitList updates redraw without change
                // animations.
                it.itemAnimator = null
                it.adapter = bookingFilterListAdapter
            }

            (binding.sixth as RecyclerView).let {
                it.layoutManager = LinearLayoutManager(this)
                val itemDecorator = ListDividerDecoration()
                DrawableLoader.getDrawable(this, R.drawable.divider)?.let{drawable->
                    itemDecorator.divider = drawable
                }
                it.addItemDecoration(itemDecorator)
                channelFilterListAdapter = GuestOffersAdapter({ id, state ->
                    viewModel.onIntent(FilterOutputEvent.FilterToggled(id, state, false))
                }, 0.toByte())
                it.itemAnimator = null
                it.adapter = channelFilterListAdapter
            }

            (binding.fourth as AppCompatImageButton).setOnClickListener {
                // The close button goes through the back dispatcher, so any registered back
                // callbacks run before the activity closes.
                onBackPressedDispatcher.onBackPressed()
            }
            (binding.third as Button).setOnClickListener {
                viewModel.onIntent(FilterOutputEvent.RESET)
            }
            (binding.second as Button).setOnClickListener {
                viewModel.onIntent(FilterOutputEvent.APPLY)
            }
            observeState()
            // Returning here skips the throw, so the throw is reached only when a required view
            // was missing.
            return
        }
        throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(missingId))
    }
    override fun inject() {
        if (!injected) {
            injected = true
            // The generated component is cast through FiltersComponentProvider to AppComponent to
            // reach its providers.
            val appComponent = generatedComponent() as FiltersComponentProvider as AppComponent
            networkEventChannel = appComponent.singletonComponent.paymentTrackerProvider.get()
            presenter = appComponent.filtersPresenterProvider.get()
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
