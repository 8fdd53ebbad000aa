/*
 * Dispatches a view click to one of six behaviours chosen by kind, casting owner to whatever type
 * that branch requires. The branches reload channels, cancel a dialog, open the privacy policy in
 * an in-app web view, set the settings screen's pending action, or call into date-picker and
 * device-auth dialog code. Any kind above 4 takes the device-auth branch. An owner that does not
 * match its kind throws ClassCastException at click time.
 */
package app.dialogs

import android.content.Intent
import android.net.Uri
import android.view.View
import app.settings.SettingsAction
import app.support.CancelableDialog
import com.facebook.login.DeviceAuthDialog
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Locale
import kotlinx.coroutines.flow.update
import me.daldelia.telnovel.R
import me.daldelia.telnovel.modules.channels.LoadChannelsAction
import me.daldelia.telnovel.modules.custom.WebViewActivity
import me.daldelia.telnovel.modules.session.views.LoginFragment
import me.daldelia.telnovel.modules.settings.SettingsActivity

class ViewClickListener( val owner:Any,val kind:Int):View.OnClickListener
{
    override fun onClick(view:View)
    {
        when(kind){
            0->
            {
                val action=owner as LoadChannelsAction
                action.invoke()
            }
            1->
            {
                val dialog=owner as CancelableDialog
                dialog.cancel()
            }
            2->
            {
                // The bare cast smart-casts owner to LoginFragment, so later lines use its
                // activity, getString and startActivity without another cast.
                owner as LoginFragment
                val intent=Intent(owner.activity, WebViewActivity::class.java)
                val language = Locale.getDefault().language
                // The path uses the default locale's language code, so a German device gets
                // .../de/privacy-policy.
                val url = Uri.parse("https://tickets.example/${language ?: "en"}/privacy-policy")
                // WebViewActivity reads the page to load from the extraUrl and extraTitle extras
                // under these keys.
                intent.putExtra("extraUrl", url.toString())
                intent.putExtra("extraTitle",owner.getString(R.string.privacy_policy_title))
                owner.startActivity(intent)
            }
            3->
            {
                val activity=owner as SettingsActivity
                val viewModel=activity.viewModel
                // update rewrites the state value atomically with a copy whose action is
                // SettingsAction, and collectors of state see the new value.
                viewModel.state.update{it.copy(action=SettingsAction)}
            }
            4->
            {
                val dialog=owner as MaterialDatePicker<*>
                MaterialDatePicker.h(dialog, view)
            }
            else->
            {
                val fragment=owner as DeviceAuthDialog
                fragment.j()
            }
        }
    }
}
