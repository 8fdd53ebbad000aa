/*
 * Builds check-in screens' grids of price-selector buttons. Each method inflates one button layout
 * per grid cell, binds it to one entry of the view model's btnsViewModels list, and sets the
 * activity as lifecycle owner so the binding can observe lifecycle-aware data. The methods differ
 * only in grid shape: two or three single-button columns, or 2×2 and 3×2 grids filled one vertical
 * group at a time. The view model must hold at least as many entries as the grid has cells (2, 3,
 * 4 or 6), or indexing throws. getStringPackage supplies the label texts.
 */
package me.daldelia.telnovel.modules.base.checkin

import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import me.daldelia.telnovel.R
import me.daldelia.telnovel.databinding.BtnPriceSelectorBinding
import me.daldelia.telnovel.modules.base.BaseActivity
import me.daldelia.telnovel.modules.dashboard.channels.checkin.CheckInStringPackage

abstract class BaseCheckInActivity: BaseActivity() {

    /**
     * Filled only by inflateExtendedCheckInButtonsLayout, in inflation order. It is never cleared
     * here, so calling that method twice appends a second set of bindings.
     */
    var btnsViews = ArrayList<BtnPriceSelectorBinding>()

    fun getStringPackage(): CheckInStringPackage
    {
        val txtGirls = this.getString(R.string.txt_checkin_gender_female)
        val txtGuys = this.getString(R.string.txt_checkin_gender_male)
        val txtFree = this.getString(R.string.txt_booking_free)
        val txtSpecial = this.getString(R.string.txt_booking_special)

        // The fourth argument is the literal "__" rather than a resource, and the argument order
        // must match CheckInStringPackage's constructor.
        return CheckInStringPackage(txtGirls,txtGuys,txtFree,"__",txtSpecial)
    }

