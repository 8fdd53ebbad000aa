package me.daldelia.telnovel.modules.addguest.failure

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.addguest.callbacks.DeferredAction
import app.ui.BaseToolbarActivity
import app.ui.args.AppViewModel
import app.ui.args.IntentExtras
import app.ui.binding.AbstractButtonBinding
import g.a_2
import me.daldelia.telnovel.R

class AddGuestFailureActivity : BaseToolbarActivity() {

    val sharedModel: AppViewModel by viewModels()
    lateinit var binding: AbstractButtonBinding
    var errorMessage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentParams = intent.extras

        // With no extras the message stays null. Before API 33 the value is read by key and cast;
        // a value that is not a String also yields null.
        errorMessage = intentParams?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentExtras.getErrorMessage(it)
            } else {
                it.getParcelable<Parcelable>("extraErrorMessage") as? String
            }
        }

        // The binding must exist before the model and lifecycle owner are set on it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_error_template)
        binding.buttonModel = sharedModel
        binding.lifecycleOwner = this
        sharedModel.repository = DeferredAction(this, 1)
        // A null message is shown as an empty string, never as "null".
        sharedModel.messageState.value = errorMessage ?: ""
    }

    override fun setupToolbar(toolbar: a_2) {
        toolbar.o()
        toolbar.n(false)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
