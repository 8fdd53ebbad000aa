package me.daldelia.telnovel.modules.addguest.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import databinding.ViewCustomEditTextBinding
import app.addguest.listeners.EditorActionHandler
import app.addguest.listeners.TextWatcherAdapter
import me.daldelia.telnovel.R

class CustomEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, DEFAULT_VALUE) {

    /**
     * This is inflated with attachToRoot true, and it is declared before init, so the binding
     * exists when init calls refreshViews.
     */
    val binding: ViewCustomEditTextBinding = ViewCustomEditTextBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true
    )
    /**
     * Written from its caller, TextWatcherAdapter (kind 0, set in init): whether the field holds
     * text, which the field's background shows (the binding's enabled flag).
     */
    val textState = TextState()

    inner class TextState {
        fun setHasText(hasText: Boolean) {
            binding.setEnabledFlag(hasText)
        }
    }

    private var hint: String? = null
    private var text: String? = null
    private var error: String? = null
    private var textColor: Int = 0
    private var hintColor: Int = 0
    private var lines: Int = 1
    private var maxLength: Int = 0
    private var inputType: Int = 0
    private var imeOptions: Int = 0
    private var nextFocusId: Int = 0
    private var endDrawable: Drawable? = null
    private var onActionDone: (() -> Unit)? = null

    init {
        // Load the styled attributes and set their properties
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomEditTextView,
            DEFAULT_VALUE,
            DEFAULT_VALUE
        ).apply {
            // Indices are positions within R.styleable.CustomEditTextView and must follow its
            // attribute order.
            try {
                hint = getString(10)
                textColor = getColor(
                    11,
                    ContextCompat.getColor(context, R.color.colorPrimaryDark)
                )
                text = getString(7)
                hintColor = getColor(
                    8,
                    ContextCompat.getColor(context, R.color.colorPrimaryText)
                )
                // Attribute read but currently unused.
                getBoolean(5, false)
                maxLength = getInt(9, DEFAULT_VALUE)
                // A resource id of 0 means the attribute is absent, so error stays null.
                val errorRes = getResourceId(6, DEFAULT_VALUE)
                if (errorRes != DEFAULT_VALUE) error = context.getString(errorRes)
                inputType = getInt(1, EditorInfo.TYPE_CLASS_TEXT)
                lines = getInt(0, 1)
                endDrawable = getDrawable(4)
                imeOptions = getInt(2, EditorInfo.IME_NULL)
                nextFocusId = getInt(3, DEFAULT_VALUE)
            } finally {
                // The TypedArray is recycled in finally, so it is released even when a read
                // throws.
                recycle()
            }
        }

        // Set up the TextWatcher to Notify field changes.
        binding.editText.addTextChangedListener(
            TextWatcherAdapter(this, 0)
        )

        // Update the views with the new styling.
        refreshViews()
    }

    /**
     * Method to refresh Views.
     */
    fun refreshViews() {
        // Every call assigns a newly generated id, including calls made from setError, so the
        // field's id changes on each refresh.
        val fieldId = View.generateViewId()
        binding.editText.id = fieldId
        // Anchor the error text to the input field's new id.
        val errorText = binding.errorText
        val layoutParams = errorText.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToBottom = fieldId
        errorText.layoutParams = layoutParams

        binding.apply {
            setLabel(this@CustomEditTextView.hint)
            setHint(this@CustomEditTextView.text)
            titleView.setTextColor(textColor)
            editText.apply {
                setHintTextColor(hintColor)
                setSubtitle(this@CustomEditTextView.error)
                setInputType(this@CustomEditTextView.inputType)
                // An input type of TYPE_NULL also disables the field.
                isEnabled = this@CustomEditTextView.inputType != EditorInfo.TYPE_NULL
                setLines(lines)
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, endDrawable, null)
                setImeOptions(this@CustomEditTextView.imeOptions)
                setNextFocusForwardId(nextFocusId)
                setEnabledFlag(!text.isNullOrEmpty())
            }
            // The title is only ever hidden here and never made visible again, so once the hint is
            // empty it stays hidden.
            if (this@CustomEditTextView.hint.isNullOrEmpty()) {
                titleView.visibility = View.GONE
            }
        }


        // This runs on every refresh, so it replaces any listener passed earlier to
        // setOnEditorActionListener, including after setError.
        binding.editText.setOnEditorActionListener(EditorActionHandler(this))

        // Set the maximum length filter if maxLength is specified
        if (maxLength > DEFAULT_VALUE) {
            binding.editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }

        // Notify that the binding values have changed to update the layout
        binding.executePendingBindings()
    }

    /**
     * Method to configure the onTextChanged callback.
     * @param func callback.
     */
    fun setOnTextChanged(func: (String) -> Unit) {
        // Each call adds another watcher, and earlier ones stay attached.
        binding.editText.addTextChangedListener(TextWatcherAdapter(func))
    }

    /**
     * Method to configure the onActionDone callback.
     * @param func callback.
     */
    fun setOnActionDone(func: (() -> Unit)?) {
        onActionDone = func
    }

    /**
     * Method to retrieve the onActionDone callback.
     */
    fun getOnActionDone(): (() -> Unit)? {
        return onActionDone
    }

    /**
     * Setter to set the input value.
     * @param value new value.
     */
    fun setText(value: String) {
        // Skipping an equal value avoids firing text watchers and resetting the cursor.
        if (binding.editText.text.toString() != value) {
            binding.editText.setText(value)
        }
    }

    /**
     * Getter to retrieve the input value.
     */
    fun getText(): String {
        // The result is trimmed, so it can differ from what setText stored. For example, " Ana "
        // is returned as "Ana".
        return binding.editText.text.toString().trim()
    }

    /**
     * Setter to set the input error.
     * @param value new value.
     */
    fun setError(value: String?) {
        // An empty string counts as no error.
        error = if (value == null || value.isEmpty()) null else value
        refreshViews()
    }
    /**
     * Setter to set the input the OnEditorActionListener.
     * @param listener listener.
     */
    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        binding.editText.setOnEditorActionListener(listener)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
