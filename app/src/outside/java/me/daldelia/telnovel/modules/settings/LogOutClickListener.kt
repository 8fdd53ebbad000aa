/*
 * On a click, launches a coroutine in the settings activity's view model that, inside safeApiCall,
 * wipes the session's local storage, clears all shared preferences, removes both token keys from
 * token storage and only then posts LogOutEvent to the UI state.
 */
package me.daldelia.telnovel.modules.settings

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import settings.LogOutEvent

class LogOutClickListener(val settingsActivity: SettingsActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = settingsActivity.viewModel
        viewModel.viewModelScope.launch {
            viewModel.safeApiCall {
                val sessionRepository = viewModel.sessionRepository
                sessionRepository.localStorage.clear()
                // Drops stored settings and the auth tokens
                sessionRepository.preferences.sharedPreferences.edit()?.let { editor ->
                    editor.clear()
                    // commit writes synchronously, so the cleared preferences are stored before
                    // the logout event below is posted.
                    editor.commit()
                }
                sessionRepository.tokenStorage.getPreferences().edit()?.let { editor ->
                    editor.remove("access_token_key")
                    editor.remove("refresh_token_key")
                    editor.commit()
                }
                viewModel._uiState.update { state ->
                    state.copy(event = LogOutEvent)
                }
            }
        }
    }
}
