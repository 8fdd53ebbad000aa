/*
 * Draws a divider below each visible child except the last one. Each divider spans the parent's
 * width inside its left and right padding.
 */
package bookings.filters.ui

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration: RecyclerView.ItemDecoration() {

    /**
     * This must be assigned before the first draw, or onDraw throws.
     */
    lateinit var mDivider:Drawable

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        // With 3 children, i runs 0..1, so no divider goes under the last one. With 0 or 1
        // children, the range is empty.
        for (i in 0..childCount-2) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + mDivider.intrinsicHeight
            mDivider.setBounds(left, top, right, bottom)

            mDivider.draw(canvas)
        }
    }
}
