/*
 * Forwards a price result to the activity's view model for its fixed button index and ignores
 * null, so only a price that was actually given gets saved.
 */
package me.daldelia.telnovel.modules.channels.checkin

class ExtraPriceClickListener(
    private val activity: ChannelsCheckInActivity,
    private val buttonIndex: Int
) : (Double?) -> Unit {
     override fun invoke(p1: Double?) {
        val priceValue  = p1
        if (priceValue != null) {
            val priceNumeric = priceValue.toDouble()
            val vm = activity.getViewModel()
            vm.onExtraPriceDialogPositiveButtonClick(buttonIndex, priceNumeric)
            }
      }
}
