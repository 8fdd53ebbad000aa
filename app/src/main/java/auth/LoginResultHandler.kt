package auth

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import me.daldelia.telnovel.modules.session.SessionActivity

/**
 * Written from its caller (SessionActions action 1, `LoginResultHandler(activity, 21)`): the
 * callback the Facebook log-in result is handed to. A granted token signs in through the view
 * model (v1/social-signin); a cancelled log-in leaves the page as it is, a failed one shows the
 * generic error.
 */
class LoginResultHandler(
    val activity: SessionActivity,
    val kind: Int
) : FacebookCallback<LoginResult> {

    override fun onSuccess(result: LoginResult) {
        activity.viewModel.facebookToken = result.accessToken.token
        activity.viewModel.signInWithFacebook()
    }

    override fun onCancel() {
    }

    override fun onError(error: FacebookException) {
        activity.viewModel.showGenericError()
    }
}
