/*
 * Shows the add-guest failure screen. onCreate takes an optional error message from the intent
 * extras and binds the layout to the shared AppViewModel. It then gives the model a DeferredAction
 * and pushes the message into messageState for display. The toolbar is shown with no up button.
 */
package me.daldelia.telnovel.modules.addguest.failure

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import app.addguest.callbacks.DeferredAction
import app.ui.BaseToolbarActivity
import app.ui.args.AppViewModel
import app.ui.args.IntentExtras
import app.ui.binding.AbstractButtonBinding
import me.daldelia.telnovel.R
import me.daldelia.telnovel.modules.base.FactoryBasedViewModelFactory

class AddGuestFailureActivity : BaseToolbarActivity() {

    /**
     * Built lazily on first access through the factory and kept in the activity's ViewModelStore,
     * so the same instance survives configuration changes.
     */
    val sharedModel: AppViewModel by viewModels { FactoryBasedViewModelFactory { AppViewModel(application) } }
    lateinit var binding: AbstractButtonBinding
    var errorMessage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentParams = intent.extras

        // With no extras the message stays null. Before API 33 the value is read by key as a String;
        // a value that is not a String also yields null.
        errorMessage = intentParams?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentExtras.getErrorMessage(it) as String?
            } else {
                it.getString("extraErrorMessage")
            }
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_guest_failure)
        binding.setButtonModel(sharedModel)
        // The binding needs a lifecycle owner so that LiveData used in the layout expressions
        // updates the views.
        binding.lifecycleOwner = this
        sharedModel.repository = DeferredAction(this, 1)
        // A missing message is written as an empty string, so messageState never gets null from
        // this path.
        sharedModel.messageState.value = errorMessage ?: ""
    }

    override fun onActionBarReady(toolbar: ActionBar) {
        toolbar.show()
        toolbar.setDisplayHomeAsUpEnabled(false)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
