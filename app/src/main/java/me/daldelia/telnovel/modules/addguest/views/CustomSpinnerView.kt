package me.daldelia.telnovel.modules.addguest.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.AdapterView
import android.widget.BaseAdapter
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ViewCustomSpinnerBinding
import listeners.SpinnerItemSelectedListener
import me.daldelia.telnovel.R

class CustomSpinnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, DEFAULT_VALUE) {

    /**
     * The binding is null only in the layout editor preview, so every use of it below is
     * null-safe.
     */
    private val binding: ViewCustomSpinnerBinding? =
        if (!isInEditMode) {
            ViewCustomSpinnerBinding.inflate(
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                this,
                true
            )
        } else {
            null
        }

    private lateinit var title: String
    private var error: String? = null

    init {
        // The preview inflates the plain layout instead, and refreshViews fills it through
        // findViewById.
        if (isInEditMode) { // Only for Preview.
            inflate(context, R.layout.view_custom_spinner, this)
        }
        // Load the styled attributes and set their properties
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomSpinnerView,
            DEFAULT_VALUE,
            DEFAULT_VALUE
        ).apply {
            try {
                // The title attribute must reference a string. Without it, getString receives 0,
                // which is not a valid resource id.
                title = context.getString(
                    getResourceId(2, DEFAULT_VALUE)
                )
                // Attribute read but currently unused.
                getBoolean(0, false)
                val errorRes = getResourceId(1, DEFAULT_VALUE)
                // A resource id of 0 means no error attribute was given.
                if (errorRes != DEFAULT_VALUE) error = context.getString(errorRes)
            } finally {
                recycle()
            }
        }

        // Update the views with the new styling.
        refreshViews()
    }

    /**
     * Method to refresh Views.
     */
    fun refreshViews() {

        // Binding will be null only if view is being displayed in Layout Editor.
        if (isInEditMode) { // Only for Preview.
            (findViewById<AppCompatTextView>(R.id.title))?.text = title
            (findViewById<AppCompatTextView>(R.id.error))?.text = error
        }

        // Set the title and error on the binding
        binding?.setTitle(title)
        binding?.setSubtitle(error)

        // Update the binding immediately to ensure it reflects the new values
        binding?.executePendingBindings()
    }


    /**
     * Getter to retrieve the binding instance.
     *
     * @return The ViewCustomSpinnerBinding instance.
     */
    fun getBinding(): ViewCustomSpinnerBinding? {
        return binding
    }

    /**
     * Method to get the selected item of the spinner.
     *
     * @return The selected item of the spinner.
     */
    fun getSelectedItem(): Any? {
        // Returns null in edit mode or when nothing is selected.
        return binding?.spinner?.selectedItem
    }

    /**
     * Method to set the adapter for the spinner.
     *
     * @param adapter The adapter to set.
     */
    fun setAdapter(adapter: BaseAdapter) {
        // Does nothing in edit mode, because there is no binding.
        binding?.spinner?.setAdapter(adapter)
    }

    /**
     * Method to set the error message.
     *
     * @param value The error message to set.
     */
    fun setError(value: String?) {
        // Null and empty are both stored as no error.
        error = if (value.isNullOrEmpty()) null else value
        refreshViews()
    }

    /**
     * Method to set the OnItemSelectedListener for the spinner.
     *
     * @param listener The OnItemSelectedListener to set.
     */
    fun setOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener) {
        // Does nothing in edit mode. The given listener is passed along with this view.
        binding?.spinner?.onItemSelectedListener = SpinnerItemSelectedListener(this, listener)
    }


    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
