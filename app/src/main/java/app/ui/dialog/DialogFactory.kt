package app.ui.dialog

import android.view.Window
import android.view.WindowManager

/** Windows of the screens shown as dialogs. */
object DialogFactory {

    /** The screen's window spans the width of the display and wraps its content's height. */
    fun setupWindow(window: Window) {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
