package me.daldelia.telnovel.modules.addguest.addguest

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import me.daldelia.telnovel.data.network.model.entities.AddGuestRequest

fun AddGuestViewModel.callAddGuest(request: AddGuestRequest) {

    // Runs on viewModelScope, so the call is cancelled when the view model is cleared.
    viewModelScope.launch {
        // A refusal comes back as an HTTP error status, which the call throws; its message goes to
        // onError too (the screen does not show the view model's error channel).
        errorWrapper(reportErrors = false, errorHandler = { onError.invoke(it.error.message) }) {
            addGuestRepository.run {
                val response = apis.run {
                    val versionCode = metadataProvider.versionCode
                    val language = metadataProvider.language
                    monolithApi.addGuest(
                        request,
                        platform,
                        versionCode,
                        language
                    )
                }
                val data = response.data

                val error = response.error

                // A success flag with null data and no error invokes neither callback.
                if (response.success && data != null) {
                    data.run {
                        onSuccess.invoke(this)
                    }
                } else if (error != null) {
                    error.run {
                        onError.invoke(message)
                    }

                }
            }
        }
    }
}