    fun inflateBasicCheckInButtonsLayout(
        selectorContainerView: LinearLayout,
        viewGroup: ViewGroup,
        viewModel: BaseCheckInViewModel
    )
    {
        // With ROW_COUNT at 1, the index i * ROW_COUNT + j reduces to i, so the two columns take
        // btnsViewModels[0] and [1].
        val COL_COUNT = 2
        val ROW_COUNT = 1

        for(i in 0 until COL_COUNT)
        {
            // INFLATE COL
            val col = LinearLayout(this)
            // A width of 0 with weight 1 makes the columns share the container's width equally
            // when the container lays out horizontally.
            val colParams =
                LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1f
                )
            colParams.gravity = Gravity.CENTER
            col.orientation = LinearLayout.HORIZONTAL
            col.layoutParams = colParams

            for(j in 0 until ROW_COUNT)
            {
                // INFLATE ROW
                val bindingButton = DataBindingUtil.inflate<BtnPriceSelectorBinding>(
                    layoutInflater,
                    R.layout.btn_price_selector,
                    viewGroup,
                    false
                )

                // The inflate call passes false for attaching, so viewGroup only supplies layout
                // parameters and the root is added to col by hand below.
                bindingButton.vm = viewModel.btnsViewModels[i * ROW_COUNT + j]
                bindingButton.lifecycleOwner = this

                col.addView(bindingButton.root)
            }

            selectorContainerView.addView(col)
        }
    }

    fun inflateChannelsBasicCheckInButtonsLayout(
        selectorContainerView: LinearLayout,
        viewGroup: ViewGroup,
        viewModel: BaseCheckInViewModel
    )
    {
        // Three single-button columns read btnsViewModels[0] to [2]. The bindings are not stored
        // in btnsViews.
        val COL_COUNT = 3
        val ROW_COUNT = 1

        for(i in 0 until COL_COUNT)
        {
            // INFLATE COL
            val col = LinearLayout(this)
            val colParams =
                LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1f
                )
            colParams.gravity = Gravity.CENTER
            col.orientation = LinearLayout.HORIZONTAL
            col.layoutParams = colParams

            for(j in 0 until ROW_COUNT)
            {
                // INFLATE ROW
                val bindingButton = DataBindingUtil.inflate<BtnPriceSelectorBinding>(
                    layoutInflater,
                    R.layout.btn_price_selector,
                    viewGroup,
                    false
                )

                bindingButton.vm = viewModel.btnsViewModels[i * ROW_COUNT + j]
                bindingButton.lifecycleOwner = this

                col.addView(bindingButton.root)
            }

            selectorContainerView.addView(col)
        }
    }

    fun inflateExtendedCheckInButtonsLayout(selectorContainerView: LinearLayout, viewGroup: ViewGroup ,viewModel: BaseCheckInViewModel){
        // The outer loop builds vertical containers placed side by side, so each "row" shows as a
        // column of two buttons.
        val ROW_COUNT=2
        val COL_COUNT=2

        // Runs from 0 to 3. Button k goes to container k / 2 at position k % 2; for example, index
        // 3 is the lower button of the second container.
        var i_button=0

        for(i in 0 until ROW_COUNT)
        {
            //INFLATE ROW
            val row=LinearLayout(this)
            val rowParams= LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            rowParams.gravity= Gravity.CENTER
            row.orientation = LinearLayout.VERTICAL
            row.layoutParams=rowParams

            for(j in 0 until COL_COUNT)
            {
                //INFLATE COL
                val bindingButton: BtnPriceSelectorBinding = DataBindingUtil.inflate(layoutInflater, R.layout.btn_price_selector,viewGroup,false)

                bindingButton.vm=viewModel.btnsViewModels[i_button]
                bindingButton.lifecycleOwner=this

                btnsViews.add(bindingButton)

                // Only the first button gets focus setup. isFocusedByDefault exists from API 26
                // (O), hence the version check, while requestFocus is called on every version.
                if(i_button==0) {
                    bindingButton.root.isFocusable = true
                    bindingButton.root.isFocusableInTouchMode = true
                    bindingButton.root.requestFocus()
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) bindingButton.root.isFocusedByDefault = true
                }

                // The button is added to its container before the container is added to
                // selectorContainerView, so focus is requested while the view is not yet attached.
                row.addView(bindingButton.root)
                i_button++
            }

            selectorContainerView.addView(row)
        }
    }

    fun inflateChannelsExtendedCheckInButtonsLayout(selectorContainerView: LinearLayout, viewGroup: ViewGroup ,viewModel: BaseCheckInViewModel){
        // Three vertical containers of two buttons each read six entries, with index 4 landing at
        // the top of the third column.
        val COL_COUNT=3
        val ROW_COUNT=2

        // Counts across both loops, so the index equals i * ROW_COUNT + j, as in the basic
        // layouts.
        var i_button=0

        for(i in 0 until COL_COUNT)
        {
            //INFLATE COL
            val col=LinearLayout(this)
            col.orientation = LinearLayout.VERTICAL
            val colParams= LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            colParams.gravity= Gravity.CENTER
            col.layoutParams=colParams

            for(j in 0 until ROW_COUNT)
            {
                //INFLATE ROW
                val bindingButton: BtnPriceSelectorBinding = DataBindingUtil.inflate(layoutInflater, R.layout.btn_price_selector,viewGroup,false)

                bindingButton.vm=viewModel.btnsViewModels[i_button]
                bindingButton.lifecycleOwner=this

                // The focus handling matches the two-column extended layout, but these bindings
                // are not recorded in btnsViews.
                if(i_button==0) {
                    bindingButton.root.isFocusable = true
                    bindingButton.root.isFocusableInTouchMode = true
                    bindingButton.root.requestFocus()
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) bindingButton.root.isFocusedByDefault = true
                }

                col.addView(bindingButton.root)
                i_button++
            }

            selectorContainerView.addView(col)
        }
    }
}
