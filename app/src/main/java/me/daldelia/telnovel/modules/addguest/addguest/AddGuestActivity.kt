/*
 * Hosts the add-guest form: a data-bound layout whose fields push edits into AddGuestViewModel,
 * and whose listeners are small objects holding this activity. Results come back through callbacks
 * set on the view model and through LiveData observers. The view model comes from a factory that
 * builds AddGuestServices from this activity and wires a new view model with a repository over
 * those services' APIs. onCreate must bind the layout first, then attach listeners, then give the
 * view model fresh callbacks and start observing.
 */
package me.daldelia.telnovel.modules.addguest.addguest

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import app.addguest.AddGuestServices
import app.addguest.ui.AddGuestClickListener
import app.addguest.ui.AddGuestFieldErrors
import app.addguest.ui.AddGuestNavigator
import app.addguest.ui.AddGuestResultHandler
import app.addguest.ui.AddGuestStateUpdater
import app.addguest.ui.CountrySelectedListener
import app.addguest.ui.EmailEditorActionListener
import app.addguest.ui.FunctionObserver
import app.ui.BaseToolbarActivity
import app.ui.binding.GuestFormBinding
import me.daldelia.telnovel.R
import me.daldelia.telnovel.modules.base.FactoryBasedViewModelFactory
import repository.AddGuestRepository

class AddGuestActivity : BaseToolbarActivity() {

    lateinit var binding: GuestFormBinding

    /**
     * The factory lambda runs only when this activity's ViewModelStore holds no AddGuestViewModel
     * yet, so after a rotation the existing view model and repository are reused and
     * AddGuestServices is not rebuilt.
     */
    val viewModel by viewModels<AddGuestViewModel> {
        FactoryBasedViewModelFactory {
            val services = AddGuestServices.of(this)
            services.wire(AddGuestViewModel(application, AddGuestRepository(services.apis)))
        }
    }

    /**
     * Backing list for the country spinner's adapter; it starts empty, so the spinner shows
     * nothing until this list is filled and the adapter notified.
     */
    val guests: ArrayList<String> = arrayListOf()
    var adapter: ArrayAdapter<String>? = null

    /**
     * These are property initializers because registerForActivityResult must be called before the
     * activity reaches STARTED; each launcher passes its own number, 0 to 2, to its handler.
     */
    val nameLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AddGuestResultHandler(this, 0))
    val emailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AddGuestResultHandler(this, 1))
    val surnameLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AddGuestResultHandler(this, 2))

    /**
     * With the up arrow hidden, the form is left through the layout's back button instead.
     */
    override fun onActionBarReady(actionBar: ActionBar) {
        actionBar.run {
            setDisplayHomeAsUpEnabled(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lateinit, so reading it before this call throws
        // UninitializedPropertyAccessException.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_guest)
        binding.setGuest(viewModel)
        binding.lifecycleOwner = this

        binding.titleDropdown.setOnClickListener(AddGuestClickListener(this, 0))
        binding.firstNameField.setOnClickListener(AddGuestClickListener(this, 1))
        binding.genderDropdown.setOnClickListener(AddGuestClickListener(this, 2))

        // Every text change goes straight to the named setter; the email field also gets a
        // listener for the keyboard's action key.
        binding.nameField.setOnTextChanged(viewModel::setName)
        binding.phoneField.setOnTextChanged(viewModel::setSurname)
        binding.emailField.setOnTextChanged(viewModel::setEmail)
        binding.emailField.setOnEditorActionListener(EmailEditorActionListener(this))

        adapter = ArrayAdapter<String>(this@AddGuestActivity, R.layout.item_spinner,
            guests).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        adapter?.let { binding.countrySpinner.setAdapter(it) }
        binding.countrySpinner.setOnItemSelectedListener(CountrySelectedListener(this))

        // The view model outlives recreation, so these callbacks are reassigned on every onCreate
        // to point at the current activity.
        // AddGuestNavigator's kinds: 0 closes the form (the binding's back button calls
        // eventTracker), 1 to 3 open the event, channel and offer selectors.
        viewModel.eventTracker = AddGuestNavigator(this, 0)
        viewModel.openEventSelector = AddGuestNavigator(this, 1)
        viewModel.openChannelSelector = AddGuestNavigator(this, 2)
        viewModel.openOfferSelector = AddGuestNavigator(this, 3)
        viewModel.onFieldErrors = AddGuestFieldErrors(this)
        viewModel.onSuccess = AddGuestStateUpdater(this, 4)
        viewModel.onError = AddGuestStateUpdater(this, 5)

        // These observers end with this activity, and a recreated activity's new observers receive
        // the latest value again; together with onSuccess and onError, the updater numbers 0 to 7
        // are each used once.
        viewModel.event.observe(this, FunctionObserver(AddGuestStateUpdater(this, 6)))
        viewModel.channel.observe(this, FunctionObserver(AddGuestStateUpdater(this, 7)))
        viewModel.offer.observe(this, FunctionObserver(AddGuestStateUpdater(this, 0)))
        viewModel.guestCountOptionsLiveData.observe(this, FunctionObserver(AddGuestStateUpdater(this, 1)))
        viewModel.email.observe(this, FunctionObserver(AddGuestStateUpdater(this, 2)))
        viewModel.canSubmit.observe(this, FunctionObserver(AddGuestStateUpdater(this, 3)))
    }

    companion object {
        const val defaultSpinnerPosition = 0
    }


}
