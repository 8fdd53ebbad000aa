/*
 * Logs the user out of Realm and clears stored user data only if that succeeds, then passes null
 * or the exception to the caller.
 */
package me.daldelia.telnovel.modules.base

import androidx.lifecycle.ViewModel
import io.realm.mongodb.AppException
import javax.inject.Inject
import me.daldelia.telnovel.data.repository.UnauthorizedRepository

class BaseUnauthorizedViewModel @Inject constructor(
        val repo: UnauthorizedRepository
) : ViewModel() {

    fun clearUserData(onCompleted: (AppException?) -> Unit) {
        repo.logOutRealm { exception ->
            if (exception == null) {
                repo.clearUserData()
            }
            onCompleted(exception)
        }
    }
}
