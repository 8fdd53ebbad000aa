/*
 * Submits a refund by trimming the reason entered in the binding and calling either the nominative
 * or the plain refund on the activity's view model, depending on the booking.
 */
package me.daldelia.telnovel.modules.bookings.refund

class RefundSubmitAction(private val activity: RefundActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.let { viewModel ->
            val message = activity.binding.reason.text?.trim().toString()
            when (viewModel.booking.isNominative()) {
                true -> viewModel.doNominativeRefund(message)
                false -> viewModel.doRefund(message)
            }
        }
    }

}
