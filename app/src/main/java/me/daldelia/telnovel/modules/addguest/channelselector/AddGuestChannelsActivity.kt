/*
 * Shows the channels of an event passed in the launching intent and reloads them on each resume.
 * onCreate reads the event, builds the view model from it, binds the layout, then attaches the
 * list adapter, the view-model callbacks and the refresh listener. onResume starts a debounced
 * search subscription and loads channels. onPause clears that subscription so the next resume can
 * add a fresh one. Every member that reads the lateinit viewModel must run only after onCreate has
 * assigned it.
 */
package me.daldelia.telnovel.modules.addguest.channelselector

import addguest.offers.GuestOffersAdapter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.addguest.callbacks.DeferredAction
import app.bookings.ui.NetworkStateObserver
import app.bookings.ui.ScreenViewModelFactory
import app.ui.BaseActivityWithFlows
import app.ui.binding.ChannelListBinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.list.holder.ChannelSelectorCallback
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.entities.Event
import search.ChannelSearchHandler
import util.RealmObjectAccessor

class AddGuestChannelsActivity : BaseActivityWithFlows() {

    private val lifecycleDisposables = CompositeDisposable()
    private val destroyDisposables = CompositeDisposable()
    private lateinit var viewModel: AddGuestChannelsViewModel
    lateinit var adapter: GuestOffersAdapter
    lateinit var binding: ChannelListBinding

    override fun getViewModel(): AddGuestChannelsViewModel = viewModel

    override fun onActionBarReady(supportActionBar: ActionBar) {
        supportActionBar.show()
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setDisplayShowHomeEnabled(true)
        supportActionBar.title = getString(R.string.channel_list_title)
    }

    override fun initObservers() {
        // Reads the lateinit viewModel, so this must run after onCreate sets it; channels is
        // nullable, so its observer is attached only when it is non-null.
        collectFlow(viewModel.channelsState, ChannelSelectorCallback(this, 3))
        viewModel.channels?.observe(this, NetworkStateObserver(this, 2))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 the typed getParcelable is used; older versions use the untyped call with a
        // safe cast, so a value of another type becomes null instead of throwing.
        val event = intent.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable("extraEvent", Event::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<Parcelable>("extraEvent") as? Event
            }
        }

        // Without an event the activity finishes before any binding is done; finish() inside
        // onCreate skips onResume, and onDestroy touches only the disposables, so the unset
        // lateinit fields are never read.
        if (event != null) {
            val viewModelFactory = ScreenViewModelFactory(this, event, 6)
            viewModel = ViewModelProvider(this, viewModelFactory)[AddGuestChannelsViewModel::class.java]
        } else {
            RealmObjectAccessor.handleMissingData(this)
            finish()
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_guest_channels)
        binding.setChannel(viewModel)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this

        adapter = GuestOffersAdapter(5).apply {
            // Starts empty so the RecyclerView can be attached before any channels arrive.
            items = emptyList<Any>()
            callback = ChannelSelectorCallback(this@AddGuestChannelsActivity, 1)
        }

        binding.channelList.layoutManager = LinearLayoutManager(this)
        binding.channelList.adapter = adapter

        viewModel.clearCallback = DeferredAction(this, 16)
        viewModel.onChannelClicked = ChannelSelectorCallback(this, 2)

        observeState()

        binding.refreshLayout.setColorSchemeResources(R.color.colorCyan)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.white_blue)
        binding.refreshLayout.setOnRefreshListener(ChannelsRefreshListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()

        if (destroyDisposables.isDisposed.not()) destroyDisposables.dispose()
        if (lifecycleDisposables.isDisposed.not()) lifecycleDisposables.dispose()
    }

    override fun onPause() {
        super.onPause()
        // clear() rather than dispose(), because a disposed composite would immediately dispose
        // the subscription that onResume adds next time.
        lifecycleDisposables.clear()
    }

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

        // Runs on every resume, including the first one after onCreate.
        viewModel.loadChannels()
    }
}
