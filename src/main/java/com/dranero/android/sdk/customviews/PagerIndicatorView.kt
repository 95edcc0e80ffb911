package com.dranero.android.sdk.customviews

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import unnamed.IndicatorBinder
import unnamed.PagerIndicatorBinder

/**
 * Custom page indicator to be used with [ViewPager] or with any pager through an [IndicatorBinder]
 */
class PagerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    /**
     * Holds the indicator state, drawing and measuring.
     */
    val scrollPagerHelper: ScrollPagerHelper

    init {
        val styledAttributes =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.PagerIndicatorView,
                defStyleAttr,
                R.style.PagerIndicatorStyle
            )
        // PagerIndicatorStyle supplies defaults for attributes missing from XML and the theme.
        scrollPagerHelper = ScrollPagerHelper(this, styledAttributes)
    }

    /**
     * Pager Indicator has been enabled to attach to the pager using this function
     */
    fun attachPager(pager: ViewPager) {
        // Uses the built-in binder for ViewPager.
        attachPager(pager, PagerIndicatorBinder())
    }

    /**
     * Attaches the indicator to [pager] through the given [attacher]
     */

    fun <T> attachPager(pager: T, attacher: IndicatorBinder<T>) {
        scrollPagerHelper.attachPager(pager, attacher)
    }

    /**
     * Passes the scroll position and offset on, to calculate the dot scrolling animation
     */
    fun onPageScrolled(position: Int, positionOffset: Float) {
        scrollPagerHelper.onPageScrolled(position, positionOffset)
    }

    /**
     * Resets the indicator.
     */
    fun reset() {
        scrollPagerHelper.reset()
    }

    /**
     * Sets the current position.
     */
    fun setCurrentPosition(position: Int) {
        scrollPagerHelper.setCurrentPosition(position)
    }

    /**
     * Passes the dot count on to the helper.
     */
    fun setDotCount(dotcount: Int) {
        scrollPagerHelper.setDotCount(dotcount)
    }

    override fun onDraw(canvas: Canvas) {
        scrollPagerHelper.draw(canvas)
    }

    /**
     * Lets [ScrollPagerHelper] set the measured size of this view.
     */
    fun applyMeasuredDimension(measuredWidth: Int, measuredHeight: Int) {
        // Public because setMeasuredDimension is protected and the helper must call it.
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * Super is not called, so the helper must call applyMeasuredDimension, or the framework throws
     * IllegalStateException; only the height spec is passed on.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        scrollPagerHelper.measure(heightMeasureSpec)
    }

    /**
     * To change the colour of dots, its possible to fill and select the default colour of dots.
     */

    var dotFillColor: Int
        get() = scrollPagerHelper.dotFillColor
        set(value) {
            scrollPagerHelper.dotFillColor = value
        }

    /**
     * selectedDotColor: Color of the current dot will be changed with this.
     */
    var selectedDotColor: Int
        get() = scrollPagerHelper.selectedDotColor
        set(value) {
            scrollPagerHelper.selectedDotColor = value
            // Redraws at once so the current dot shows the new colour.
            invalidate()
        }

    /**
     * To change the colour of the stroke, you can use the given function.
     */
    var strokeColor: Int
        get() = scrollPagerHelper.strokeColor
        set(strokeColor) {
            scrollPagerHelper.strokeColor = strokeColor
        }

    /**
     * Number of dots shown at once.
     */
    var visibleDotCount: Int
        get() = scrollPagerHelper.visibleDotCount
        set(visibleDotCount) {
            scrollPagerHelper.visibleDotCount = visibleDotCount
        }

    /**
     * Visible dot threshold of the indicator.
     */
    var visibleDotThreshold: Int
        get() = scrollPagerHelper.visibleDotThreshold
        set(visibleDotThreshold) {
            scrollPagerHelper.visibleDotThreshold = visibleDotThreshold
        }
}
