/*
 * A base activity that subclasses extend; it forces portrait orientation when the portrait_only
 * flag is set and installs a toolbar as the action bar if the layout has one. It also provides
 * fragment replacement and up navigation. On each start it collects network events, and an
 * Unauthorized event triggers a logout that restarts the boarding screen in a fresh task, but only
 * if clearing user data succeeds.
 */
package me.daldelia.telnovel.modules.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.helper.LogHelper
import me.daldelia.telnovel.data.network.RetrofitBuilder
import me.daldelia.telnovel.extension.onChange
import me.daldelia.telnovel.modules.boarding.BoardingActivity
import javax.inject.Inject

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {

    /**
     * A Channel hands each element to a single receiver, so when several collectors are active,
     * only one of them gets a given Unauthorized event.
     */
    @Inject
    lateinit var networkEventChannel: Channel<RetrofitBuilder.NetworkEvent>

    private val baseViewModel: BaseUnauthorizedViewModel by viewModels()
    private var toolbar: Toolbar? = null
    protected open val baseToolbar: Toolbar?
        get() = toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onStart() {
        super.onStart()

        // This runs on every onStart, not once in onCreate, so the toolbar lookup and the event
        // collection are set up again each time the activity becomes visible.
        onPrepareSupportActionBar()

        observeNetworkEvents()
    }

    private fun onPrepareSupportActionBar() {
        //Use findViewById because the ToolBar is not in every layout
        toolbar = findViewById<View?>(R.id.toolbar) as? Toolbar
        toolbar?.let {
            setSupportActionBar(it)
            // Subclasses customise the action bar only through this hook, and it is called only
            // when a toolbar was found and installed.
            supportActionBar?.let(::onSetupSupportActionBar)
        }
    }

    fun startFragment(
            nextFragment: Fragment,
            @IdRes container: Int,
            tag: String,
            addToBackStack: Boolean = true
    ) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The tag names both the back-stack entry and the fragment, so isFragmentDisplayed can
        // find the fragment later by the same tag.
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag)
        }
        // Custom animations apply only to operations added after them, so this call has to come
        // before replace.
        fragmentTransaction.setCustomAnimations(R.anim.slide_left, R.anim.slide_left_out)
            .replace(container, nextFragment, tag).commit()
    }

    fun isFragmentDisplayed(tag: String): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        // This returns false when no fragment has the tag, and also when the fragment exists but
        // is hidden or not yet added.
        return fragment?.isVisible ?: false
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up pops one fragment at a time and closes the activity only once the back stack is
        // empty; returning true marks the event as handled.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
        return true
    }

    /**
     * Custom SupportActionBar
     *
     * @param actionBar The [ActionBar]
     */
    protected open fun onSetupSupportActionBar(actionBar: ActionBar) {}

    private fun hideSoftKeyboard() {
        currentFocus?.let {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    it.windowToken,
                    0
            )
        }
    }

    private fun observeNetworkEvents() = networkEventChannel.receiveAsFlow().onChange(
            this@BaseActivity.lifecycle,
            lifecycleScope
    ) { networkEvent ->
        if (networkEvent == RetrofitBuilder.NetworkEvent.Unauthorized) {

            logout()
        }
    }

    private fun logout() {
        // If the logout fails, the user stays on the current screen and only a log entry is
        // written.
        baseViewModel.clearUserData { exception ->
            if (exception == null) {
                startBoardingActivityAndFinish()
            } else {
                LogHelper.log("SettingsActivity", "Could log out Realm user")
            }
        }
    }

    private fun startBoardingActivityAndFinish() {
        startActivity(Intent(this, BoardingActivity::class.java).apply {
            // CLEAR_TASK combined with NEW_TASK removes every activity already in the task, so
            // Back cannot return to them from the boarding screen.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK.or(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
        finish()
    }

}
