package me.daldelia.telnovel.modules.wellevo

/**
 * Receives the value entered in the extra price dialog and stores it for the button at [position].
 */
class ExtraPriceCallback(
  val activity: WelleVoCheckInActivity,
  val position: Int,
) : (Double?) -> Unit {
  override fun invoke(insertedValue: Double?) {
    // A null value stores nothing, and the price is left unchanged.
    insertedValue?.let { value ->
      activity.viewModel.onExtraPriceDialogPositiveButtonClick(position, value)
    }
  }
}
