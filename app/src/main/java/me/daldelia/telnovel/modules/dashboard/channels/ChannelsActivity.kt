package me.daldelia.telnovel.modules.dashboard.channels

import android.os.Bundle
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.model.entities.Event
import me.daldelia.telnovel.data.network.NetworkState
import me.daldelia.telnovel.databinding.ActivityChannelsBinding
import me.daldelia.telnovel.modules.custom.ErrorDisplay
import me.daldelia.telnovel.modules.dashboard.channels.checkin.ChannelsCheckInActivity

/**
 * This Activity is for managing everything related with the channels.
 * Showing the list of them as well as the check in counter.
 */
@AndroidEntryPoint
class ChannelsActivity : Hilt_ChannelsActivity() {

    //region Properties

    /**
     * Reference to the main display.
     */
    private lateinit var view: View

    /**
     * Variable to control the data disposables in the class.
     */
    private val disposable = CompositeDisposable()

    /**
     * Disposable for the subscription to the search box.
     *
     * This needs a different variable than the general [disposable], because this one is cleared
     * in [ChannelsActivity.onPause] and set up again in [ChannelsActivity.onResume].
     */
    private val editTextDisposable = CompositeDisposable()

    /**
     * Instance of the data binding class that is created when loading the layout for the Activity.
     */
    lateinit var binding: ActivityChannelsBinding
        private set

    /**
     * ViewModel of the class, created through [channelsViewModelFactory].
     */
    lateinit var viewModel: ChannelsViewModel
        private set

    /**
     * Event object sent from the previous screen.
     */
    private lateinit var event: Event

    @Inject
    lateinit var channelsViewModelFactory: ChannelsViewModel.ChannelsViewModelFactory

    /**
     * Adapter for displaying the list of channels available.
     */
    private lateinit var adapter: ChannelsListAdapter

    //endregion

    //region LifeCycle

    override fun onCreate(savedInstanceState: Bundle?) {

        // Hilt injects channelsViewModelFactory during super.onCreate, so it must run before
        // configureViewModel reads the factory.
        super.onCreate(savedInstanceState)

        // Order matters: the factory needs event, the binding needs viewModel, and the data
        // subscribers need the adapter made in configureRecyclerView.
        configureIntentExtras()
        configureViewModel()
        configureBinding()
        configureRecyclerView()
        setUpSwipeToRefresh()
        setUpSearchEditText()
        setUpViewModelObservers()
        setUpViewModelCallbacks()
        setUpDataObservables()
        // Kept last so every observer, callback and subscription above is already attached when
        // the remote call starts.
        viewModel.onRemoteCallStart()
    }

    override fun onPause() {

        super.onPause()

        // clear() disposes the search subscription, which removes its TextWatcher, but leaves the
        // container usable so onResume can add to it again.
        editTextDisposable.clear()
    }

    override fun onResume() {

        super.onResume()

        setUpSearchEditText()
    }

    /**
     * Clearing all input disposables when the activity is going to be destroyed.
     */
    override fun onDestroy() {

        super.onDestroy()

        // dispose() makes the containers final; anything added to them afterwards is disposed at
        // once.
        if (!disposable.isDisposed) { disposable.dispose() }
        if (!editTextDisposable.isDisposed) { editTextDisposable.dispose() }
        if (!isChangingConfigurations) viewModel.onClose()
    }

    //endregion

    //region Setup Functions

    /**
     * This function retrieves all the needed data sent from the previous Activity.
     */
    private fun configureIntentExtras() {
        // Throws if the extra is missing or is not an Event, so callers must always put
        // EXTRA_EVENT.
        event = intent.getSerializableExtra(EXTRA_EVENT) as Event
    }

