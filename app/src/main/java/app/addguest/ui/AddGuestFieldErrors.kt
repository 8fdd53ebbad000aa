package app.addguest.ui

import me.daldelia.telnovel.R
import me.daldelia.telnovel.modules.addguest.addguest.AddGuestActivity

/**
 * The form's field errors (AddGuestViewModel.onFieldErrors, called when the add button is
 * pressed): an empty first or last name and a malformed e-mail show their field's error; a field
 * that passes has its error cleared.
 */
class AddGuestFieldErrors(val activity: AddGuestActivity) : (Boolean, Boolean, Boolean) -> Unit {
    override fun invoke(firstName: Boolean, lastName: Boolean, email: Boolean) {
        val required = activity.getString(R.string.add_guest_field_required)
        activity.binding.nameField.setError(if (firstName) required else null)
        activity.binding.phoneField.setError(if (lastName) required else null)
        activity.binding.emailField.setError(if (email) activity.getString(R.string.invalid_email) else null)
    }
}
