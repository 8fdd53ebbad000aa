package dashboard

import android.view.View
import androidx.lifecycle.MutableLiveData
import me.daldelia.telnovel.modules.base.BaseViewModel
import me.daldelia.telnovel.modules.dashboard.data.NavigationViewButtonType
import navigation.NavigationButton

/**
 * The dashboard: two options (add guest, wizard), each backed by its own repository for the saved
 * venue; the navigation bar; the add-guest button, hidden until the backend allows the user to add
 * guests at the venue; the data of the option shown.
 */
class DashboardViewModel : BaseViewModel() {

    /** The saved venue, set by the screen before the first option loads. */
    var venueId: Int = -1

    /** The hash of the repository the option data was last fetched from; null before any fetch. */
    var dataHash: Int? = null

    /** Run when the first / second option is selected (set by the screen). */
    var onFirstOptionSelected: () -> Unit = {}
    var onSecondOptionSelected: () -> Unit = {}

    val navigationButtonLiveData = MutableLiveData<NavigationButton>()

    val addGuestVisibility = MutableLiveData(View.GONE)

    /** The option shown. */
    val selectedOption = MutableLiveData<NavigationViewButtonType>()

    /** The data of the option shown, set each time it is fetched: the repository it came from. */
    val optionData = MutableLiveData<DashboardOptionRepository>()

    /** The saved venue and the backend, given by the screen's view-model factory. */
    lateinit var holder: DashboardRepositoryHolder

    fun getRepositoryHolder() = holder

    fun getFirstOptionActiveRepository() = DashboardOptionRepository(NavigationViewButtonType.ADD_GUEST, venueId)

    fun getSecondOptionActiveRepository() = DashboardOptionRepository(NavigationViewButtonType.WIZARD, venueId)

    fun updateFirstOptionSelectedState() {
        selectedOption.value = NavigationViewButtonType.ADD_GUEST
    }

    fun updateSecondOptionSelectedState() {
        selectedOption.value = NavigationViewButtonType.WIZARD
    }

    /** Fetches the data of the option shown from its repository. */
    fun fetchOptionData() {
        optionData.value = when (selectedOption.value) {
            NavigationViewButtonType.WIZARD -> getSecondOptionActiveRepository()
            else -> getFirstOptionActiveRepository()
        }
    }

    /** Runs block with the loading state shown; its errors go to the error channel. */
    suspend fun safeCall(block: suspend () -> Unit) = errorWrapper(block = block)
}
