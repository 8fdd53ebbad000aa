package me.daldelia.telnovel.modules.addguest.channelselector

import app.channels.ui.InjectableActivityBase
import addguest.offers.GuestOffersAdapter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.ClearCallback
import app.bookings.ui.NetworkStateObserver
import app.bookings.ui.ScreenViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ChannelListBinding
import di.AppComponent
import disposables.DisposableSlot
import app.util2.AppHelpers
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.list.holder.ChannelSelectorCallback
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.entities.Event
import search.ChannelSearchHandler

@AndroidEntryPoint
class AddGuestChannelsActivity : InjectableActivityBase<AddGuestChannelsViewModel>() {

    @Inject
    lateinit var component: AppComponent
    private val lifecycleDisposables = DisposableSlot(1)
    private val destroyDisposables = DisposableSlot(1)
    override lateinit var viewModel: AddGuestChannelsViewModel
    private lateinit var adapter: GuestOffersAdapter
    private lateinit var binding: ChannelListBinding

    override fun configureActionBar(supportActionBar: ActionBar) {
        supportActionBar.show()
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setDisplayShowHomeEnabled(true)
        supportActionBar.title = getString(R.string.channel_list_title)
    }

    override fun initObservers() {
        observeState(viewModel.channelsState, ChannelSelectorCallback(this, 3))
        viewModel.channels?.observe(this, NetworkStateObserver(this, 2))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event comes from the "extraEvent" extra. API 33 and later use the typed
        // getParcelable. Older versions use the untyped overload with a safe cast, so a value of
        // another type becomes null.
        val event = intent.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable("extraEvent", Event::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<Parcelable>("extraEvent") as? Event
            }
        }

        // Without an event there is nothing to build the view model from. The screen shows an
        // error and returns before binding, which would read the uninitialised viewModel.
        if (event != null) {
            val viewModelFactory = ScreenViewModelFactory(this, event, 6)
            viewModel = ViewModelProvider(this, viewModelFactory)[AddGuestChannelsViewModel::class.java]
        } else {
            AppHelpers.showError(this)
            finish()
            return
        }

        // Layout binding comes after the view model is created because binding.channel needs it.
        binding = DataBindingUtil.setContentView(this, R.layout.channel_list)
        binding.channel = viewModel
        binding.lifecycleOwner = this

        adapter = GuestOffersAdapter(5).apply {
            items = emptyList()
            callback = ChannelSelectorCallback(this@AddGuestChannelsActivity, 1)
        }

        binding.channelList.layoutManager = LinearLayoutManager(this)
        binding.channelList.adapter = adapter

        viewModel.clearCallback = ClearCallback(this, 16)
        viewModel.uiState = ChannelSelectorCallback(this, 2)

        initialize()

        viewModel.preferences.start()

        binding.refreshLayout.setColorSchemeResources(R.color.colorCyan)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.white_blue)
        binding.refreshLayout.setOnRefreshListener(ChannelsRefreshListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()

        // Each slot is disposed only if it is not already disposed, so repeated teardown is
        // harmless.
        if (destroyDisposables.disposed.not()) destroyDisposables.dispose()
        if (lifecycleDisposables.disposed.not()) lifecycleDisposables.dispose()
    }

    override fun onPause() {
        super.onPause()
        // Clearing on pause ends the search subscription. onResume creates a fresh one each time,
        // so subscriptions do not pile up.
        lifecycleDisposables.clear()
    }

    /**
     * Identical consecutive inputs are dropped. A value reaches the callback only after 1000 ms
     * with no newer input.
     */
    override fun onResume() {
        super.onResume()

        // Search input, debounced before it reaches the callback on the main thread
        Observable.create(ChannelSearchHandler(this, 6))
            .distinctUntilChanged()
            .debounce(1000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ChannelSearchHandler(ChannelSelectorCallback(this, 0), 5))
            .also(lifecycleDisposables::add)

        // Channels reload on every resume as well as on swipe-to-refresh.
        viewModel.loadChannels()
    }
}
