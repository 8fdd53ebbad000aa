package app.addguest.ui

import android.view.View
import android.widget.AdapterView
import me.daldelia.telnovel.modules.addguest.addguest.AddGuestActivity

/**
 * Written from its caller, AddGuestActivity, which sets it on the form's guest-count spinner
 * (whose rows are the guestCountOptions): the chosen number becomes the view model's guestCount.
 */
class CountrySelectedListener(val activity: AddGuestActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.guests.getOrNull(position)?.toIntOrNull()?.let { activity.viewModel.guestCount.value = it }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
