/*
 * Shows the bookings of one event passed in the launching intent, backed by a BookingsViewModel
 * that an injected factory builds for that event. onCreate wires the list, swipe refresh,
 * view-model callbacks and observers, then calls viewModel.onCreate. The data subscriptions start
 * only when the view model fires the callback given to setOnRealmReady. The search box watcher and
 * the connectivity callback are attached in onResume and removed in onPause, while the data
 * subscriptions stay in disposable until onDestroy.
 */
package me.daldelia.telnovel.modules.dashboard.bookings

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.data.model.entities.filter.FiltersSelection
import me.daldelia.telnovel.data.network.NetworkState
import me.daldelia.telnovel.databinding.ActivityBookingsBinding
import me.daldelia.telnovel.extension.displayErrorLayout
import me.daldelia.telnovel.modules.dashboard.bookings.checkin.BookingsCheckInActivity
import me.daldelia.telnovel.modules.dashboard.bookings.filters.FiltersActivity
import me.daldelia.telnovel.modules.dashboard.channels.ChannelsActivity
import me.daldelia.telnovel.modules.dashboard.scans.ScanActivity
import me.daldelia.telnovel.modules.dashboard.wellevo.WelleVoCheckInActivity

@AndroidEntryPoint
class BookingsActivity : SuperBaseActivity() {

    private lateinit var viewModel: BookingsViewModel
    @Inject
    lateinit var bookingsViewModelFactory: BookingsViewModel.BookingsViewModelFactory
    /**
     * Not injected; it is assigned in onCreate, which must run before setUpConnectivityManager
     * uses it in onResume.
     */
    lateinit var connectivityManager: ConnectivityManager

    companion object {
        const val EXTRA_EVENT = "extraEvent"
    }

    private lateinit var binding: ActivityBookingsBinding
    private lateinit var event: Event
    private lateinit var adapter: BookingsListAdapter

    /**
     * Holds the list and counter subscriptions and is also handed to displayErrorLayout; it is
     * disposed only in onDestroy, so data keeps flowing while the activity is paused.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()
    /**
     * Holds only the search box subscription; it is cleared on every pause so that each resume
     * subscribes a single fresh TextWatcher.
     */
    private val editTextDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity is started. Results other than RESULT_OK are ignored, and
     * so is an extra that is not a FiltersSelection.
     */
    private val startFiltersActivityForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val selection = result.data?.extras?.getSerializable(FiltersActivity.EXTRA_FILTERS_RESULT)
            (selection as? FiltersSelection)?.also {
                viewModel.didUserSelectedFilters(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launching intent must carry an Event under EXTRA_EVENT, because the non-null cast
        // throws otherwise.
        event = intent.getSerializableExtra(EXTRA_EVENT) as Event

        // The factory ignores the requested class and always builds from the event.
        // ViewModelProvider calls it only when this owner has no stored instance, so after a
        // configuration change the retained view model keeps its original event.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory{
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T = bookingsViewModelFactory.create(event) as T
        }).get(BookingsViewModel::class.java)

        connectivityManager = applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        binding = DataBindingUtil.setContentView(this, R.layout.activity_bookings)


        binding.vm = viewModel
        binding.event = event
        // Needed so that LiveData bound in the layout updates the views.
        binding.lifecycleOwner = this

        binding.rvBookingsContainer.layoutManager = LinearLayoutManager(this)
        val itemDecorator = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, the divider keeps its default drawable.
        ContextCompat.getDrawable(this, R.drawable.item_decoration_light)?.apply {
            itemDecorator.setDrawable(this)
        }
        binding.rvBookingsContainer.addItemDecoration(itemDecorator)
        adapter = BookingsListAdapter { booking ->
            viewModel.didUserClickOnBooking(booking)
        }
        binding.rvBookingsContainer.adapter = adapter
        setUpSwipeToRefresh()
        // Callbacks are registered before viewModel.onCreate so that the readiness callback and
        // the navigation callbacks already exist when the view model starts.
        setUpViewModelCallbacks()
        setUpViewModelObservers()

