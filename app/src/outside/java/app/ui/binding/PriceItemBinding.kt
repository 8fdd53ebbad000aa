/*
 * Binds one price row: a PriceItemViewModel's count, price text, gender and gender text drive five
 * views, and a tap on the row passes the model's item to its onItemClick callback. Setting
 * itemViewModel, calling invalidateAll and onFieldChange each OR a bit into dirtyFlags under a
 * lock on this object; the setter and invalidateAll also request a rebind. The bits are 0x1 count,
 * 0x2 priceText, 0x4 genderText, 0x8 a new view model and 0x10 a full refresh. executeBindings
 * later takes and clears those bits and refreshes only the views whose mask they touch. The three
 * live values are registered in slots 0 to 2, the same ids onFieldChange dispatches on, so their
 * updates come back as dirty bits.
 */
package app.ui.binding

import S.ViewDataBinding
import I0.DialogFactory
import G6.PriceItemViewModel
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.B_2
import w6.OnClickListenerOwner
import w6.ClickAction
import w6.LongClickAction
import java.util.Locale

class PriceItemBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : ViewDataBinding(null, view, 3), OnClickListenerOwner {

    /**
     * Maps six binding slots from the view with no id table; slot 0 is the root FrameLayout and
     * slots 1 to 5 are the views below it.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 6, null, null))

    var itemViewModel: PriceItemViewModel? = null
        set(value) {
            field = value
            // Bit 0x8 makes the next pass recompute every value that depends on the model; id 17
            // is the same id setVariable accepts.
            synchronized(this@PriceItemBinding) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            notifyPropertyChanged(17)
            requestRebind()
        }
    @JvmField
    val countTextView: TextView = bindings[5] as TextView
    @JvmField
    val itemLayout: FrameLayout = bindings[1] as FrameLayout
    @JvmField
    val priceTextView: TextView = bindings[2] as TextView
    @JvmField
    val genderTextView: TextView = bindings[3] as TextView
    @JvmField
    val countLayout: FrameLayout = bindings[4] as FrameLayout
    /**
     * Starts with all bits set, so hasPendingBindings is true before the first pass; the init
     * block then narrows it to 0x10.
     */
    @JvmField
    var dirtyFlags: Long = -1
    @JvmField
    val iClick: ClickAction
    @JvmField
    val iClick0: LongClickAction

    init {
        countTextView.tag = null
        itemLayout.tag = null
        priceTextView.tag = null
        genderTextView.tag = null
        (bindings[0] as FrameLayout).tag = null
        countLayout.tag = null
        bindRootTag(view)
        iClick = ClickAction(this, 1)
        iClick0 = LongClickAction(this)
        // Runs last so iClick and iClick0 already exist when the 0x10 pass attaches them to
        // itemLayout.
        invalidateAll()
    }

