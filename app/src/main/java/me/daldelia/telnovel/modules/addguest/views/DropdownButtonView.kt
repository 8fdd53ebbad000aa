package me.daldelia.telnovel.modules.addguest.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import databinding.ViewDropdownButtonBinding
import me.daldelia.telnovel.R

/**
 * A custom ConstraintLayout view that includes a button with a label and an optional drawable on the end side.
 *
 * This view inflates a layout and applies attributes such as label text, text color, drawable for the end icon,
 * and background for the button. It also handles click events and hides the label when its text is empty.
 *
 * @param context The context in which the view is created.
 * @param attrs The attributes of the XML tag that is inflating the view.
 */
class DropdownButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, DEFAULT_VALUE) {

    /**
     * Unlike CustomSpinnerView, this inflates even in edit mode.
     */
    private val binding: ViewDropdownButtonBinding =
        ViewDropdownButtonBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )

    init {
        var buttonText: String? = null
        var buttonTextColor = 0
        var buttonEndDrawable: Drawable? = null

        // Retrieve custom attributes from XML
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DropdownButtonView,
            DEFAULT_VALUE,
            DEFAULT_VALUE
        ).apply {
            try {
                buttonText = getString(1)
                buttonTextColor = getColor(
                    2,
                    ContextCompat.getColor(context, R.color.colorPrimaryDark)
                )
                buttonEndDrawable = getDrawable(0)
            } finally {
                recycle()
            }
        }

        // A runtime-generated id keeps several instances in one hierarchy from sharing the same
        // button id.
        val fieldId = generateViewId()

        // Set ID and properties of Views
        binding.apply {
            actionButton.apply {
                id = fieldId
                setTitle(buttonText)
                label.setTextColor(buttonTextColor)
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    buttonEndDrawable,
                    null
                )
            }
            // The label is only ever hidden here, never shown again, so an empty label attribute
            // hides it for the life of the view.
            if (buttonText.isNullOrEmpty()) {
                label.visibility = View.GONE
            }
            // Set the default background of the button.
            actionButton.background =
                AppCompatResources.getDrawable(context, R.drawable.gradient_box_second)
        }
        binding.executePendingBindings()
    }

    /**
     * Override the setOnClickListener to set the listener on the inner button
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        // Only the inner button gets the listener, so taps on other parts of this layout do not
        // reach it.
        binding.actionButton.setOnClickListener(listener)
    }

    /**
     * Setter to change the text of the button and update its background based on the text length
     *
     * @param value The new text for the button
     */
    fun setText(value: String) {
        // Skipping an equal value avoids firing text listeners again.
        if (binding.actionButton.text.toString() != value) {
            binding.actionButton.setText(value)
        }
        // Change button background based on text emptiness
        if (value.isEmpty()) {
            binding.actionButton.background =
                AppCompatResources.getDrawable(context, R.drawable.gradient_box_second)
        } else {
            binding.actionButton.background =
                AppCompatResources.getDrawable(context, R.drawable.gradient_box_primary)
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
