package telnovel.session.handlers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Z_2
import app.color.MultiAdapter
import auth.LoginResultHandler
import callbacks.ResultCallback
import com.facebook.FacebookActivity
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl.RequestCodeOffset
import com.facebook.login.CodeChallengeMethod
import com.facebook.login.LoginClient
import crashshield.CrashShield
import app.support.RealmValueWriter
import layouts.IncludedLayouts
import login.LoginCallback
import login.LoginController
import login.LoginHelper
import login.StaticLoginCallback
import me.daldelia.telnovel.modules.session.SessionActivity
import me.daldelia.telnovel.modules.session.views.EmailFragment
import me.daldelia.telnovel.modules.session.views.ForgotPasswordFragment
import me.daldelia.telnovel.modules.session.views.GreetingFragment
import me.daldelia.telnovel.modules.session.views.NewUserFragment
import me.daldelia.telnovel.modules.session.views.PasswordFragment
import org.json.JSONException
import org.json.JSONObject
import pkce.CodeChallenges
import registry.CallbackRegistry
import results.ResultRegistryOwner
import sdk.SdkContext
import tasks.DelayedTask
import tokens.TokenState
import java.util.Locale
import java.util.UUID

/** Runs one of the session screen's actions, selected by [action]. */
class SessionActions(
    val activity: SessionActivity,
    val action: Int,
) : Function0<Unit> {

    /**
     * Actions 0, 2, 3 and 5 push fragments, 1 starts Facebook read login, 4 opens the business
     * page, and any other value resets to the greeting screen.
     */
    override fun invoke() {
        when (action) {
            0 -> activity.showFragment(EmailFragment(), 2131296600, "emailFragmentTag", true)
            1 -> {
                // Facebook login with read permissions
                val loginManager = LoginController.helper.getInstance()
                val callbackManager = activity.viewModel.callbackManager
                val resultHandler = LoginResultHandler(activity, 21)
                // A null callback manager is rejected before any callback is registered or any
                // login is started.
                if (callbackManager == null) {
                    throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
                }
                val requestCode = RequestCodeOffset.Login.a()
                val loginCallback = LoginCallback(loginManager, resultHandler)
                // Registered under the login request code so the login result for that code
                // reaches this callback.
                callbackManager.callbacks.put(requestCode, loginCallback)

                val staticLoginManager = LoginController.helper.getInstance()
                val loginCallbackManager = activity.viewModel.callbackManager
                val permissions = activity.facebookPermissions
                // One publish or manage permission aborts the whole read request before the
                // request is built or launched.
                for (permission in permissions) {
                    if (LoginHelper.isPublishPermission(permission)) {
                        throw FacebookException("Cannot pass a publish or manage permission ($permission) to a request for read authorization")
                    }
                }
                val loginConfig = IncludedLayouts(permissions)
                var codeChallenge = loginConfig.codeVerifier
                var method = CodeChallengeMethod.S256
                // S256 is tried first. If generating the challenge throws, the verifier itself is
                // sent with the PLAIN method.
                try {
                    codeChallenge = CodeChallenges.generate(codeChallenge)
                } catch (e: FacebookException) {
                    method = CodeChallengeMethod.PLAIN
                }
                val requestPermissions = kotlin.collections.c_2.G0(loginConfig.permissions)
                val applicationId = SdkContext.getApplicationId()
                val authId = UUID.randomUUID().toString()
                val nonce = loginConfig.nonce
                val codeVerifier = loginConfig.codeVerifier
                val request = LoginClient.Request(requestPermissions, applicationId, authId, nonce, codeVerifier, codeChallenge, method)
                request.n = TokenState.isCurrentTokenActive()
                request.r = null
                request.s = false
                request.u = false
                request.v = false

                val startDelegate = MultiAdapter(activity, loginCallbackManager)
                val logger = LoginHelper.loggers.getLogger(activity)
                if (logger != null) {
                    // request.u is set to false just above, so this always yields
                    // fb_mobile_login_start.
                    val eventName = if (request.u) {
                        "foa_mobile_login_start"
                    } else {
                        "fb_mobile_login_start"
                    }
                    // Logging is skipped for a logger already flagged as crashing. Any throwable
                    // while logging goes to CrashShield, and login continues.
                    if (!CrashShield.isObjectCrashing(logger)) {
                        try {
                            val bundle = LoginHelper.newAuthorizationBundle(request.m)

                            try {
                                val obj = JSONObject()
                                obj.put("login_behavior", "NATIVE_WITH_FALLBACK")
                                obj.put("request_code", RequestCodeOffset.Login.a())
                                obj.put("permissions", TextUtils.join(",", request.j))
                                obj.put("default_audience", request.k.toString())
                                obj.put("isReauthorize", request.n)
                                val facebookVersion = logger.facebookVersion
                                if (facebookVersion != null) {
                                    obj.put("facebookVersion", facebookVersion)
                                }

                                val targetApp = request.t
                                if (targetApp != null) {
                                    obj.put("target_app", targetApp.i)
                                }

                                bundle.putString("6_extras", obj.toString())
                            } catch (e: JSONException) {
                                // the event is logged without the extras
                            }

                            logger.eventLogger.logEvent(bundle, eventName)
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(logger, e)
                        }
                    }
                }
                val offset = RequestCodeOffset.Login
                val staticRequestCode = offset.a()
                val staticCallback = StaticLoginCallback(staticLoginManager)
                // Under the registry lock, the static callback is added only if the code has none,
                // so an existing entry is kept.
                synchronized(CallbackRegistry.lock) {
                    val staticCallbacks = CallbackRegistry.staticCallbacks
                    if (!staticCallbacks.containsKey(staticRequestCode)) {
                        staticCallbacks.put(staticRequestCode, staticCallback)
                    }
                }

                val intent = Intent()
                intent.setClass(SdkContext.getApplicationContext(), FacebookActivity::class.java)
                intent.setAction(request.i.toString())
                val requestBundle = Bundle()
                requestBundle.putParcelable("request", request)
                intent.putExtra("com.facebook.LoginFragment:Request", requestBundle)
                // Without a resolvable FacebookActivity, or if launching throws
                // ActivityNotFoundException, the attempt goes through fallbackLogin.
                val resolved = SdkContext.getApplicationContext().packageManager.resolveActivity(intent, 0)
                if (resolved != null) {
                    try {
                        offset.a()
                        // The holder is handed to the result callback empty and receives the
                        // launcher right after register returns.
                        val launcherHolder = RealmValueWriter(2)
                        val registry = (startDelegate.registryOwner as ResultRegistryOwner).getResultRegistry()
                        val launcher = registry.register("facebook-login", Z_2(3), ResultCallback(6, startDelegate, launcherHolder))
                        launcherHolder.value = launcher
                        launcher.launch(intent)
                    } catch (e: ActivityNotFoundException) {
                        fallbackLogin(startDelegate, request)
                    }
                } else {
                    fallbackLogin(startDelegate, request)
                }
            }
            2 -> activity.showFragment(PasswordFragment(), 2131296600, "passwordFragmentTag", true)
            3 -> activity.showFragment(NewUserFragment(), 2131296600, "newUserTag", true)
            4 -> {
                val language = Locale.getDefault().language
                // Gives, for example, .../en/business when the language is null and
                // .../fr/business for a French default locale.
                val uri = Uri.parse("https://site.example/" + (language ?: "en") + "/business")
                activity.startActivity(Intent("android.intent.action.VIEW", uri))
            }
            5 -> activity.showFragment(ForgotPasswordFragment(), 2131296600, "forgotPasswordTag", true)
            else -> {
                // A null name with the inclusive flag empties the whole back stack before the
                // greeting is shown.
                activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                activity.showFragment(GreetingFragment(), 2131296600, "greetingTag", false)
                val mainLooper = Looper.getMainLooper()
                // Runs on the main thread three seconds after the greeting is shown.
                Handler(mainLooper).postDelayed(DelayedTask(activity, 9), 3000L)
            }
        }
    }

    /**
     * Logs an ERROR completion for this request and then always throws the same exception, so this
     * never returns.
     */
    private fun fallbackLogin(startDelegate: MultiAdapter, request: LoginClient.Request): Nothing {
        val e2 = FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.")
        val registryOwner = startDelegate.registryOwner as ResultRegistryOwner
        // The owner is passed only when it is an Activity; otherwise null is logged.
        LoginController.logCompleteLogin(registryOwner as? Activity, LoginClient.Result.Code.ERROR, null, e2, false, request)
        throw e2
    }
}
