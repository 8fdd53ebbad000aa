/*
 * Sends refund requests for one booking to the monolith API through the RealmValueWriter's api
 * container and reports the outcome through callbacks that the activity sets. Each call runs in
 * viewModelScope inside request. A response with its success flag set triggers onSuccess; any
 * other response calls onError with the response message. pass must be set before
 * doNominativeRefund, because that request needs the pass code.
 */
package me.daldelia.telnovel.modules.bookings.refund

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.daldelia.telnovel.data.network.model.entities.Booking
import me.daldelia.telnovel.data.network.model.entities.Pass
import me.daldelia.telnovel.data.network.model.entities.RefundMessage
import me.daldelia.telnovel.modules.base.BaseViewModel
import app.support.RealmValueWriter

/**
 * ViewModel for refunding a booking
 */
class RefundViewModel(
    booking: Booking,
    private val valueWriter: RealmValueWriter
) : BaseViewModel() {
    
    // Callbacks set by the activity
    var onCancelled: () -> Unit = {}
    var onSuccess: () -> Unit = {}
    var onError: (String?) -> Unit = {}
    var onDismiss: () -> Unit = {}
    
    var pass: Pass? = null
    /**
     * Public so that RefundSubmitAction can check isNominative and choose between the two refund
     * calls.
     */
    val booking: Booking = booking

    /**
     * Perform a refund for a booking
     *
     * @param message the optional refund message
     */
    fun doRefund(message: String) {
        viewModelScope.launch {
            // A blank message, including one of only whitespace, selects the plain refund
            // endpoint. Any other text is wrapped in RefundMessage and sent with the same
            // platform, version code and language.
            request {
                (if (message.isBlank()) valueWriter.apiContainer.monolithApi.refund(booking.id,
                                                                                  valueWriter.apiContainer.platform,
                                                                                  valueWriter.apiContainer.metadataProvider.versionCode,
                                                                                  valueWriter.apiContainer.metadataProvider.language
                )
                else valueWriter.apiContainer.monolithApi.refundWithMessage(booking.id,
                                                                            RefundMessage(message),
                                                                            valueWriter.apiContainer.platform,
                                                                            valueWriter.apiContainer.metadataProvider.versionCode,
                                                                            valueWriter.apiContainer.metadataProvider.language
                )).run {
                    if (this.success) onSuccess()
                    else onError(this.message)
                }
            }
        }
    }

    /**
     * Perform a nominative refund for the pass, if there is one
     */
    fun doNominativeRefund(reason: String) {
        // With no pass the method returns without a request, and no callback fires.
        pass?.let { pass ->
            viewModelScope.launch {
                request {
                    valueWriter.apiContainer.monolithApi.nominativeRefund(booking.id, pass.code, reason).run {
                        if (this.success) onSuccess()
                        else onError(this.message)
                    }
                }
            }
        }
    }
}
