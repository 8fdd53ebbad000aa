/*
 * Draws a bottom navigation bar whose top edge dips into a smooth notch at its centre, with the
 * view's own background made transparent so only the filled shape shows. onSizeChanged builds the
 * whole outline from the width, height and radius, and onDraw only fills that stored Path, so the
 * shape changes only on a size change. The notch is two cubic Bézier curves that meet at its
 * lowest point in the middle.
 */
package me.daldelia.telnovel.modules.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import me.daldelia.telnovel.R

/**
 * Custom view extending bottom navigation with downward curvature in the middle of it
 */
class CurvedBottomNavigationView : BottomNavigationView {

    // Default attributes for drawing, setup to create defaults of curve shape
    private var mNavigationBarWidth: Int = 0
    private var mNavigationBarHeight: Int = 0

    private val mFirstCurveStartPoint = Point()
    private val mFirstCurveEndPoint = Point()
    private val mFirstCurveControlPoint1 = Point()
    private val mFirstCurveControlPoint2 = Point()

    private var mSecondCurveStartPoint = Point()
    private val mSecondCurveEndPoint = Point()
    private val mSecondCurveControlPoint1 = Point()
    private val mSecondCurveControlPoint2 = Point()

    /**
     * Notch size in pixels: the notch spans 2 * radius on either side of the centre and is 0.8 *
     * radius deep, so 128 gives a dip 512 px wide and 102 px deep.
     */
    private var radius = 128

    private val mPath = Path()
    private val mPaint = Paint()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    init {
        mPaint.style = Paint.Style.FILL_AND_STROKE
        mPaint.color = ContextCompat.getColor(context, R.color.DaldeliaVeryLightGrey)
        // The transparent background leaves the notch area above the curve see-through; only the
        // path is painted grey.
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * After size is set, calculate necessary points for nav bar border
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mNavigationBarWidth = width
        mNavigationBarHeight = height

        // With a width of 1080 and a radius of 128, the first curve runs from (284, 0) to the
        // bottom of the notch at (540, 102), and the second ends at (796, 0); 0.8 * 128 = 102.4 is
        // truncated by toInt().
        mFirstCurveStartPoint.set((mNavigationBarWidth / 2 - radius * 2.0f).toInt(), 0)
        mFirstCurveEndPoint.set(mNavigationBarWidth / 2, (radius * 0.8f).toInt())
        // Both names now refer to the same Point object, so the second curve always starts exactly
        // where the first ends.
        mSecondCurveStartPoint = mFirstCurveEndPoint
        mSecondCurveEndPoint.set((mNavigationBarWidth / 2 + radius * 2.0f).toInt(), 0)

        // In the example the first curve's controls are (444, 0) and (412, 102): 1.25 * radius
        // right of the start and radius left of the bottom, so the curve leaves the top edge and
        // reaches the bottom horizontally.
        mFirstCurveControlPoint1.set(mFirstCurveStartPoint.x + radius + radius / 4, mFirstCurveStartPoint.y)
        mFirstCurveControlPoint2.set(mFirstCurveEndPoint.x - (radius * 2) + radius, mFirstCurveEndPoint.y)

        // Mirrors the first curve, giving (668, 102) and (636, 0): radius right of the bottom and
        // 1.25 * radius left of the end.
        mSecondCurveControlPoint1.set(mSecondCurveStartPoint.x + 2 * radius - radius, mSecondCurveStartPoint.y)
        mSecondCurveControlPoint2.set(mSecondCurveEndPoint.x - (radius + radius / 4), mSecondCurveEndPoint.y)

        // The Path is reused across size changes, so it is reset before tracing the outline: along
        // the top to the notch, through both curves, to the top-right corner, then down and along
        // the bottom before closing.
        mPath.reset()
        mPath.moveTo(0f, 0f)
        mPath.lineTo(mFirstCurveStartPoint.x.toFloat(), mFirstCurveStartPoint.y.toFloat())

        // first curve of the middle cut-out
        mPath.cubicTo(mFirstCurveControlPoint1.x.toFloat(), mFirstCurveControlPoint1.y.toFloat(),
                mFirstCurveControlPoint2.x.toFloat(), mFirstCurveControlPoint2.y.toFloat(),
                mFirstCurveEndPoint.x.toFloat(), mFirstCurveEndPoint.y.toFloat()
        )

        // second curve of the middle cut-out
        mPath.cubicTo(mSecondCurveControlPoint1.x.toFloat(), mSecondCurveControlPoint1.y.toFloat(),
                mSecondCurveControlPoint2.x.toFloat(), mSecondCurveControlPoint2.y.toFloat(),
                mSecondCurveEndPoint.x.toFloat(), mSecondCurveEndPoint.y.toFloat()
        )

        mPath.lineTo(mNavigationBarWidth.toFloat(), 0f)
        mPath.lineTo(mNavigationBarWidth.toFloat(), mNavigationBarHeight.toFloat())
        mPath.lineTo(0f, mNavigationBarHeight.toFloat())
        mPath.close()
    }

    /**
     * Draws the nav bar background with the curved shape
     */
    override fun onDraw(canvas: Canvas?) {
        // The path is filled over what super draws; child menu items are drawn after onDraw, so
        // they sit on top of the grey shape.
        super.onDraw(canvas)
        canvas?.drawPath(mPath, mPaint)
    }

    /**
     * It will disable shift mode for btn nav view
     */
    private fun disableShiftMode() {
        // Expects the first child to be a BottomNavigationMenuView, and each of its children to be
        // a BottomNavigationItemView.
        val views = this.getChildAt(0) as BottomNavigationMenuView
        try {
            // Sets the private mShiftingMode field to false by reflection and restores its
            // accessibility afterwards; if the field is missing, the NoSuchFieldException is
            // logged and no item is touched.
            val shiftMode = views::class.java.getDeclaredField("mShiftingMode")
            shiftMode.isAccessible = true
            shiftMode.setBoolean(views, false)
            shiftMode.isAccessible = false
            for (i in 0 until views.childCount) {
                val item = views.getChildAt(i) as BottomNavigationItemView
                // set once again checked value, so view will be updated
                item.setShifting(false)
                // Reapplying the checked state makes each item redraw without shifting; a null
                // itemData counts as unchecked.
                item.setChecked(item.itemData?.isChecked ?: false)
            }
        } catch (e: NoSuchFieldException) {
            Log.e(this::class.java.name, "Unable to get shift mode field", e)
        } catch (e: IllegalAccessException) {
            Log.e(this::class.java.name, "Unable to change value of shift mode", e)
        }
    }
}
