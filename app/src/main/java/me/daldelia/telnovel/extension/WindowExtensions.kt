/*
 * Sets the window's status bar to a color resource, drawn at partial opacity on Android 11 and
 * later and, on older versions, after clearing the translucent-status flag.
 */
package me.daldelia.telnovel.extension

import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

/**

 * Set a system status bar color.

 *
 * @param colorId The colorId to set.

 */

fun Window.setColoredStatusBar(@ColorRes colorId: Int) {

    val color = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // An alpha of 220 out of 255 leaves the bar about 86% opaque.
        ColorUtils.setAlphaComponent(
            ContextCompat.getColor(this.context, colorId),
            220
        )
    } else {
        @Suppress("DEPRECATION")
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        ContextCompat.getColor(this.context, colorId)
    }
    statusBarColor = color
}
