/*
 * Shows a screen where the user picks booking-type and channel filters for an event, then hands
 * the choice back to the caller as an activity result. onCreate reads the event and the current
 * selection from the intent, gets a FiltersViewModel through the injected factory, and seeds it
 * only when it is newly created. It then binds the layout and sets up two RecyclerView adapters.
 * Row clicks go to the view model, which pushes updated lists back through Rx observables and
 * calls registered callbacks to clear, cancel or return the selection.
 */
package me.daldelia.telnovel.modules.dashboard.bookings.filters

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable
import javax.inject.Inject
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.data.model.entities.filter.BookingFilterType
import me.daldelia.telnovel.data.model.entities.filter.ChannelFilterType
import me.daldelia.telnovel.data.model.entities.filter.FiltersSelection
import me.daldelia.telnovel.databinding.ActivityFiltersBinding
import me.daldelia.telnovel.modules.dashboard.bookings.BookingsActivity

@AndroidEntryPoint
class FiltersActivity : Hilt_FiltersActivity() {

    private lateinit var view: View

    private lateinit var binding: ActivityFiltersBinding

    private lateinit var bookingFilterListAdapter: BookingFilterListAdapter
    private lateinit var channelFilterListAdapter: ChannelFilterListAdapter


    private lateinit var viewModel: FiltersViewModel

    @Inject
    lateinit var filtersViewModelFactory: FiltersViewModel.FiltersViewModelFactory

    private lateinit var event: Event
    private lateinit var activeFilters: FiltersSelection

    private val disposable: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both extras must be present with the right types; the non-nullable casts throw
        // otherwise.
        event = intent.getSerializableExtra(EXTRA_EVENT) as Event
        activeFilters = intent.getSerializableExtra(EXTRA_FILTERS_INIT) as FiltersSelection

        var isNewViewModel = false
        // isNewViewModel turns true only inside create, which ViewModelProvider calls only when no
        // view model is stored for this activity, such as on first launch but not after a
        // rotation.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                isNewViewModel = true
                return filtersViewModelFactory.create(event) as T
            }
        }).get(FiltersViewModel::class.java)

        // Runs before the binding is created, so the layout binds to a view model that already
        // holds the initial selection. A retained view model keeps its current selection.
        if (isNewViewModel) {
            viewModel.onCreate(
                selectedFilter = activeFilters,
            )
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_filters)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        view = binding.root

        setUpBookingsAdapter()
        setUpChannelsAdapter()
        setUpViewModelCallbacks()
        setUpViewModelObservers()
    }

    private fun setUpBookingsAdapter() {
        binding.rvBookingTypeContainer.layoutManager = LinearLayoutManager(this)

        val decorator = DividerItemDecorator()
        ContextCompat.getDrawable(this, R.drawable.item_decoration_superdark)?.let {
            decorator.setDrawable(it)
        }
        binding.rvBookingTypeContainer.addItemDecoration(decorator)

        // The adapter receives the selection from the intent, and each row click is passed to the
        // view model, which holds the selection state.
        bookingFilterListAdapter =
            BookingFilterListAdapter(activeFilters) { bookingFilterType: BookingFilterType ->
                viewModel.didUserClickedOnBookingType(bookingFilterType)
            }
        // With no item animator, list changes are applied without RecyclerView's default change
        // animations.
        binding.rvBookingTypeContainer.itemAnimator = null
        binding.rvBookingTypeContainer.adapter = bookingFilterListAdapter
    }

    private fun setUpChannelsAdapter() {
        binding.rvChannelTypeContainer.layoutManager = LinearLayoutManager(this)

        val decorator = DividerItemDecorator()
        ContextCompat.getDrawable(this, R.drawable.item_decoration_superdark)?.let {
            decorator.setDrawable(it)
        }
        binding.rvChannelTypeContainer.addItemDecoration(decorator)

        channelFilterListAdapter =
            ChannelFilterListAdapter(activeFilters) { channelFilterType: ChannelFilterType ->
                viewModel.didUserClickedOnChannelType(channelFilterType)
            }
        binding.rvChannelTypeContainer.itemAnimator = null
        binding.rvChannelTypeContainer.adapter = channelFilterListAdapter
    }

    private fun setUpViewModelCallbacks() {
        // Each adapter drops its initial values before being notified, so every row redraws
        // without the selection the screen opened with.
        viewModel.setShouldClearAllSelection {
            bookingFilterListAdapter.clearInitialValues()
            bookingFilterListAdapter.notifyDataSetChanged()
            channelFilterListAdapter.clearInitialValues()
            channelFilterListAdapter.notifyDataSetChanged()
        }
        // Closing reports RESULT_CANCELED with no filters extra. The Intent names BookingsActivity
        // but only carries the result, because setResult does not start it.
        viewModel.setShouldCloseActivity(
            onCloseObtained = {
                val resultForCode = Intent(this@FiltersActivity, BookingsActivity::class.java)
                setResult(RESULT_CANCELED, resultForCode)
                finish()
            }
        )
        // The chosen filters travel under EXTRA_FILTERS_RESULT with RESULT_OK, so the caller must
        // read that key and the value must be Serializable.
        viewModel.setShouldReturnSelectedFilters(onSelectedFiltersObtained = {
            val resultForCode = Intent(this, BookingsActivity::class.java)
            resultForCode.putExtra(EXTRA_FILTERS_RESULT, it as Serializable)
            setResult(RESULT_OK, resultForCode)
            finish()
        })
    }

    private fun setUpViewModelObservers() {
        // Emissions are moved to the main thread before they reach the adapters, which must be
        // changed on the UI thread.
        disposable.add(
            viewModel.bookingFiltersListObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    bookingFilterListAdapter.bookingFilters = it
                }
        )
        disposable.add(
            viewModel.channelFiltersListObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    channelFilterListAdapter.channelFilters = it
                }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends both subscriptions, so the view model's observables stop calling into
        // this destroyed activity's adapters.
        if (!disposable.isDisposed) disposable.dispose()
        // onClose runs only when the activity is really finishing, not on a configuration change,
        // so the retained view model stays usable for the recreated activity.
        if (!isChangingConfigurations) viewModel.onClose()
    }

    /**
     * The three keys are shared with the caller: two for the extras sent in and one for the result
     * read back.
     */
    companion object {
        val EXTRA_EVENT = "extraEvent"
        val EXTRA_FILTERS_RESULT = "extraFiltersResult"
        val EXTRA_FILTERS_INIT = "extraFiltersInit"
    }
}
