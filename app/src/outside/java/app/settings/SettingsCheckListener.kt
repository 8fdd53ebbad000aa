/*
 * Passes a switch's checked-state change either into a boolean SharedPreferences entry or on to a
 * chip. Tags 0, 1 and 2 each cast the target to SettingsActivity and reach SharedPreferences
 * through its view model's settings repository. Every other tag casts the target to Chip instead.
 */
package app.settings

import android.content.SharedPreferences
import android.view.KeyEvent
import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import me.daldelia.telnovel.modules.settings.SettingsActivity

// tag picks the preference the switch writes; any other value hands the change on to the chip
class SettingsCheckListener(val target: KeyEvent.Callback?, val tag: Int) :
    CompoundButton.OnCheckedChangeListener {
    /**
     * button is used only in the chip branch; the preference branches write just the checked
     * value.
     */
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        when (tag) {
            2 -> {
                val activity = target as SettingsActivity
                val editor: SharedPreferences.Editor? =
                    activity.viewModel.settingsRepo.preferences.sharedPreferences.edit()
                // commit writes synchronously and its boolean result is not checked; if edit()
                // returns null, the safe calls skip the write.
                editor?.putBoolean("refundActive", checked)?.commit()
            }
            0 -> {
                val activity = target as SettingsActivity
                val editor: SharedPreferences.Editor? =
                    activity.viewModel.settingsRepo.preferences.sharedPreferences.edit()
                editor?.putBoolean("extendedCheckIn", checked)?.commit()
            }
            1 -> {
                val activity = target as SettingsActivity
                val editor: SharedPreferences.Editor? =
                    activity.viewModel.settingsRepo.preferences.sharedPreferences.edit()
                editor?.putBoolean("vipCheckIn", checked)?.commit()
            }
            else -> Chip.a(target as Chip, button, checked)
        }
    }
}
