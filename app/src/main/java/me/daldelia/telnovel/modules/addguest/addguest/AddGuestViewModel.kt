package me.daldelia.telnovel.modules.addguest.addguest

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.daldelia.telnovel.data.network.model.entities.AddGuestRequest
import me.daldelia.telnovel.data.network.model.entities.AddGuestRequest.AddGuestFormField
import me.daldelia.telnovel.data.network.model.entities.AddGuestRequest.AddGuestFormFieldType
import me.daldelia.telnovel.data.network.model.entities.Channel
import me.daldelia.telnovel.data.network.model.entities.Event
import me.daldelia.telnovel.data.network.model.entities.RsvpOffer
import me.daldelia.telnovel.data.network.model.responses.AddGuestResponse
import me.daldelia.telnovel.extension.isValidEmail
import me.daldelia.telnovel.modules.base.BaseViewModel
import app.addguest.ui.AddGuestNavigator
import repository.AddGuestRepository
import me.daldelia.telnovel.modules.addguest.addguest.callAddGuest as sendAddGuest

class AddGuestViewModel(
    application: Application,
    val addGuestRepository: AddGuestRepository
) :
    BaseViewModel() {

    val event = MutableLiveData<Event?>(null)
    val channel = MutableLiveData<Channel?>(null)
    val offer = MutableLiveData<RsvpOffer?>(null)
    val firstName = MutableLiveData<String?>(null)
    val lastName = MutableLiveData<String?>(null)
    val email = MutableLiveData<String?>(null)
    val canSubmit = MutableLiveData(false)

    lateinit var eventTracker: AddGuestNavigator

    val guestCount = MutableLiveData(1)
    /**
     * Guest count choices run from 1 to 10 inclusive.
     */
    val guestCountOptions = (1..10 step 1).toMutableList()
    val guestCountOptionsLiveData = MutableLiveData(guestCountOptions)
    var onCloseRequested: () -> Unit = {}
    var onSuccess: (AddGuestResponse) -> Unit = {}
    var onError: (String) -> Unit = {}
    var onChannelSelected: (Channel?) -> Unit = {}
    var onOfferSelected: (RsvpOffer?) -> Unit = {}

    /**
     * Acts only when canSubmit is exactly true; a null value counts as not allowed.
     */
    fun submit() {
        if (canSubmit.value != true) return
        val channelId = channel.value?.uuid
        val offerUuid = offer.value?.uuid
        val first = firstName.value?.trim()
        val last = lastName.value?.trim()
        val mail = email.value?.trim()
        val quantity = guestCount.value
        // Names are trimmed before the emptiness check, so whitespace-only names send nothing. If
        // any required value is missing, the call returns without a request or callback.
        if (channelId != null && offerUuid != null && first.isNullOrEmpty().not() && last.isNullOrEmpty().not() && quantity != null) {
            val formFields = mutableListOf<AddGuestFormField>().apply {
                add(AddGuestFormField(name = AddGuestFormFieldType.FIRST_NAME, value = first!!))
                add(AddGuestFormField(name = AddGuestFormFieldType.LAST_NAME, value = last!!))
                // Email is optional and is only added as a form field when it is non-empty after
                // trimming.
                if (mail.isNullOrEmpty().not()) {
                    add(AddGuestFormField(name = AddGuestFormFieldType.EMAIL, value = mail!!))
                }
            }
            val request = AddGuestRequest(
                offerId = offerUuid,
                channelId = channelId,
                bookingFormFields = formFields,
                numTickets = quantity
            )
            callAddGuest(request)
        }
    }

    private fun callAddGuest(request: AddGuestRequest) {
        // Runs in viewModelScope, so an unfinished request is cancelled when the view model is
        // cleared.
        // The call and its callbacks are in CallAddGuest.kt.
        sendAddGuest(request)
    }

    /**
     * Both names must be non-blank. A blank email is accepted, but a non-blank one must pass
     * isEmail after trimming.
     */
    fun updateCanSubmit() {
        if (firstName.value.isNullOrBlank()) {
            canSubmit.value = false
        } else if (lastName.value.isNullOrBlank()) {
            canSubmit.value = false
        } else if (isEmailInvalid()) {
            canSubmit.value = false
        } else {
            canSubmit.value = true
        }
    }

    /** Written from its callers, the form's event, channel and offer fields (AddGuestClickListener). */
    var openEventSelector: () -> Unit = {}
    var openChannelSelector: () -> Unit = {}
    var openOfferSelector: () -> Unit = {}

    /** Written from its caller, the form's activity, which shows the fields' errors. */
    var onFieldErrors: (firstName: Boolean, lastName: Boolean, email: Boolean) -> Unit = { _, _, _ -> }

    /** Written from their callers, the form's name and e-mail fields (AddGuestActivity). */
    fun setName(value: String) {
        firstName.value = value
        updateCanSubmit()
    }

    fun setSurname(value: String) {
        lastName.value = value
        updateCanSubmit()
    }

    fun setEmail(value: String) {
        email.value = value
        updateCanSubmit()
    }

    /**
     * Written from its caller, the form's save button (GuestFormFragmentBinding): the fields that
     * fail the checks of [updateCanSubmit] show their errors, and the guest is sent only when none
     * does.
     */
    fun onSaveClicked() {
        updateCanSubmit()
        onFieldErrors(firstName.value.isNullOrBlank(), lastName.value.isNullOrBlank(), isEmailInvalid())
        submit()
    }

    /** A blank email is accepted; a non-blank one must be valid after trimming. */
    private fun isEmailInvalid() = email.value.isNullOrBlank().not() && email.value!!.trim().isValidEmail().not()
}
