/*
 * Shows the bookings screen for one event taken from the launching intent. onCreate builds the
 * view model for that event through a factory, binds the layout, wires the buttons, the guest
 * offers list and pull-to-refresh, and then posts ON_CREATE so loading starts once the UI is
 * bound. With no event it logs out and finishes before any of this runs. onResume subscribes a
 * reactive stream and registers a network callback; onPause unregisters that callback.
 * Dependencies come from injectIfNeeded, which fills them only once per instance.
 */
package me.daldelia.telnovel.modules.bookings

import A3.a_2
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.u_2
import app.ui.args.IntentExtras
import app.bookings.ui.BookingsCallback
import app.bookings.ui.BookingsClickListener
import app.bookings.ui.BookingsEvents
import bookingsui.BookingsInjector
import app.bookings.ui.BookingsListenerBinder
import app.bookings.ui.BookingsNetworkCallback
import bookingsui.BookingsViewModelFactory
import app.bookings.ui.NetworkStateObserver
import app.bookings.ui.StateChangeEvent
import app.ui.binding.EventDetailBindingBase
import di.BookingsComponent
import app.di3.BookingsNavigator
import io.reactivex.internal.observers.LambdaObserver
import lambdas.ConsumerWrapper
import lambdas.ContextListener
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.entities.Event
import network.NetworkStateHelper
import addguest.offers.GuestOffersAdapter
import tracking.PaymentTracker
import app.ui.BaseActivityWithFlows
import app.util2.AppHelpers

class BookingsActivity : BaseActivityWithFlows() {
  override lateinit var viewModel: BookingsViewModel
  var event: Event? = null
  var adapter: GuestOffersAdapter? = null
  lateinit var connectivityManager: ConnectivityManager
  lateinit var binding: EventDetailBindingBase
  var injected = false
  lateinit var navigator: BookingsNavigator
  lateinit var networkStateHelper: NetworkStateHelper

  init {
    addOnContextAvailableListener(ContextListener(this, 5))
  }

  val refreshSubscription = a_2(1)
  val subscription = a_2(1)
  val networkCallback = BookingsNetworkCallback(this)

  override fun configureActionBar(actionBar: g.a_2) {
    actionBar.o()
    actionBar.m(true)
    actionBar.n(false)
  }

  override fun initObservers() {
    // UI effects come from the view model's state flow; a separate observer follows the
    // repository's network state.
    collectFlow(viewModel.bookingsEffects, BookingsListenerBinder(this, 2))
    viewModel.bookings.networkState.e(this, NetworkStateObserver(this, 0))
  }

  override fun injectIfNeeded() {
    // The flag makes later calls no-ops, so each provider's get() runs at most once for this
    // activity instance.
    if (!injected) {
      injected = true
      // Both casts throw ClassCastException if the component is not a BookingsComponent.
      val bookingsComponent = (component as BookingsInjector) as BookingsComponent
      val appComponent = bookingsComponent.appComponent
      paymentTracker = appComponent.trackerProvider.get() as PaymentTracker
      navigator = bookingsComponent.navigatorProvider.get() as BookingsNavigator
      networkStateHelper = appComponent.networkStateHelperProvider.get() as NetworkStateHelper
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    event =
        intent.extras?.let {
          // On Android 13 and later the event is read through IntentExtras.getEventExtra. Older
          // versions use the untyped getParcelable on "extraEvent", where the safe cast gives null
          // for a value of another type.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentExtras.getEventExtra(it)
          } else {
            it.getParcelable<Parcelable>("extraEvent") as? Event
          }
        }
    if (event != null) {
      viewModel =
          ViewModelProvider(
                  viewModelStore,
                  BookingsViewModelFactory(this, event!!, 0),
                  defaultViewModelCreationExtras)
              .get(BookingsViewModel::class.java)
    } else {
      // Without an event the screen cannot work, so the user is logged out and the return skips
      // setup. This also leaves connectivityManager and binding uninitialized.
      AppHelpers.logout(this)
      finish()
      return
    }
    setUpScreen()
    connectivityManager =
        applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
    // The layout is inflated only after viewModel is assigned, because the next line binds it.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_event_detail)
    binding.viewModel = viewModel
    binding.eventModel = event
    binding.lifecycleOwner = this
    // Each button gets the same listener class with its own index, 0 to 3, which is how the clicks
    // are told apart.
    binding.eventDetailsBtn.setOnClickListener(BookingsClickListener(this, 0))
    binding.assignMyBookings.setOnClickListener(BookingsClickListener(this, 1))
    binding.eventJobsBtn.setOnClickListener(BookingsClickListener(this, 2))
    binding.addAGuestBtn.setOnClickListener(BookingsClickListener(this, 3))
    binding.rvGuestOffers.apply {
      layoutManager = LinearLayoutManager(this@BookingsActivity)
      val myDividerItemDecoration = u_2(this@BookingsActivity)
      // The divider drawable is set on the decoration only when loading it returns non-null;
      // otherwise the decoration keeps its default.
      A.h.getDrawable(
              this@BookingsActivity,
              R.drawable.list_divider,
          )
          ?.let { myDividerItemDecoration.a = it }
      addItemDecoration(myDividerItemDecoration)
      val guestOffersAdapter = GuestOffersAdapter(BookingsListenerBinder(this@BookingsActivity, 1))
      // The adapter is also kept in the field so code outside this block can reach the list.
      this@BookingsActivity.adapter = guestOffersAdapter
      setAdapter(guestOffersAdapter)
    }
    binding.swipeContainer.apply {
      setColorSchemeResources(R.color.white)
      setProgressBackgroundColorSchemeResource(R.color.primary)
      setOnRefreshListener(BookingsCallback(this@BookingsActivity))
    }
    // Posting ON_CREATE last starts the first sync, the access check and the search collector only
    // once the screen is fully bound.
    viewModel.postEvent(BookingsEvents.ON_CREATE)
  }

  override fun onDestroy() {
    super.onDestroy()
    if (!refreshSubscription.j) refreshSubscription.a()
    if (!subscription.j) subscription.a()
  }

  override fun onPause() {
    super.onPause()
    subscription.c()
    // Any exception from unregistering, for example a callback that was never registered, is
    // swallowed so onPause always completes.
    try {
      connectivityManager.unregisterNetworkCallback(networkCallback)
    } catch (e: Exception) {
      // A failure to unregister is ignored
    }
  }

  override fun onResume() {
    super.onResume()
    // Each resume builds a new stream from a BookingsCallback and subscribes an observer that
    // forwards results through BookingsListenerBinder index 0.
    val bookingsCallback = BookingsCallback(this)
    val observable =
        io.reactivex.internal.operators.observable.a_2(bookingsCallback)
            .i(L3.f_2.b)
            .d(w3.b_2.a())
    val observer =
        LambdaObserver<Any>(ConsumerWrapper(BookingsListenerBinder(this, 0), 4), B3.c_2.e)
    observable.f(observer)
    // The observer is added to subscription, so every resume adds one more entry there.
    subscription.b(observer)
    // Only Wi-Fi and cellular transports are requested, so other network types do not reach
    // networkCallback.
    val builder =
        NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
    connectivityManager.registerNetworkCallback(builder.build(), networkCallback)
    // The callback does not report a network that is already missing. The state is therefore
    // checked once here, and StateChangeEvent(0) is posted, which the view model copies into
    // networkState.
    if (!networkStateHelper.isNetworkAvailable()) viewModel.postEvent(StateChangeEvent(0))
  }

  companion object {
    const val REQUEST_NONE = 0
  }
}
