/*
 * Base for the app's fragments: once the view exists it looks for a child with id toolbar,
 * installs it as the host activity's support action bar and passes that bar to
 * onToolbarConfigured, and on pause it hides the soft keyboard.
 */
package me.daldelia.telnovel.modules.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.RetrofitBuilder

abstract class BaseFragment : Hilt_BaseFragment() {

    /** Set by BaseFragment_MembersInjector in onAttach: the process-wide network event channel. */
    @Inject
    lateinit var networkEventChannel: Channel<RetrofitBuilder.NetworkEvent>

    /**
     * Assign this in the subclass before the fragment can pause, because onPause reads its window
     * token and an unset lateinit would throw.
     */
    lateinit var fragmentView: View

    /**
     * Runs only when the layout has a toolbar and the host is an AppCompatActivity; it is empty by
     * default.
     */
    open fun onToolbarConfigured(actionBar: ActionBar) {
    }

    override fun onPause() {
        val inputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (activity?.currentFocus != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(fragmentView.windowToken, 0)
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar? = view.findViewById(R.id.toolbar)
        if (toolbar != null) {
            val hostActivity = activity as? AppCompatActivity
            hostActivity?.setSupportActionBar(toolbar)
            hostActivity?.supportActionBar?.let {
                this.onToolbarConfigured(it)
            }
        }
    }
}
