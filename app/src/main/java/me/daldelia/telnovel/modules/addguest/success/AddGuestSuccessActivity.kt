/*
 * Shows the result of adding a guest. onCreate reads an AddGuestResponse from the launching
 * intent, binds the layout to AddGuestSuccessViewModel, and posts the title, ticket line and
 * description into the view model for the layout to display. If no response arrives, it reports
 * this through RealmObjectAccessor and closes itself.
 */
package me.daldelia.telnovel.modules.addguest.success

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import androidx.appcompat.app.ActionBar
import app.addguest.callbacks.DeferredAction
import app.ui.args.IntentExtras
import app.ui.binding.ButtonTextBindingBase
import formatting.CurrencyFormatter
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.responses.AddGuestResponse
import util.RealmObjectAccessor
import viewmodels.AddGuestSuccessViewModel

class AddGuestSuccessActivity : BaseActivity() {

    private val viewModel: AddGuestSuccessViewModel by viewModels()
    private lateinit var binding: ButtonTextBindingBase
    private var response: AddGuestResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From Tiramisu on, the extra is read through IntentExtras; on older versions it is read
        // under the key "extraResponse", and any other parcelable type becomes null.
        response = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.let { IntentExtras.getResponseExtra(it) as AddGuestResponse? }
        } else {
            intent.extras?.getParcelable<Parcelable>("extraResponse") as? AddGuestResponse
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_guest_success)

        binding.setViewModel(viewModel)
        // Without a lifecycle owner, the layout would not observe the view model's LiveData, and
        // the values posted below would not reach the screen.
        binding.lifecycleOwner = this

        viewModel.deferredAction = DeferredAction(this, 2)
        // The mutable property is copied to a local so the null check smart-casts.
        val addGuestResponse = response
        if (addGuestResponse != null) {
            val firstName = addGuestResponse.buyer.firstName
            val lastName = addGuestResponse.buyer.lastName
            val context: Context = viewModel.context
            val nameTemplate = context.getString(R.string.add_guest_success_title)
            // The {name} placeholder is replaced by the first and last name joined with one space.
            viewModel.title.postValue(nameTemplate.replace("{name}", "$firstName $lastName"))
            // For example, a quantity of 3 gives "3 X " followed by the tickets string.
            val quantityText = "${addGuestResponse.quantity} X ${context.getString(R.string.add_guest_success_tickets)}"
            val price = CurrencyFormatter.formatPrice(addGuestResponse.rsvp.price, addGuestResponse.rsvp.currency)
            // The price part is only appended when a price could be formatted.
            viewModel.ticketInfo.postValue(if (price.length > 0) "$quantityText - $price" else quantityText)
            viewModel.description.postValue(addGuestResponse.rsvp.description)
        } else {
            RealmObjectAccessor.reportMissingResponse(this)
            // The screen closes instead of showing empty texts.
            finish()
        }
    }
    override fun onActionBarReady(supportActionBar: ActionBar) {
        supportActionBar.show()
        supportActionBar.setDisplayHomeAsUpEnabled(false)
    }


    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