    /**
     * Setting up the viewModel using a Factory.
     */
    private fun configureViewModel() {

        // The factory ignores the requested class and always builds a ChannelsViewModel from
        // event; the cast is unchecked.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return channelsViewModelFactory.create(event) as T
            }
        })[ChannelsViewModel::class.java]
    }

    /**
     * Configuring the binding for the activity instance.
     */
    private fun configureBinding() {

        binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_channels
        )
        binding.vm = viewModel
        // Needed so LiveData bound in the layout through vm updates the views.
        binding.lifecycleOwner = this
        view = binding.root
    }

    /**
     * Configuring the recyclerView that contains the list of channels.
     */
    private fun configureRecyclerView() {

        binding.rvChannelsContainer.layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
        )
        // If the drawable cannot be loaded, the divider's default drawable is kept.
        ContextCompat.getDrawable(this, R.drawable.item_decoration_light)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        binding.rvChannelsContainer.addItemDecoration(dividerItemDecoration)
        // Row clicks are passed to the ViewModel, which decides whether to open the check-in
        // screen.
        adapter = ChannelsListAdapter { channel -> viewModel.didUserSelectChannel(channel) }
        binding.rvChannelsContainer.adapter = adapter
    }

    /**
     * Setting up the swipe to refresh widget to allow the user pull to refresh.
     */
    private fun setUpSwipeToRefresh() {

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.DaldeliaBusinessLight)
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.DaldeliaWhite)

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.didUserPulledToRefresh()
        }
    }

    /**
     * Line method to set all the data observables in one place.
     * These methods get the observables created in the viewModel and subscribe to them as long as
     * the data is given to the class, save the subscriptions so they can be disposed later.
     */
    private fun setUpDataObservables() {

        // CheckIn Counter
        disposable.add(
                viewModel.checkInCounterObservable.observeOn(AndroidSchedulers.mainThread()).subscribe { counter ->
                    viewModel.totalCheckInsCount.postValue(counter)
                }
        )

        // CheckIns List
        disposable.add(
                viewModel.channelsCheckInsObservable.observeOn(AndroidSchedulers.mainThread()).subscribe { checkInsList ->
                    viewModel.onRemoteCallFinish()
                    // Receiving the check-ins list is what marks the remote call as finished.
                    adapter.setCheckInsList(checkInsList)
                }
        )

        // ChannelList
        disposable.add(
                viewModel.channelListObservable.observeOn(AndroidSchedulers.mainThread()).subscribe { channelsList ->
                    adapter.channels = channelsList
                }
        )
    }

    /**
     * Method to set all the observers from the viewModel.
     */
    fun setUpViewModelObservers() {

        viewModel.networkState
                .observe(this) { networkState ->

                    if (networkState == NetworkState.LOADED) {            // Request Finished
                        binding.swipeRefreshLayout.isRefreshing = false
                    } else {

                        // A state with a message counts as an error; its text is not shown, a
                        // generic error string is used, and Retry goes back to the ViewModel.
                        networkState.message?.let {                      // Error from the Request
                            ErrorDisplay.getSnackbar(
                                    binding.activityChannels,
                                    getString(R.string.error_unexpected),
                                    getString(R.string.error_message_retry_btn)
                            ) {
                                viewModel.didUserClickOnRetryBtn()
                            }.show()
                        }
                    }
                }
    }

    /**
     * Method to set all the callbacks from the viewModel.
     */
    fun setUpViewModelCallbacks() {

        viewModel.shouldCloseActivity = {
            finish()
        }

        // The check-in screen gets the same event this screen received, plus the selected channel.
        viewModel.shouldLoadCheckInFragment = { channel ->

            val checkInIntent = Intent(this, ChannelsCheckInActivity::class.java)
            checkInIntent.putExtra(ChannelsCheckInActivity.EXTRA_EVENT, event)
            checkInIntent.putExtra(ChannelsCheckInActivity.EXTRA_CHANNEL, channel)
            startActivity(checkInIntent)
        }

        // Clearing the text fires the TextWatcher, which emits an empty string, so the query is
        // also reset if the search subscription is active.
        viewModel.shouldCleanSearchBox = {
            binding.searchBox.btnCloseQuery.visibility = View.GONE
            binding.searchBox.etSearchQuery.text.clear()
        }
    }

    //endregion

    //region Handling User Events

    /**
     * Setting up the editText allowing the user to type a search query.
     */
    private fun setUpSearchEditText() {

        editTextDisposable.clear()
        editTextDisposable.add(
                searchEditTextObservable
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { text ->

                            if(text.isNullOrEmpty()) {
                                viewModel.resetSearchQuery()
                            } else {
                                viewModel.didUserTypedSearchQuery(text)
                            }

                        }
        )
    }

    /**
     * This getter is for subscribe the editText to the observable allowing the user to make a
     * query search.
     */
    val searchEditTextObservable: Observable<String>
        get() = Observable.create { emitter: ObservableEmitter<String> ->
            val watcher: TextWatcher = object : TextWatcher {
                // Required by TextWatcher; only onTextChanged is used.
                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                // Each change emits the full current text, not the edited range, and the close
                // button is shown only while the text is not empty.
                override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    if (s != null) {
                        val text = s.toString()
                        if(text.isNotEmpty()) {
                            binding.searchBox.btnCloseQuery.visibility = View.VISIBLE
                        } else {
                            binding.searchBox.btnCloseQuery.visibility = View.GONE
                        }
                        emitter.onNext(text)
                    }
                }
            }
            // Subscribe listener
            binding.searchBox.etSearchQuery.addTextChangedListener(watcher)

            // Unsubscribe listener
            emitter.setCancellable { binding.searchBox.etSearchQuery.removeTextChangedListener(watcher) }
        }

    /**
     * Setting up the action bar.
     */
    override fun onSetupSupportActionBar(actionBar: ActionBar) {

        super.onSetupSupportActionBar(actionBar)
        actionBar.setHomeButtonEnabled(true)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
    }

    //endregion

    //region Static Variables

    companion object {

        /**
         * String identifier for retrieving the [Event] object sent from the previous screen.
         */
        val EXTRA_EVENT: String = "extraEvent"
    }

    //endregion
}
