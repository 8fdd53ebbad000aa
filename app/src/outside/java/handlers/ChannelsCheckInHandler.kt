/*
 * Dispatches an integer index from the check-in screen to one of four behaviours chosen by the
 * kind fixed at construction. Kinds 0 and 1 open an extra-price dialog for EXTRA-type buttons.
 * Kind 2 builds and shows a numeric-entry dialog for the button at that index. Any other kind
 * posts a TaskRunnable to the UI thread. Kind 2 passes a new handler of kind 3 as its
 * positive-button listener, so any call that listener receives lands in the UI-thread branch.
 */
package handlers

import A.h
import android.text.InputType
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputLayout
import dialogs.DialogFactory
import g.j_2
import app.dialogs.EditTextClickListener
import k.d_2
import listeners.DismissClickListener
import app.ui.OfflinePaymentCallback
import me.daldelia.telnovel.modules.base.checkin.CheckInBtnType
import me.daldelia.telnovel.modules.channels.checkin.ChannelsCheckInActivity
import me.daldelia.telnovel.modules.channels.checkin.ExtraPriceClickListener
import app.color.TaskRunnable

/**
 * For kinds 0 to 2, index must be a valid position in the view model's buttons list, or the lookup
 * throws.
 */
class ChannelsCheckInHandler(
    val activity: ChannelsCheckInActivity,
    val kind: Int,
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        when (kind) {
            0 -> {
                // The dialog opens only while no extra price is set, so an EXTRA button that
                // already has a price is left alone; kind 1 drops that check.
                if (activity.viewModel.buttons[index].type == CheckInBtnType.EXTRA &&
                    activity.viewModel.buttons[index].extraPrice == null
                ) {
                    DialogFactory.create(
                        activity,
                        ExtraPriceClickListener(activity, index),
                        OfflinePaymentCallback(17),
                    ).show()
                }
            }

            1 -> {
                if (activity.viewModel.buttons[index].type == CheckInBtnType.EXTRA) {
                    DialogFactory.create(
                        activity,
                        ExtraPriceClickListener(activity, index),
                        OfflinePaymentCallback(17),
                    ).show()
                }
            }

            2 -> {
                val button = activity.viewModel.buttons[index]
                // Both values are forced non-null, so a button whose title or subtitle has no
                // value yet throws NullPointerException here.
                val title = button.title.value!!
                val subtitle = button.subtitle.value!!
                val dialogMessage = activity.getString(
                    2131886209,
                    title,
                    subtitle,
                )

                // Kind 3 matches no explicit branch, so when this listener is invoked it falls
                // through to the UI-thread task.
                val positiveListener = ChannelsCheckInHandler(activity, 3)
                val negativeListener = OfflinePaymentCallback(16)

                val builder = j_2(
                    d_2(activity, 2131952789)
                )
                builder.setCancelable(true)
                // Numeric entry field: decimal flag, raw phone-class keyboard
                val editText = EditText(activity).apply {
                    requestFocus()
                    inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
                    setRawInputType(InputType.TYPE_CLASS_PHONE)
                }
                val textInputLayout = TextInputLayout(activity).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ).also {
                        // The same pixel margin goes on the left and right only; top and bottom
                        // stay zero.
                        val horizontalMargin = activity.resources.getDimensionPixelSize(2131099817)
                        it.setMargins(horizontalMargin, 0, horizontalMargin, 0)
                    }
                    addView(editText)
                }
                // Wrapping the layout in a FrameLayout gives the FrameLayout.LayoutParams above a
                // matching parent, so the margins apply inside the dialog view.
                val container = FrameLayout(activity).apply {
                    addView(textInputLayout)
                }

                builder.setView(container)
                builder.setMessage(dialogMessage)
                builder.setPositiveButton(
                    2131886397,
                    EditTextClickListener(editText, positiveListener, 0),
                )
                builder.setNegativeButton(
                    2131886396,
                    DismissClickListener(negativeListener, 1),
                )

                val dialog = builder.create()
                // The window can be null, so the custom background is set only when a window
                // exists.
                dialog.window?.let { window ->
                    window.setBackgroundDrawable(
                        h.getDrawable(
                            activity,
                            2131165339,
                        ),
                    )
                }
                dialog.show()
            }

            else -> {
                // Reached by kind 3 and by every kind outside 0 to 2. runOnUiThread runs the task
                // at once if the caller is already on the UI thread.
                activity.runOnUiThread(TaskRunnable(18, activity, index))
            }
        }
    }
}
