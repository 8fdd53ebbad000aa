/*
 * Runs one session-screen action selected by an integer code. Codes 0, 2, 3 and 5 show a fragment
 * through startFragment with the same container id and tag-specific names, 1 starts a Facebook
 * login, and 4 opens a business web page in a browser. Any other code resets the screen to the
 * greeting fragment. Each instance binds one activity and one code, so it works as a no-argument
 * callback.
 */
package telnovel.session.handlers

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import auth.LoginResultHandler
import com.facebook.login.LoginManager
import me.daldelia.telnovel.modules.session.SessionActivity
import me.daldelia.telnovel.modules.session.views.EmailFragment
import me.daldelia.telnovel.modules.session.views.ForgotPasswordFragment
import me.daldelia.telnovel.modules.session.views.GreetingFragment
import me.daldelia.telnovel.modules.session.views.NewUserFragment
import me.daldelia.telnovel.modules.session.views.PasswordFragment
import tasks.DelayedTask
import java.util.Locale

/** Runs one of the session screen's actions, selected by [action]. */
class SessionActions(
    val activity: SessionActivity,
    val action: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (action) {
            0 -> activity.startFragment(EmailFragment(), 2131296600, "emailFragmentTag", true)
            1 -> {
                // Facebook login with read permissions
                val loginManager = LoginManager.getInstance()
                val callbackManager = activity.viewModel.callbackManager
                val resultHandler = LoginResultHandler(activity, 21)
                // Registered on the view model's callback manager, which the SDK hands the result.
                loginManager.registerCallback(callbackManager, resultHandler)
                loginManager.logInWithReadPermissions(activity, callbackManager, activity.facebookPermissions)
            }
            2 -> activity.startFragment(PasswordFragment(), 2131296600, "passwordFragmentTag", true)
            3 -> activity.startFragment(NewUserFragment(), 2131296600, "newUserTag", true)
            4 -> {
                // The default locale's language code becomes a path segment, so a German default
                // locale produces a URL containing "/de/business".
                val language = Locale.getDefault().language
                val uri = Uri.parse("https://site.example/" + (language ?: "en") + "/business")
                activity.startActivity(Intent("android.intent.action.VIEW", uri))
            }
            5 -> activity.startFragment(ForgotPasswordFragment(), 2131296600, "forgotPasswordTag", true)
            else -> {
                // Popping with a null name and the inclusive flag removes every back-stack entry,
                // so no earlier session screen remains under the greeting fragment.
                activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                activity.startFragment(GreetingFragment(), 2131296600, "greetingTag", false)
                val mainLooper = Looper.getMainLooper()
                // A Handler on the main looper runs the DelayedTask for this activity on the main
                // thread after 3000 ms, whichever thread invoked this action.
                Handler(mainLooper).postDelayed(DelayedTask(activity, 9), 3000L)
            }
        }
    }
}
