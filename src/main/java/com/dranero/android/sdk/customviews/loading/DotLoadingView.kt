/*
 * Draws a row of dots that light up one after another in a repeating wave. Each dot is a small
 * View in an inner LinearLayout with its own fade animator, which takes its alpha from 0.1 to 1
 * and back. A primary animator steps an index from 0 to the dot count over the fade time and
 * starts the matching dot's fade. The property setters only invalidate, so rebuildDots must follow
 * any change, and startAnimation must follow a build because initAnimator never starts the new
 * animator. Visibility changes and window attach state start and stop the primary animator.
 */
package com.dranero.android.sdk.customviews.loading

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.dranero.android.sdk.customviews.R
import com.fullstory.instrumentation.InstrumentInjector
import java.util.concurrent.TimeUnit

class DotLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var dotDelay: Long = 0
    /**
     * Setting any of these three properties only triggers invalidate and requestLayout; the
     * existing dots and animators keep the old values until rebuildDots runs.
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
     * Held in pixels; callers convert from dp first, as init and BeesLoading do with dpToPx.
     */
    var mDotRadius: Int = 0
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }
    var dotBackground: Int = R.drawable.dot_background
    lateinit var dotProgressBar: LinearLayout
    private val dotAnimators: MutableList<Animator> = mutableListOf()
    var primaryAnimator: ValueAnimator? = null
    /**
     * Records whether the animation was running at detach, so onAttachedToWindow can resume it.
     */
    private var resumeOnAttach = false

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DotLoadingView, 0, 0
        )
        try {
            mNumberOfDots = typedArray.getInteger(R.styleable.DotLoadingView_numberOfDots, 3)
            mFadeTime = typedArray.getInteger(R.styleable.DotLoadingView_fadeTime, 2)
            mDotRadius = dpToPx(typedArray.getInteger(R.styleable.DotLoadingView_dotRadius, 5).toFloat(), context)
            dotDelay = computeDotDelay()

            dotProgressBar = LinearLayout(context).apply {
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
                    it.gravity = Gravity.CENTER
                }
            }
            addView(dotProgressBar)

            dotAnimators.clear()
            for (i in 0 until mNumberOfDots) {
                View(context).apply {
                    styleDot(context, this)
                    dotProgressBar.addView(this)
                    dotAnimators += createFadeAnimator(this)
                }
            }

            initAnimator()
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Builds the dots and their fades again from the current mNumberOfDots, mDotRadius (pixels) and
     * mFadeTime, which the init block reads only once.
     */
    fun rebuildDots() {
        dotDelay = computeDotDelay()
        dotProgressBar.removeAllViews()
        dotAnimators.clear()
        for (i in 0 until mNumberOfDots) {
            View(context).apply {
                styleDot(context, this)
                dotProgressBar.addView(this)
                dotAnimators += createFadeAnimator(this)
            }
        }
        initAnimator()
    }

    private fun initAnimator() {
        // Cancels the previous primary animator so that a rebuild does not leave it starting fades
        // from the cleared animator list.
        primaryAnimator?.cancel()
        // Steps through the dot indices and starts each dot's fade in turn
        primaryAnimator = ValueAnimator.ofInt(0, mNumberOfDots).apply {
            addUpdateListener {
                // ofInt reaches mNumberOfDots itself at the end of each cycle, which is one past
                // the last index, so that value is skipped.
                if ((it.animatedValue as Int) < dotAnimators.size) {
                    dotAnimators[(it.animatedValue as Int)].start()
                }
            }
        }
        primaryAnimator?.apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = computeDuration()
            interpolator = LinearInterpolator()
        }
    }

    /**
     * With fadeTime 2 and 3 dots this gives 2000 / 3 = 666 ms, because the Long division
     * truncates; the dot count must be above zero or the division throws.
     */
    private fun computeDotDelay() = computeDuration() / mNumberOfDots

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun styleDot(context: Context, view: View) {
        // Each dot is a square whose side is twice the radius, spaced by a 4 dp right margin.
        view.layoutParams = LayoutParams(mDotRadius * 2, mDotRadius * 2).also {
            it.rightMargin = dpToPx(4f, context)
        }
        view.background = InstrumentInjector.Resources_getDrawable(context, dotBackground)
    }

    private fun createFadeAnimator(view: View): Animator = ValueAnimator.ofFloat(0.1f, 1f).apply {
        addUpdateListener { view.alpha = it.animatedValue as Float }
        // repeatCount 1 with REVERSE runs up and then back down, so one fade lasts two delays,
        // about 1332 ms in the example above.
        duration = dotDelay
        repeatCount = 1
        repeatMode = ValueAnimator.REVERSE
        interpolator = AccelerateDecelerateInterpolator()
    }

    private fun computeDuration(): Long = TimeUnit.MILLISECONDS.convert(mFadeTime.toLong(), TimeUnit.SECONDS)

    companion object {

        fun dpToPx(dp: Float, context: Context): Int {
            val displayMetrics = context.resources.displayMetrics
            // Scales by densityDpi over 160 and truncates, so 5 dp at 480 dpi gives 15 px.
            return (dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
        }
    }

    fun startAnimation() {
        primaryAnimator?.start()
    }

    private fun stopAnimation() {
        primaryAnimator?.cancel()
    }

    override fun setVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) {
            startAnimation()
        } else {
            stopAnimation()
        }
        super.setVisibility(visibility)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeOnAttach && visibility == View.VISIBLE) {
            startAnimation()
        }
        resumeOnAttach = false
    }

    override fun onDetachedFromWindow() {
        // Read before stopAnimation, because cancel clears isStarted.
        resumeOnAttach = primaryAnimator?.isStarted == true
        stopAnimation()
        super.onDetachedFromWindow()
    }
}
