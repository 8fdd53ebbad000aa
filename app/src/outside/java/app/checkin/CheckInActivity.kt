/*
 * Builds the check-in price selector by filling a LinearLayout with buttons inflated from
 * price_item, each bound to one entry of the view model's btnsViewModels, and resolves the option
 * labels from string resources. The horizontal layout reads indices 0 and 1 and the vertical one
 * reads 0 to 3, so the view model's array must be initialised with at least that many entries
 * first.
 */
package app.checkin

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.labels.SelectorLabels
import app.ui.BaseActivityWithFlows
import app.ui.binding.PriceItemBinding
import me.daldelia.telnovel.R

abstract class CheckInActivity : BaseActivityWithFlows() {

  /**
   * Only addVerticalButtons fills this, in index order 0 to 3. addHorizontalButtons adds nothing
   * here.
   */
  public val buttons = ArrayList<PriceItemBinding>()
  
  public fun createOptionLabels(): SelectorLabels {
    val female = getString(R.string.key_cr_female)
    val male = getString(R.string.key_cr_male)
    val basic = getString(R.string.key_btn_basic)
    val extra = getString(R.string.key_btn_extra)
    return SelectorLabels(
        female,
        male,
        basic,
        extra,
        2)
  }

  public fun addHorizontalButtons(
    selectorContainerView: LinearLayout,
    viewGroup: ViewGroup,
    viewModel: CheckInViewModel
  ) {
    for (i in 0 until 2) {
      val buttonContainer = LinearLayout(this)
      // Width 0 with weight 1 and height -1 (MATCH_PARENT) makes the containers split the row
      // equally. Gravity 17 is center.
      val params = LinearLayout.LayoutParams(0, -1, 1.0f)
      params.gravity = 17
      buttonContainer.orientation = 0
      buttonContainer.layoutParams = params
      // The view is inflated against viewGroup but not attached, because its root is added to the
      // container by hand just below.
      val binding = DataBindingUtil.inflate<PriceItemBinding>(this.layoutInflater,
          R.layout.price_item, viewGroup, false)
      binding.setViewModel(viewModel.btnsViewModels[i])
      binding.lifecycleOwner = this
      val button = binding.root
      buttonContainer.addView(button)
      selectorContainerView.addView(buttonContainer)
    }
  }

  public fun addVerticalButtons(
    selectorContainerView: LinearLayout,
    viewGroup: ViewGroup,
    viewModel: CheckInViewModel
  ) {
    var curIndex = 0
    for (i in 0 until 2) {
      val bgContainer = LinearLayout(this)
      val params = LinearLayout.LayoutParams(0, -1, 1.0f)
      params.gravity = 17
      bgContainer.orientation = 1
      bgContainer.layoutParams = params
      for (j in 0 until 2) {
        val binding = DataBindingUtil.inflate<PriceItemBinding>(this.layoutInflater,
            R.layout.price_item, viewGroup, false)
        // curIndex runs column by column, so the first column gets entries 0 and 1 and the second
        // gets 2 and 3.
        binding.setViewModel(viewModel.btnsViewModels[curIndex])
        binding.lifecycleOwner = this
        buttons.add(binding)
        val button = binding.root
        if (curIndex == 0) {
          button.isFocusable = true
          button.isFocusableInTouchMode = true
          button.requestFocus()
          button.setFocusedByDefault(true)
        }
        bgContainer.addView(button)
        ++curIndex
      }
      selectorContainerView.addView(bgContainer)
    }
  }
}