    override fun handleClick(sourceId: Int, view: View) {
        val viewModel = itemViewModel
        if (viewModel != null) {
            // Taps are ignored while no view model is set. The view is focusable in touch mode
            // only for the request, so focus moves to the clicked row before onItemClick receives
            // the item. It is reset afterwards so later taps act as clicks instead of first taking
            // focus.
            view.isFocusableInTouchMode = true
            view.requestFocus()
            val onItemClick = viewModel.onItemClick
            if (onItemClick != null) {
                onItemClick.invoke(viewModel.item)
            }
            view.isFocusableInTouchMode = false
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this@PriceItemBinding) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this@PriceItemBinding) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 count, 1
     * priceText, 2 genderText; any other slot reports no change.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        return when (localFieldId) {
            0    -> onChangeItemViewModelCount(`object` as B_2<*>?, fieldId)
            1    -> onChangeItemViewModelPriceText(`object` as B_2<*>?, fieldId)
            2    -> onChangeItemViewModelGenderText(`object` as B_2<*>?, fieldId)
            else -> false
        }
    }

    private fun onChangeItemViewModelCount(
        PriceItemViewModelCount: B_2<*>?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0 counts as a change; other ids return false and leave the flags alone, as
        // in the two handlers below.
        when (fieldId) {
            0 -> {
                synchronized(this@PriceItemBinding) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeItemViewModelPriceText(
        PriceItemViewModelPriceText: B_2<*>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this@PriceItemBinding) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeItemViewModelGenderText(
        PriceItemViewModelGenderText: B_2<*>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this@PriceItemBinding) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 17 is accepted; anything else returns false, and a value that is not a
        // PriceItemViewModel fails the cast.
        if (17 == variableId) {
            itemViewModel =
                variable as PriceItemViewModel?
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var keyLong: Long
        // Taking and clearing the flags under the lock means a change arriving during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            keyLong = dirtyFlags
            dirtyFlags = 0
        }
        val viewModel = itemViewModel
        val countString: String?
        val countVisibility: Int
        val genderColor: Int
        val priceString: String?
        val genderString: String?
        val genderVisibility: Int
        // 0x1f covers all five input bits; with none set every value keeps its default and no view
        // is touched.
        if (keyLong and 0x1fL != 0L) {
            // Count depends on bits 0x1, 0x8 and 0x10. Example: a count of 3 gives countString "3"
            // and VISIBLE (0), while a count of 0 gives "0" but hides countLayout as INVISIBLE
            // (4), which keeps its space.
            val countDirty = keyLong and 0x19L
            if (countDirty != 0L) {
                val countLiveData = viewModel?.count
                updateLiveDataRegistration(0, countLiveData)
                val count = ViewDataBinding.safeUnbox(countLiveData?.d() as Int?)
                val hasCount = count > 0
                countString = count.toString()
                if (countDirty != 0L) {
                    // The bits from 0x20 upward are recorded only in this local; every later check
                    // tests the low five bits.
                    keyLong = keyLong or if (hasCount) 0x400L else 0x200L
                }
                countVisibility = if (hasCount) 0 else 4
            } else {
                countVisibility = 0
                countString = null
            }
            // Gender is not a registered live value, so it is recomputed only on a new model or a
            // full refresh. Its text is lowercased with the default locale and tested for a
            // leading "f": "FEMALE" picks the first color resource, and any other name or a null
            // gender picks the second.
            val genderDirty = keyLong and 0x18L
            if (genderDirty != 0L) {
                val gender = viewModel?.gender
                val genderName = gender?.toString()
                val lowerGenderName = genderName?.lowercase(Locale.getDefault())
                val startsWithF = lowerGenderName?.startsWith("f") ?: false
                if (genderDirty != 0L) {
                    keyLong = keyLong or if (startsWithF) 0x40L else 0x20L
                }
                genderColor = if (startsWithF) {
                    genderTextView.context.getColor(2131034126)
                } else {
                    genderTextView.context.getColor(2131034144)
                }
            } else {
                genderColor = 0
            }
            // Price depends on bits 0x2, 0x8 and 0x10.
            if (keyLong and 0x1aL != 0L) {
                val priceLiveData = viewModel?.priceText
                updateLiveDataRegistration(1, priceLiveData)
                priceString = priceLiveData?.d() as String?
            } else {
                priceString = null
            }
            val genderTextDirty = keyLong and 0x1cL
            // Gender text depends on bits 0x4, 0x8 and 0x10; a null or empty string hides
            // genderTextView as INVISIBLE (4), and one character or more shows it.
            if (genderTextDirty != 0L) {
                val genderLiveData = viewModel?.genderText
                updateLiveDataRegistration(2, genderLiveData)
                genderString = genderLiveData?.d() as String?
                val hasGenderText = (genderString?.length ?: 0) > 0
                if (genderTextDirty != 0L) {
                    keyLong = keyLong or if (hasGenderText) 0x100L else 0x80L
                }
                genderVisibility = if (hasGenderText) 0 else 4
            } else {
                genderString = null
                genderVisibility = 0
            }
        } else {
            genderString = null
            priceString = null
            genderVisibility = 0
            genderColor = 0
            countVisibility = 0
            countString = null
        }
        if (keyLong and 0x19L != 0L) {
            DialogFactory.setText(countTextView, countString)
            countLayout.visibility = countVisibility
        }
        if (keyLong and 0x10L != 0L) {
            // Set only on a full refresh; handleClick looks up itemViewModel each time it runs
            // rather than keeping a copy.
            itemLayout.setOnClickListener(iClick)
            itemLayout.setOnLongClickListener(iClick0)
        }
        if (keyLong and 0x1aL != 0L) {
            priceTextView.text = priceString
            // The drawable state is refreshed for the whole root view, not just the price view.
            priceTextView.rootView.refreshDrawableState()
        }
        if (keyLong and 0x1cL != 0L) {
            DialogFactory.setText(genderTextView, genderString)
            genderTextView.visibility = genderVisibility
        }
        // The color is applied only under 0x18, the same mask under which genderColor was
        // computed.
        if (keyLong and 0x18L != 0L) {
            genderTextView.setTextColor(genderColor)
        }
    }
}
