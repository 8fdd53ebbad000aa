package app.ui

import android.content.DialogInterface

/**
 * Written from its caller, BaseToolbarActivity.onMessageEvent (the OK button of the EventBus
 * alert): the button closes the dialog.
 */
class ErrorDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
