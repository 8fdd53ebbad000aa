/*
 * Base for fragments that own a BaseViewModel. In onViewCreated it attaches lifecycle-bound
 * collectors, in order, to the view model's error channel, the subclass's own observers, the
 * injected network-event channel and the view model's UI state. Only after that does the
 * superclass run. It also offers a non-cancelable progress dialog and an error layout drawn over
 * the activity's decor view.
 */
package me.daldelia.telnovel.modules.base

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ui.BaseFragmentEventHandler
import app.ui.OfflinePaymentCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import me.daldelia.telnovel.R
import me.daldelia.telnovel.data.network.RetrofitBuilder
import me.daldelia.telnovel.extension.displayErrorLayout
import me.daldelia.telnovel.extension.observeOnChange

abstract class BaseFragmentWithViewModel : Hilt_BaseFragmentWithViewModel() {

    /**
     * Called from onViewCreated, so the view model must be available by then.
     */
    abstract fun getViewModel(): BaseViewModel

    @Inject
    lateinit var networkEventChannel: Channel<RetrofitBuilder.NetworkEvent>

    /**
     * Holds at most one dialog, because showLoadingDialog dismisses any existing one before
     * creating the next.
     */
    var loadingDialog: AlertDialog? = null

    fun dismissLoadingDialog() {
        // Calls made after the fragment is detached are ignored.
        if (!isAdded) return
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun showMessage(message: String?) {
        if (!isAdded) return
        // Returns silently when the host isn't an AppCompatActivity; a null message falls back to
        // a string resource.
        val hostActivity: Activity = requireActivity() as? AppCompatActivity ?: return
        displayErrorLayout(
            hostActivity,
            hostActivity.window.decorView.rootView as ViewGroup,
            message ?: getString(R.string.cmp_manual_payment_message),
            getString(R.string.cmp_done),
            OfflinePaymentCallback(1),
            null
        )
    }

    /**
     * Final, so subclasses add their collectors through initObservers.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getViewModel().errorChannel
            .receiveAsFlow()
            .observeOnChange(this.lifecycle, lifecycleScope, BaseFragmentEventHandler(this, 0))

        initObservers()

        networkEventChannel
            .receiveAsFlow()
            .observeOnChange(this.lifecycle, lifecycleScope, UnauthorizedEventHandler(this, 1))

        getViewModel().stateHolder.observeOnChange(
            this.lifecycle,
            lifecycleScope,
            BaseFragmentEventHandler(this, 1)
        )

        super.onViewCreated(view, savedInstanceState)
    }

    abstract fun initObservers()

    fun showLoadingDialog() {
        if (!isAdded) return
        // Dismisses the previous dialog first so that it isn't left showing behind the new one.
        if (loadingDialog != null) dismissLoadingDialog()
        loadingDialog = MaterialAlertDialogBuilder(requireContext())
            .setView(R.layout.layout_progress)
            .setBackground(ColorDrawable(Color.TRANSPARENT))
            .setCancelable(false)
            .show()
    }
}
