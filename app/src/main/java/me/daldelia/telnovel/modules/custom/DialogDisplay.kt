/*
 * Builds the app's confirmation and number-entry dialogs as AlertDialogs, each with the
 * DaldeliaAlertDialog theme and the bg_dialog window background, and hands button taps back to
 * caller lambdas. No method shows its dialog, so the caller must call show() on the result. The
 * two input dialogs put an EditText inside a TextInputLayout inside a FrameLayout and parse its
 * text only when confirm is tapped, passing null for blank or unparsable input. The input dialogs
 * can be dismissed with back or an outside tap, which calls neither lambda, while both refund
 * dialogs close only through their buttons.
 */
package me.daldelia.telnovel.modules.custom

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.text.InputType
import android.view.ViewGroup.LayoutParams
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import me.daldelia.telnovel.R

class DialogDisplay {
    companion object {
        fun getExtraDialog(context: Context, onPositiveButtonClick: ((Double?) -> Unit),
                onNegativeButtonClick: (() -> Unit)): AlertDialog {

            // Only the builder gets the themed wrapper; the EditText and layouts below are created
            // from the plain context and so take the host's theme.
            val alertDialogBuilder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.DaldeliaAlertDialog))
            alertDialogBuilder.setCancelable(true)

            val editText = EditText(context)
            editText.requestFocus()

            editText.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            editText.setRawInputType(Configuration.KEYBOARD_12KEY)
            val textInput = TextInputLayout(context)

            val params = FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT)

            // The same margin on the left and right and none above or below insets the field from
            // the dialog's sides; these FrameLayout params only take effect because the field's
            // parent is the FrameLayout created below.
            params.setMargins(context.resources.getDimensionPixelSize(R.dimen.dialog_edit_text_margin),
                    0,
                    context.resources.getDimensionPixelSize(R.dimen.dialog_edit_text_margin),
                    0)

            textInput.layoutParams = params
            textInput.addView(editText)

            val container = FrameLayout(context)
            container.addView(textInput)

            alertDialogBuilder.setView(container)

            alertDialogBuilder.setTitle(R.string.txt_extra_price_dialog_title)
            alertDialogBuilder.setMessage(R.string.txt_extra_price_dialog_subtitle)

            // The text is read at tap time, so whatever the user last typed is parsed; AlertDialog
            // dismisses itself after a button tap.
            alertDialogBuilder.setPositiveButton(R.string.txt_extra_price_dialog_confirm_button) {
                dialog: DialogInterface?, _ ->

                onPositiveButtonClick(editText.text.toString().toDoubleOrNull())
            }

            alertDialogBuilder.setNegativeButton(R.string.txt_extra_price_dialog_cancel_button) {
                dialog: DialogInterface?, _ ->

                onNegativeButtonClick()
            }

            // The window exists only once create() has built the dialog, so the background is set
            // here, and window?. skips it if there is none.
            val dialog = alertDialogBuilder.create()
            dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_dialog))

            return dialog
        }

        /**
         * Asks the user to confirm a refund; with setCancelable(false), back and outside taps are
         * ignored, so the dialog ends only through confirm or cancel, each mapped to its lambda.
         */
        fun getRefundDialog(context: Context, onPositiveButtonClick: (() -> Unit),
                onNegativeButtonClick: (() -> Unit)): AlertDialog {

            val alertDialogBuilder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.DaldeliaAlertDialog))
            alertDialogBuilder.setCancelable(false)

            alertDialogBuilder.setMessage(R.string.dialog_refund_body)

            alertDialogBuilder.setPositiveButton(R.string.btn_refund_confirm_txt) {
                dialog: DialogInterface?, _ ->

                onPositiveButtonClick()
            }

            alertDialogBuilder.setNegativeButton(R.string.txt_extra_price_dialog_cancel_button) {
                dialog: DialogInterface?, _ ->

                onNegativeButtonClick()
            }

            val dialog = alertDialogBuilder.create()
            dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_dialog))

            return dialog
        }

        /**
         * Shows a result message built by the caller, with a single button that uses the check-in
         * confirm label; because the dialog is not cancelable, tapping that button is the only way
         * out and always runs onPositiveButtonClick.
         */
        fun getRefundResultDialog(context: Context, message: String, onPositiveButtonClick: (() -> Unit)): AlertDialog {

            val alertDialogBuilder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.DaldeliaAlertDialog))
            alertDialogBuilder.setCancelable(false)

            alertDialogBuilder.setMessage(message)

            alertDialogBuilder.setPositiveButton(R.string.btn_checkin_confirm_txt) {
                dialog: DialogInterface?, _ ->

                onPositiveButtonClick()
            }

            val dialog = alertDialogBuilder.create()
            dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_dialog))

            return dialog
        }

        /**
         * Uses the same input layout as getExtraDialog but with a caller message and no title, and
         * parses the text as an Int: "3" gives 3, while "2.5", "" or a number beyond Int range
         * such as "3000000000" give null.
         */
        fun getAddCheckInsDialog(context: Context, message: String, onPositiveButtonClick: ((Int?) -> Unit),
                onNegativeButtonClick: (() -> Unit)): AlertDialog {

            val alertDialogBuilder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.DaldeliaAlertDialog))
            alertDialogBuilder.setCancelable(true)

            val editText = EditText(context)
            editText.requestFocus()

            editText.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            editText.setRawInputType(Configuration.KEYBOARD_12KEY)
            val textInput = TextInputLayout(context)

            val params = FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT)

            params.setMargins(context.resources.getDimensionPixelSize(R.dimen.dialog_edit_text_margin),
                    0,
                    context.resources.getDimensionPixelSize(R.dimen.dialog_edit_text_margin),
                    0)

            textInput.layoutParams = params
            textInput.addView(editText)

            val container = FrameLayout(context)
            container.addView(textInput)

            alertDialogBuilder.setView(container)

            alertDialogBuilder.setMessage(message)

            alertDialogBuilder.setPositiveButton(R.string.txt_extra_price_dialog_confirm_button) {
                dialog: DialogInterface?, _ ->

                onPositiveButtonClick(editText.text.toString().toIntOrNull())
            }

            alertDialogBuilder.setNegativeButton(R.string.txt_extra_price_dialog_cancel_button) {
                dialog: DialogInterface?, _ ->

                onNegativeButtonClick()
            }

            val dialog = alertDialogBuilder.create()
            dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_dialog))

            return dialog
        }
    }
}
