package viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.addguest.callbacks.DeferredAction

/**
 * Written from its callers: AddGuestSuccessActivity fills [title], [ticketInfo] and
 * [description] from the added booking and sets [deferredAction], which the success layout's
 * button runs (ButtonTextBinding2).
 */
class AddGuestSuccessViewModel(application: Application) : AndroidViewModel(application) {
    val context: Context get() = getApplication()
    val title = MutableLiveData<String>()
    val ticketInfo = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    var deferredAction: DeferredAction? = null
}
