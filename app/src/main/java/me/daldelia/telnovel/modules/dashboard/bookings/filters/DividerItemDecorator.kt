/*
 * Draws a divider drawable under every visible RecyclerView child except the last, spanning the
 * parent's width minus its left and right padding. setDrawable must run before the first draw,
 * because mDivider is lateinit and onDraw reads it.
 */
package me.daldelia.telnovel.modules.dashboard.bookings.filters

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecorator : RecyclerView.ItemDecoration() {

    private lateinit var mDivider : Drawable

    fun setDrawable(drawable: Drawable) {
        mDivider = drawable
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        val dividerLeft = parent.paddingLeft
        val dividerRight = parent.width - parent.paddingRight

        // No divider below the last child
        val childCount = parent.childCount
        // The range is empty for 0 or 1 children. With 3 children, dividers go under children 0
        // and 1.
        for (i in 0..childCount - 2) {

            val child: View = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            val dividerTop = child.bottom + params.bottomMargin
            val dividerBottom = dividerTop + mDivider.intrinsicHeight

            mDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            mDivider.draw(canvas)
        }
    }
}
