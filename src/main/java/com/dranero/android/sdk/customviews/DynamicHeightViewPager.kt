/*
 * Sizes a ViewPager to its content when the parent allows a flexible height. onMeasure runs a
 * first pass, then adds up top and bottom decor heights and takes the tallest page. It remeasures
 * with that sum plus padding as an exact height. The width spec is kept in a field so that
 * measureChildHeight measures pages within the same width.
 */
package com.dranero.android.sdk.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import kotlin.math.max

class DynamicHeightViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    private var widthMeasureSpec = 0
    private var maxNonDecorHeight = 0
    private var decorHeightTotal = 0

    /**
     * Measures the child with unbounded height and returns its measured height
     */
    private fun measureChildHeight(child: View): Int {
        // With no height limit, the page reports its natural height.
        child.measure(
            ViewGroup.getChildMeasureSpec(
                widthMeasureSpec,
                paddingLeft + paddingRight,
                child.layoutParams.width
            ), makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        return child.measuredHeight
    }

    /**
     * Updates decorHeightTotal and maxNonDecorHeight
     */
    private fun measureChild(child: View) {
        val childLp = child.layoutParams as LayoutParams

        if (childLp.isDecor) {
            val vgrav = childLp.gravity and Gravity.VERTICAL_GRAVITY_MASK
            if ((vgrav == Gravity.TOP || vgrav == Gravity.BOTTOM)) {
                // Decor height comes from the first super.onMeasure pass, so that pass must run
                // before this loop.
                decorHeightTotal += child.measuredHeight
            }
        } else {
            maxNonDecorHeight = max(maxNonDecorHeight, measureChildHeight(child))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeightMeasureSpec = heightMeasureSpec
        val desiredHeight: Int
        val desiredHeightMode = MeasureSpec.getMode(newHeightMeasureSpec)
        this.widthMeasureSpec = widthMeasureSpec


        if (desiredHeightMode == MeasureSpec.UNSPECIFIED || desiredHeightMode == MeasureSpec.AT_MOST) {
            super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
            // Resetting stops values from piling up across measures. For example, a 40px top
            // decor, pages of 200 and 300, and 8px padding each side give 40+300+16=356.
            decorHeightTotal = 0
            maxNonDecorHeight = 0
            for (i in 0 until childCount) {
                measureChild(getChildAt(i))
            }
            desiredHeight =
                decorHeightTotal + maxNonDecorHeight + paddingBottom + paddingTop
            newHeightMeasureSpec = makeMeasureSpec(
                desiredHeight,
                MeasureSpec.EXACTLY
            )
        }
        // EXACTLY specs from the parent skip the block and pass through unchanged.
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }
}
