/*
 * Shows a row of dots that pulse one after another in a repeating wave, sized and timed from XML
 * attributes. The init block reads the attributes and puts one dot view and one alpha animator per
 * dot in an inner layout. It then builds a primary integer animator whose updates choose which
 * dot's fade to start. Attach, detach and visibility changes only start or cancel the primary
 * animator. On detach the view records whether that animator had started, so the next attach can
 * resume it.
 */
package com.dranero.android.crs.customview

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

import java.util.concurrent.TimeUnit

import unnamed.R

class DotLoadingView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    companion object DensityHelper {
        // Converts density-independent units to pixels by scaling with densityDpi over the 160 dpi
        // baseline, then truncating; for example, 5 at 480 dpi gives 15.
        fun toPixels(value: Float, context: Context): Int {
            return (value * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
        }

        // Runs on every frame of the primary animator and uses its current integer value directly
        // as an index into dotAnimators.
        private fun onDotIndexUpdate(view: DotLoadingView, valueAnimator: ValueAnimator) {
            // The last value equals the dot count and has no animator of its own
            if (valueAnimator.animatedValue != view.mNumberOfDots)
                    view.dotAnimators[valueAnimator.animatedValue as Int].start()
        }

        private fun onAlphaUpdate(view: View, valueAnimator: ValueAnimator) {
            view.alpha = valueAnimator.animatedValue as Float
        }
    }
    /**
     * Holds one fade animator per dot, in the same order as the dot views in dotProgressBar.
     */
    private val dotAnimators: MutableList<Animator> = mutableListOf()
    lateinit var dotProgressBar: LinearLayout
    var primaryAnimator: ValueAnimator? = null
    private var resumeOnAttach = false

    /**
     * The setter only invalidates and relayouts. Dot views and animators are built once in init,
     * so a later change adds or removes no dots.
     */
    var mNumberOfDots: Int = 0
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }
    var mFadeTime: Int = 0
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }
    /**
     * Read by configureDotView, so a change only reaches dots configured afterwards.
     */
    var dotBackground: Int = R.drawable.ic_arrow_back
    var mDotRadius: Int = 0
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }
    /**
     * Per-dot fade length, computed once in init; for example, 2 seconds and 3 dots give 2000 / 3
     * = 666 ms.
     */
    private var cycleDuration: Long = 0

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.DotProgressBar,
                0, 0).apply {
            try {
                mNumberOfDots = getInteger(R.styleable.DotProgressBar_amount, 3)
                mFadeTime = getInteger(R.styleable.DotProgressBar_fadetime, 2)
                val pixel = getInteger(R.styleable.DotProgressBar_size, 5)
                mDotRadius = toPixels(pixel.toFloat(), context)

                // Must follow the reads of mNumberOfDots and mFadeTime and come before
                // createFadeAnimator copies it. An amount of 0 makes the division in getDotDelay
                // throw ArithmeticException.
                cycleDuration = getDotDelay()
                dotProgressBar = LinearLayout(context).apply {
                    layoutParams = LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER }
                }
                addView(dotProgressBar)
                dotAnimators.clear()
                repeat(mNumberOfDots) {
                    dotProgressBar.apply {
                        val view = View(context)
                        configureDotView(context, view)
                        addView(view)
                        dotAnimators.add(createFadeAnimator(view))
                    }
                }
                // The primary animator is only created here. startAnimation,
                // setVisibility(VISIBLE) or a resumed attach starts it.
                setupAnimator()
            } finally {
                recycle()
            }
        }
    }

    fun setupAnimator() {
        primaryAnimator?.cancel()
        // Runs from 0 to the dot count across the whole fade time. With 3 dots and 2 seconds, each
        // index holds for about 666 ms. Cancelling the old animator first keeps a single primary
        // animator.
        primaryAnimator = ValueAnimator.ofInt(0, mNumberOfDots).apply {
            addUpdateListener {
                onDotIndexUpdate(this@DotLoadingView, it)
            }
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            duration = getFadeTimeMillis()
            interpolator = LinearInterpolator()
        }
    }

    fun getDotDelay(): Long {
        return getFadeTimeMillis() / mNumberOfDots
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    fun configureDotView(context: Context, view: View) {
        // Side length is twice the radius, with a 4 dp gap to the right of each dot.
        view.layoutParams = LinearLayout.LayoutParams(mDotRadius * 2, mDotRadius * 2).apply {
            rightMargin = toPixels(4f, context)
        }
        view.background = context.getDrawable(dotBackground)
    }

    fun createFadeAnimator(view: View): Animator {
        // Goes from 0.1 to 1.0 and back once, so one pulse lasts two cycleDurations and overlaps
        // the next dot's pulse.
        return ValueAnimator.ofFloat(0.1f, 1.0f).apply {
            addUpdateListener {
                onAlphaUpdate(view, it)
            }
            duration = cycleDuration
            repeatCount = 1
            repeatMode = ValueAnimator.REVERSE
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    fun getFadeTimeMillis(): Long {
        return TimeUnit.MILLISECONDS.convert(this.mFadeTime.toLong(), TimeUnit.SECONDS)
    }

    fun startAnimation() {
        primaryAnimator?.start()
    }

    fun stopAnimation() {
        primaryAnimator?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeOnAttach) {
            resumeOnAttach = false
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        // isStarted is read before cancelling, because cancel clears it.
        resumeOnAttach = primaryAnimator?.isStarted == true
        stopAnimation()
        super.onDetachedFromWindow()
    }

    override fun setVisibility(visibility: Int) {
        // INVISIBLE and GONE both cancel the animator; the start or cancel happens before the
        // superclass applies the visibility.
        if (visibility == View.VISIBLE) {
            startAnimation()
        } else {
            stopAnimation()
        }
        super.setVisibility(visibility)
    }
}
