package app.ui

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import com.lokalise.sdk.LokaliseContextWrapper
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.model.entities.EventBusMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseToolbarActivity : AppCompatActivity() {

    /**
     * Only a non-null context is wrapped and passed on; with a null one super.attachBaseContext is
     * never called.
     */
    final override fun attachBaseContext(newBase: Context?) {
        newBase?.also {
            super.attachBaseContext(LokaliseContextWrapper.wrap(it))
        }
    }

    open fun onActionBarReady(actionBar: ActionBar) {
        // Code to run on subclasses before doing something with the action bar
    }

    @JvmField
    var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is locked only when the isPortrait resource is true; otherwise the default
        // orientation applies.
        if (resources.getBoolean(R.bool.isPortrait)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Runs on the main thread because it builds and shows a dialog; the title is set only when
     * present, the message always.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: EventBusMessage) {
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(this,
                R.style.BaseAlertDialogTheme))
        if (event.alertTitle != null) {
            builder.setTitle(event.alertTitle)
        }

        builder.setMessage(event.alertMessage)
        builder.setPositiveButton(R.string.ok, ErrorDialogListener())

        builder.show()
    }

    /**
     * Registration happens on every start and is undone in onStop, so events reach this activity
     * only while it is started.
     */
    final override fun onStart() {
        super.onStart()
        // Looked up again on each start; a layout without a Toolbar under this id leaves it null
        // and skips the action bar setup.
        toolbar = findViewById<View>(R.id.toolbar) as? Toolbar

        toolbar?.also {
            setSupportActionBar(it)
            supportActionBar?.also { actionBar ->
                onActionBarReady(actionBar)
            }
        }

        EventBus.getDefault().register(this)
    }

    /**
     * Unregisters before super.onStop; a stop without a prior registration only logs a warning.
     */
    final override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * A zero containerId throws before anything is committed; the back stack label is added only
     * when shouldAddToBackStack is true.
     */
    // The program's BaseFragment (the type the other versions named here) is a Fragment; it joins
    // the build with the program's Hilt graph.
    fun addFragment(fragment: Fragment, containerId: Int, backStackLabel: String, shouldAddToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()

        if (shouldAddToBackStack) {
            transaction.addToBackStack(backStackLabel)
        }

        transaction.setCustomAnimations(R.anim.open_next, R.anim.close_next, 0, 0)

        if (containerId == 0) {
            throw IllegalArgumentException("Must use non-zero containerViewId")
        }

        transaction.add(containerId, fragment, backStackLabel)

        transaction.commit()
    }

    /**
     * Any back stack entry is named after topFragment's class name. Every fragment currently in
     * the manager is hidden before topFragment is shown.
     */
    fun replaceFragments(topFragment: Fragment, shouldAddToBackStack: Boolean) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        if (shouldAddToBackStack) {
            transaction.addToBackStack(topFragment.javaClass.name)
        }
        val list = fragmentManager.fragments
        for (fragment in list) {
            transaction.hide(fragment)
        }
        transaction.show(topFragment)
        transaction.commit()
    }

    /**
     * Finishes the activity only when the back stack is empty; always returns true, so the up action
     * counts as handled.
     */
    final override fun onSupportNavigateUp(): Boolean {
        if (supportFragmentManager.backStackEntryCount > 0) {
            val fragmentManager = supportFragmentManager
            fragmentManager.popBackStack()
        } else {
            finish()
        }

        return true
    }
}
