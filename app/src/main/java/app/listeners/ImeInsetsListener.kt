/*
 * Whenever window insets are applied, sets the bottom padding of the email or password fragment's
 * root layout to the keyboard inset height, leaving the other three sides at zero.
 */
package app.listeners

import android.view.View
import android.view.WindowInsets
import me.daldelia.telnovel.modules.base.BaseFragment
import me.daldelia.telnovel.modules.session.views.EmailFragment
import me.daldelia.telnovel.modules.session.views.PasswordFragment

class ImeInsetsListener(
    val fragment: BaseFragment,
    val mode: Int
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        // Mode 0 casts the fragment to EmailFragment and any other mode casts it to
        // PasswordFragment, so a fragment that does not match its mode throws ClassCastException.
        when (mode) {
            0 -> (fragment as EmailFragment).binding.fragmentEmail.setPadding(
                0,
                0,
                0,
                insets.getInsets(WindowInsets.Type.ime()).bottom
            )
            else -> (fragment as PasswordFragment).binding.fragmentPassword.setPadding(
                0,
                0,
                0,
                insets.getInsets(WindowInsets.Type.ime()).bottom
            )
        }
        // The insets are returned unchanged, so dispatch continues with the same values.
        return insets
    }
}