        viewModel.onCreate()
    }

    override fun onPause() {
        super.onPause()
        clearDisposables()
        // Unregistering a callback that was never registered throws, so the exception is
        // swallowed.
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }catch (e:Exception){}
    }

    override fun onResume() {
        super.onResume()
        setUpSearchEditText()
        setUpConnectivityManager()
    }

    private fun setUpSwipeToRefresh(){
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.DaldeliaBusinessLight)
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.DaldeliaWhite)
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.didUserPulledToRefresh()
        }
    }

    private fun setUpViewModelObservers() {
        // Every emission stops the refresh spinner. The error layout replaces the screen only when
        // there is a message and the list is empty, so rows already loaded stay visible. When
        // online the retry button asks the view model to retry; when offline it does nothing.
        viewModel.networkState.observe(this) {
            binding.swipeRefreshLayout.isRefreshing = false
            if (it.message != null && adapter.itemCount == 0) {
                if (NetworkState.isConnected(this)) {
                    displayErrorLayout(
                        binding.activityBookings,
                        getString(R.string.error_unexpected),
                        getString(R.string.error_message_retry_btn),
                        { viewModel.didUserClickOnRetryBtn() }, disposable
                    )
                } else {
                    displayErrorLayout(
                        binding.activityBookings,
                        getString(R.string.error_message_generic),
                        getString(R.string.error_message_retry_btn), {}, disposable
                    )
                }
            }
        }
    }

    /**
     * Runs only from the readiness callback, and each call adds two new subscriptions to
     * disposable. Errors from either stream go through shouldDisplayError.
     */
    private fun setUpDataObservables(){
        disposable.add(
            viewModel.getCheckInCounterObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewModel.totalCheckInsCount.postValue(it)
                }, {
                    viewModel.shouldDisplayError(it.localizedMessage)
                })
        )

        disposable.add(
            viewModel.getBookingWithCheckinsListObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bookingWithCheckInsList ->
                    adapter.setBookingList(bookingWithCheckInsList)
                }, {
                    viewModel.shouldDisplayError(it.localizedMessage)
                })
        )
    }

    fun setUpViewModelCallbacks() {
        viewModel.setOnRealmReady {
            setUpDataObservables()
        }

        viewModel.setShouldStartChannelsActivity{
            Intent(this, ChannelsActivity::class.java).apply {
                putExtra(ChannelsActivity.EXTRA_EVENT,event)
            }.also{
                startActivity(it)
            }
        }

        viewModel.setShouldStartCheckInsActivity { booking ->
            Intent(this, BookingsCheckInActivity::class.java).apply {
                putExtra(BookingsCheckInActivity.EXTRA_EVENT,event)
                putExtra(BookingsCheckInActivity.EXTRA_BOOKING,booking)
            }.also {
                startActivity(it)
            }
        }

        viewModel.setShouldStartShowUpActivity {
            Intent(this, WelleVoCheckInActivity::class.java).apply {
                putExtra(WelleVoCheckInActivity.EXTRA_EVENT,event)
            }.also {
                startActivity(it)
            }
        }

        viewModel.setShouldStartScanActivity {
            Intent(this, ScanActivity::class.java).apply {
                // Uses this activity's own EXTRA_EVENT key, not one declared by ScanActivity.
                putExtra(EXTRA_EVENT, event)
            }.also {
                startActivity(it)
            }
        }

        viewModel.setShouldStartFiltersActivity {
            Intent(this@BookingsActivity, FiltersActivity::class.java).apply {
                putExtra(FiltersActivity.EXTRA_EVENT, event)
                // Passes the current filters so the filters screen opens with them preselected.
                putExtra(FiltersActivity.EXTRA_FILTERS_INIT, viewModel.activeFilters)
            }.also {
                startFiltersActivityForResult.launch(it)
            }
        }

        viewModel.setShouldCleanSearchBox {
            binding.searchBox.btnCloseQuery.visibility = View.GONE
            binding.searchBox.etSearchQuery.text.clear()
        }

        viewModel.setShouldDisplayError {
            // Posted to the UI thread so the callback may be invoked from any thread. A null
            // message falls back to error_unexpected.
            runOnUiThread {
                displayErrorLayout(binding.bookingCoordinator, it ?: getString(R.string.error_unexpected), null, swipeUpDisposable = disposable)
            }
        }

    }

    private fun setUpSearchEditText() {
        // Each text change is forwarded, including the empty text. Empty text resets the search
        // rather than searching for an empty string.
        editTextDisposable.add(
            getSearchEditTextObservable().subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { text ->
                    if (text.isNullOrEmpty()) {
                        viewModel.resetSearchQuery()
                    } else viewModel.didUserTypedSearchQuery(text)
                }
        )
    }

    // Emits the search box text on every change and shows the clear button while it is not empty
    fun getSearchEditTextObservable(): Observable<String> = Observable.create<String> { emitter ->
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Updates the clear button's visibility before emitting, so the button matches the
            // text that was just entered.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.toString()?.also {
                    if (it.isNotEmpty()) binding.searchBox.btnCloseQuery.visibility = View.VISIBLE
                    else binding.searchBox.btnCloseQuery.visibility = View.GONE

                    emitter.onNext(it)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        binding.searchBox.etSearchQuery.addTextChangedListener(textWatcher)
        // Disposing the subscription, as clearDisposables does on pause, removes the watcher, so
        // repeated resumes do not stack listeners.
        emitter.setCancellable { binding.searchBox.etSearchQuery.removeTextChangedListener(textWatcher) }
    }

    private fun clearDisposables(){
        // Only the search subscription is cleared here; the data subscriptions survive the pause.
        editTextDisposable.clear()
    }

    private fun setUpConnectivityManager() {
        // A request with two transport types matches a network that uses either Wi-Fi or cellular.
        val builder = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        connectivityManager.registerNetworkCallback(builder.build(), networkCallback)
        // Only the offline case is set here, and onAvailable hides the label once a matching
        // network appears.
        if (!isDeviceConnected()) {
            viewModel.setWorkingOfflineLabelVisibility(View.VISIBLE)
        }
    }

    /**
     * A property initialised when the activity is constructed, so it exists before onResume first
     * registers it.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Connectivity is checked again because losing one network can leave another still
        // connected, and then the label stays hidden.
        override fun onLost(network: Network) {
            if (!isDeviceConnected()) {
                viewModel.setWorkingOfflineLabelVisibility(View.VISIBLE)
            }
        }

        override fun onAvailable(network: Network) {
            viewModel.setWorkingOfflineLabelVisibility(View.GONE)
        }
    }

    private fun isDeviceConnected(): Boolean = NetworkState.isConnected(this)

    override fun onSetupSupportActionBar(actionBar: ActionBar) {
        super.onSetupSupportActionBar(actionBar)
        actionBar.setHomeButtonEnabled(true)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A disposed CompositeDisposable cannot be reused, which is acceptable only because the
        // activity is ending.
        if (!disposable.isDisposed) disposable.dispose()
        if (!editTextDisposable.isDisposed) editTextDisposable.dispose()

        // Lets the view model release its resources after the subscriptions that read from it are
        // gone.
        viewModel.onClose()
    }
}
