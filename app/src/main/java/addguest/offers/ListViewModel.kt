package addguest.offers

import android.view.View
import androidx.lifecycle.MutableLiveData
import me.daldelia.telnovel.modules.base.BaseViewModel

/**
 * Written from its callers: the list layout's binding (RefreshableListBinding) shows the empty
 * message by [emptyMessageVisibility] and the progress by the view model's loadingState; the
 * offers screen's view model is one.
 */
abstract class ListViewModel : BaseViewModel() {
    val emptyMessageVisibility = MutableLiveData(View.GONE)
}
