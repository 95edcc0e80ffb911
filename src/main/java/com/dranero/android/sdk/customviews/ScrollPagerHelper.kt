/*
 * Keeps a pager indicator's page count, current position and scroll offset, and turns them into a
 * measured size and drawn circles for its PagerIndicatorView. A pager is bound through an
 * IndicatorBinder, and the binding is kept so it can be swapped or rebuilt. The position setters,
 * the scroll callback and setDotCount clamp their input and then invalidate the view, or request a
 * new layout when the size can change. The view calls measure and draw, which read only this
 * state.
 */
package com.dranero.android.sdk.customviews

import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import unnamed.IndicatorBinder

/**
 * The state, measuring and drawing of a [PagerIndicatorView]: one dot a page, at most
 * [visibleDotCount] of them shown around the current page, which is drawn larger in
 * [selectedDotColor] and moves with the scroll offset. Fewer pages than [visibleDotThreshold]
 * show no dots.
 */
class ScrollPagerHelper(private val view: PagerIndicatorView, attributes: TypedArray) {

    /**
     * When an attribute is absent, the colours default to 0, the selected colour to the plain dot
     * colour, and the selected size to the plain dot size.
     */
    var dotFillColor: Int = attributes.getColor(R.styleable.PagerIndicatorView_dotColor, 0)
        set(value) { field = value; view.invalidate() }
    var selectedDotColor: Int = attributes.getColor(R.styleable.PagerIndicatorView_selectedDotColor, dotFillColor)
    var strokeColor: Int = attributes.getColor(R.styleable.PagerIndicatorView_dotStrokeColor, 0)
        set(value) { field = value; view.invalidate() }
    /**
     * The setter keeps at least one visible dot and requests a new layout, because the measured
     * width depends on this count.
     */
    var visibleDotCount: Int = attributes.getInt(R.styleable.PagerIndicatorView_visibleDotCount, DEFAULT_VISIBLE_DOTS)
        set(value) { field = max(1, value); view.requestLayout(); view.invalidate() }
    var visibleDotThreshold: Int = attributes.getInt(R.styleable.PagerIndicatorView_visibleDotThreshold, DEFAULT_THRESHOLD)
        set(value) { field = value; view.invalidate() }

    private val dotSize = attributes.getDimensionPixelSize(R.styleable.PagerIndicatorView_dotSize, 0)
    private val selectedDotSize = attributes.getDimensionPixelSize(R.styleable.PagerIndicatorView_selectedDotSize, dotSize)
    private val dotSpacing = attributes.getDimensionPixelSize(R.styleable.PagerIndicatorView_dotSpacing, 0)
    private val strokeWidth = attributes.getDimension(R.styleable.PagerIndicatorView_dotStrokeWidth, 0f)

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    private var dotCount = 0
    private var position = 0
    private var offset = 0f
    /**
     * Holds the bound pager and its binder so that reset and a later attachPager can detach them.
     * The binder is stored with its type erased to Any?, so pagers of any type fit this one field.
     */
    private var attached: Pair<Any?, IndicatorBinder<Any?>>? = null

    init {
        // Runs after every property initializer above has read its attribute, so the typed array
        // is no longer needed once construction ends.
        attributes.recycle()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> attachPager(pager: T, attacher: IndicatorBinder<T>) {
        // An earlier binding is detached before the new one replaces it, so the indicator never
        // follows two pagers.
        attached?.second?.detach()
        attached = pager to (attacher as IndicatorBinder<Any?>)
        attacher.attach(view, pager)
    }

    /** Binds the pager again, so the dots follow a changed adapter. */
    fun reset() {
        attached?.let { (pager, attacher) ->
            attacher.detach()
            attacher.attach(view, pager)
        }
        view.invalidate()
    }

    fun onPageScrolled(position: Int, positionOffset: Float) {
        // Clamping keeps position within 0..dotCount-1, or at 0 with no pages; for example,
        // position 7 with 5 pages becomes 4.
        this.position = position.coerceIn(0, max(0, dotCount - 1))
        offset = positionOffset.coerceIn(0f, 1f)
        view.invalidate()
    }

    fun setCurrentPosition(position: Int) {
        this.position = position.coerceIn(0, max(0, dotCount - 1))
        offset = 0f
        view.invalidate()
    }

    fun setDotCount(count: Int) {
        dotCount = max(0, count)
        // The old position is clamped again, so shrinking from 10 pages to 3 moves position 8 to
        // 2.
        position = position.coerceIn(0, max(0, dotCount - 1))
        view.requestLayout()
        view.invalidate()
    }

    /** Width fits the visible dots; height the selected dot, within the height spec. */
    fun measure(heightMeasureSpec: Int) {
        val shown = min(dotCount, visibleDotCount)
        // Spacing is the step from one dot centre to the next. For example, 4 pages, spacing 20
        // and selected size 12 give 20*3+12 = 72 pixels.
        val width = if (shown == 0) 0 else dotSpacing * (shown - 1) + selectedDotSize
        val wanted = max(dotSize, selectedDotSize)
        // EXACTLY takes the given height, AT_MOST caps the wanted height at the given size, and
        // UNSPECIFIED takes the larger dot size.
        val height = when (View.MeasureSpec.getMode(heightMeasureSpec)) {
            View.MeasureSpec.EXACTLY -> View.MeasureSpec.getSize(heightMeasureSpec)
            View.MeasureSpec.AT_MOST -> min(wanted, View.MeasureSpec.getSize(heightMeasureSpec))
            else -> wanted
        }
        view.applyMeasuredDimension(width, height)
    }

    fun draw(canvas: Canvas) {
        // With the default threshold of 2, a single page draws nothing.
        if (dotCount < visibleDotThreshold || dotCount == 0) return
        val shown = min(dotCount, visibleDotCount)
        // The window of shown pages keeps the current page in the middle where it can.
        val first = (position - shown / 2).coerceIn(0, dotCount - shown)
        val centreY = view.height / 2f
        // Mid-scroll this value is fractional; for example, position 2 with offset 0.25 gives
        // 2.25.
        val current = position + offset
        // With 10 pages, 5 shown and position 8, first is 6 clamped to 5, so pages 5..9 are drawn.
        for (page in first until first + shown) {
            val x = selectedDotSize / 2f + (page - first) * dotSpacing
            // Closeness to the current page (1 on it, 0 a page or more away) grows the dot.
            val closeness = 1f - min(1f, abs(page - current))
            // With dot size 8, selected size 12 and current 2.25, page 2 has closeness 0.75 and
            // radius (8+4*0.75)/2 = 5.5. It keeps the selected colour until the scroll passes
            // halfway.
            val radius = (dotSize + (selectedDotSize - dotSize) * closeness) / 2f
            fillPaint.color = if (closeness > 0.5f) selectedDotColor else dotFillColor
            canvas.drawCircle(x, centreY, radius, fillPaint)
            // The outline is drawn only when both a stroke colour and a stroke width are set, at
            // the same radius as the fill.
            if (strokeColor != 0 && strokeWidth > 0f) {
                strokePaint.color = strokeColor
                strokePaint.strokeWidth = strokeWidth
                canvas.drawCircle(x, centreY, radius, strokePaint)
            }
        }
    }

    private companion object {
        const val DEFAULT_VISIBLE_DOTS = 5
        const val DEFAULT_THRESHOLD = 2
    }
}
