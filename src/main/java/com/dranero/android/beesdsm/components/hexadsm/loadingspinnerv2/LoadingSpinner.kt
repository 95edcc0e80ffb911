/*
 * Builds a loading indicator as a FrameLayout holding one bottom-aligned horizontal row: an
 * optional bouncing icon (or, without it, an optional image) followed by three dots. Parameters
 * come from a constructor argument or from XML styled attributes, and default to small, no icon
 * and mono. Setup runs container, then icon, then dots, because the icon and dots are added to the
 * container, which must exist first. The dots flash in a chain where each dot animator's end
 * starts the next one. The icon bounces by animating its bottom margin, and animations are started
 * or stopped on init, attach, detach and every visibility change.
 */
package com.dranero.android.beesdsm.components.hexadsm.loadingspinnerv2

import androidx.core.content.res.use

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.animation.doOnCancel
import androidx.core.content.ContextCompat
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.image.DSMImage
import com.dranero.android.beesdsm.components.hexadsm.image.EmptyStateParameters
import com.dranero.android.beesdsm.components.hexadsm.image.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.RECTANGLE1
import com.dranero.android.beesdsm.components.hexadsm.image.State
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters as DsmImageParameters
import com.dranero.android.beesdsm.testsupport.IS_INFINITE_ANIMATION_ENABLED

class LoadingSpinner : FrameLayout {

    /**
     * Row that holds the icon or image and the dots; a new one is created on each initialization.
     */
    private var container: LinearLayout? = null
    /**
     * Set only when buzz is BUZZ; the bounce animator reads it on every frame.
     */
    var buzzIcon: ImageView? = null
    var buzzAnimator: ValueAnimator? = null
    /**
     * Resting dot colour, resolved in configDots before createDotAnimator uses it as the colour a
     * dot returns to.
     */
    private var dotPrimaryColor = 0
    /**
     * Index into dotAnimators of the dot now running; reset to 0 on cancel so the next start
     * begins at the first dot.
     */
    private var currentDotAnimator = 0
    /**
     * Three animators in left-to-right dot order; kept across updateParameters, so configDots
     * clears it.
     */
    private val dotAnimators = mutableListOf<Animator>()

    constructor(context: Context) : super(context) {
        initializationloadingSpinner()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // A null AttributeSet falls through to the default parameters.
        initializationloadingSpinner(if (attrs != null) attrs.parse() else null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initializationloadingSpinner(if (attrs != null) attrs.parse() else null)
    }

    constructor(context: Context, parameters: Parameters) : super(context) {
        initializationloadingSpinner(parameters)
    }

    /**
     * With no parameters, the spinner is small, shows no icon and uses the mono colours.
     */
    private fun initializationloadingSpinner(parameters: Parameters? = null) {
        val newParams = parameters ?: Parameters(
            size = Size.SMALL,
            buzz = Buzz.OFF,
            color = Color.MONO
        )

        configContainer(newParams)
        configBuzz(newParams)
        configDots(newParams)
        // Starts the animations right away if the view is already visible.
        changeAnimationsState()
    }

    private fun AttributeSet.parse(): Parameters {
        run {
            // use recycles the TypedArray once the values have been read from it.
            context.theme.obtainStyledAttributes(
                this@parse,
                R.styleable.LoadingSpinner,
                0, 0
            ).use {
                return it.parse()
            }
        }
    }

    private fun configContainer(parameters: Parameters?) {
        // Height is the icon height plus its bounce distance, so the row does not grow while the
        // icon rises; without an icon it wraps its content.
        val height = if (hasBuzzIcon(parameters)) getBuzzHeight(parameters) + getBuzzAnimationTop(parameters) else ViewGroup.LayoutParams.WRAP_CONTENT
        container = LinearLayout(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)

            // Bottom gravity keeps the dots on the baseline while the icon's bottom margin
            // changes.
            gravity = Gravity.BOTTOM
        }
        addView(container)
    }

    private fun configDots(parameters: Parameters) {
        dotPrimaryColor = handleColorCapture(parameters)
        dotAnimators.clear()

        repeat(3) { index ->
            val dotSize = getDotSize(parameters)
            val dotsContainerParams = LinearLayout.LayoutParams(dotSize, dotSize)
            if (index > 0) {
                // Spacing goes only between dots, so the first dot has no left margin.
                dotsContainerParams.leftMargin = resources.getDimensionPixelSize(R.dimen.bz_space_1)
            }
            val dot: View = View(context).apply {
                layoutParams = dotsContainerParams

                background = AppCompatResources.getDrawable(this.context, R.drawable.ic_dot)

                // The background is tinted through a colour filter, not replaced.
                background.setDrawableColor(dotPrimaryColor)
            }

            container?.addView(dot)

            dotAnimators.add(createDotAnimator(parameters, dot))
        }
    }

    private fun handleColorCapture(parameters: Parameters): Int {
        val handleColor = handleDotColor(parameters)
        return resources.getColor(handleColor, context.theme)
    }

    private fun handleDotColor(parameters: Parameters): Int {
        // Only COLORFUL picks the foreground resource; every other colour, null included, uses
        // surface secondary.
        return if (parameters.color == Color.COLORFUL) R.color.bz_color_interface_foreground_surface_secondary
        else R.color.bz_color_interface_surface_secondary
    }

    private fun configBuzz(parameters: Parameters?) {
        val buzzIconParams = LinearLayout.LayoutParams(
            getBuzzWidth(parameters), getBuzzHeight(parameters)
        )

        if (hasBuzzIcon(parameters)) {
            buzzIconParams.rightMargin = getBuzzSpace(parameters)

            buzzIcon = ImageView(context).apply {
                layoutParams = buzzIconParams

                setImageResource(R.drawable.ic_buzz)
                id = R.id.hexa_dsm_buzz_icon
            }

            container?.addView(buzzIcon)

            // The bounce animator exists only with the icon; otherwise buzzAnimator stays null and
            // startAnimations skips it.
            createBuzzAnimation(parameters)
        } else {
            // Without the icon, an image is shown only if one was given; it takes the icon's size
            // and does not bounce.
            parameters?.image?.let { image ->
                container?.addView(
                    DSMImage(
                        context,
                        DsmImageParameters(
                            image,
                            RECTANGLE1,
                            State.DEFAULT,
                            Fill.FILL,
                            EmptyStateParameters(),
                            null,
                            null
                        )
                    ).apply {
                        layoutParams = buzzIconParams
                    }
                )
            }
        }
    }

    private fun createBuzzAnimation(parameters: Parameters?) {
        // Cancels any previous bounce so two animators never drive the same margin.
        buzzAnimator?.cancel()
        buzzAnimator = ValueAnimator.ofInt(0, getBuzzAnimationTop(parameters)).apply {
            addUpdateListener {
                // Each frame writes the animated value into the bottom margin and reassigns
                // layoutParams so the icon is laid out again; the cast holds because the icon
                // lives in the LinearLayout row.
                buzzIcon?.layoutParams?.let { initialIconParams ->
                    val buzzIconParams = initialIconParams as LinearLayout.LayoutParams
                    buzzIconParams.bottomMargin = it.animatedValue as Int
                    buzzIcon?.layoutParams = buzzIconParams
                }
            }

            // With REVERSE and INFINITE the icon rises from 0 to the top value in 400 ms, falls
            // back in 400 ms, and repeats until cancelled.
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 400L
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    /**
     * SMALL and MEDIUM bounce by bz_space_1; LARGE, XLARGE and null bounce by bz_space_2.
     */
    private fun getBuzzAnimationTop(parameters: Parameters?) = resources
        .getDimensionPixelSize(if (parameters?.size == Size.SMALL || parameters?.size == Size.MEDIUM) R.dimen.bz_space_1 else R.dimen.bz_space_2)

    private fun createDotAnimator(parameters: Parameters, dot: View): Animator {
        val secondaryColor = ContextCompat.getColor(
            context,
            when {
                parameters.color == Color.COLORFUL -> R.color.bz_color_brand_primary_basis
                parameters.color == Color.WHITE -> R.color.bz_color_neutral_0
                parameters.color == Color.GREEN -> R.color.bz_color_semantic_success_basis
                else -> R.color.bz_color_interface_label_primary
            }
        )

        return ValueAnimator.ofObject(ArgbEvaluator(), dotPrimaryColor, secondaryColor).apply {
            // Each dot stays in the highlight colour for 200 ms before the chain moves on.
            duration = 200
            interpolator = LinearInterpolator()

            addListener(object : Animator.AnimatorListener {
                // Per-dot flag; reset on start so a dot cancelled earlier can chain again after a
                // restart.
                private var cancelled = false

                override fun onAnimationStart(animation: Animator) {
                    cancelled = false
                    dot.background.setDrawableColor(secondaryColor)
                }

                // Ending one dot starts the next, so a single chain of dot animators runs at a
                // time. A cancelled dot does not start the next one.
                override fun onAnimationEnd(animation: Animator) {
                    dot.background.setDrawableColor(dotPrimaryColor)
                    if (!cancelled) startNextDotAnimator()
                }

                // ValueAnimator.cancel calls onAnimationCancel before onAnimationEnd, so the flag
                // is already set when onAnimationEnd checks it.
                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }
                override fun onAnimationRepeat(animation: Animator) {}
            })

            // A second listener that restores the dot colour and rewinds the chain to the first
            // dot whenever this animator is cancelled.
            doOnCancel {
                dot.background.setDrawableColor(dotPrimaryColor)
                currentDotAnimator = 0
            }
        }
    }

    private fun Drawable.setDrawableColor(color: Int) {
        // BlendModeColorFilter needs API 29; older versions use the PorterDuff overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
        } else {
            setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    private fun startNextDotAnimator() {
        // Example: after dot 2 ends, the index becomes 3, which is not below 3, so it wraps to 0
        // and the first dot gets a 400 ms start delay as a pause between rounds. The delay stays
        // set for every later start of the first dot.
        if (++currentDotAnimator >= dotAnimators.size) {
            currentDotAnimator = 0
            dotAnimators.getOrNull(0)?.startDelay = 400L
        }

        // getOrNull keeps an empty list from throwing.
        dotAnimators.getOrNull(currentDotAnimator)?.start()
    }

    private fun startAnimations() {
        // When the test-support flag is off, nothing starts, so the dots and icon stay still.
        if (IS_INFINITE_ANIMATION_ENABLED.not()) return
        // Stopping first keeps a restart from running two dot chains at once.
        stopAnimations()
        buzzAnimator?.start()
        // Only the first dot is started; the others follow through the chain.
        dotAnimators.firstOrNull()?.start()
    }

    private fun changeAnimationsState() {
        if (visibility == View.VISIBLE) startAnimations() else stopAnimations()
    }

    /**
     * Cancelling every dot animator restores each dot's colour and resets the chain index through
     * doOnCancel.
     */
    fun stopAnimations() {
        buzzAnimator?.cancel()
        dotAnimators.forEach {
            it.cancel()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        changeAnimationsState()
    }

    override fun onDetachedFromWindow() {
        // Animators are cancelled before detaching so they do not keep updating a view that left
        // the window.
        stopAnimations()
        super.onDetachedFromWindow()
    }

    /**
     * INVISIBLE and GONE both stop the animations; VISIBLE restarts them from the first dot.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        changeAnimationsState()
    }

    private fun getDotSize(parameters: Parameters): Int {
        val dotsContainerSize = when (parameters.size) {
            Size.SMALL -> R.dimen.size_raw_4_px
            Size.MEDIUM -> R.dimen.size_raw_6_px
            Size.LARGE -> R.dimen.size_raw_8_px
            Size.XLARGE -> R.dimen.size_raw_10_px
            else -> R.dimen.size_raw_4_px
        }
        return resources.getDimensionPixelSize(dotsContainerSize)
    }

    private fun getBuzzHeight(parameters: Parameters?): Int {
        val buzzIconHeight = when (parameters?.size) {
            Size.SMALL -> R.dimen.size_raw_26_px
            Size.MEDIUM -> R.dimen.size_raw_34_px
            Size.LARGE -> R.dimen.size_raw_42_px
            Size.XLARGE -> R.dimen.size_raw_50_px
            else -> R.dimen.size_raw_26_px
        }
        return resources.getDimensionPixelSize(buzzIconHeight)
    }

    private fun getBuzzSpace(parameters: Parameters?): Int {
        val buzzIconSpace = when (parameters?.size) {
            Size.SMALL -> R.dimen.size_raw_m_4_px
            Size.MEDIUM -> R.dimen.size_raw_m_6_px
            Size.LARGE -> R.dimen.size_raw_m_8_px
            Size.XLARGE -> R.dimen.size_raw_m_10_px
            else -> R.dimen.size_raw_m_4_px
        }
        return resources.getDimensionPixelSize(buzzIconSpace)
    }

    private fun getBuzzWidth(parameters: Parameters?): Int {
        val buzzIconWidth = when (parameters?.size) {
            Size.SMALL -> R.dimen.size_raw_28_px
            Size.MEDIUM -> R.dimen.size_raw_37_px
            Size.LARGE -> R.dimen.size_raw_45_px
            Size.XLARGE -> R.dimen.size_raw_54_px
            else -> R.dimen.size_raw_28_px
        }
        return resources.getDimensionPixelSize(buzzIconWidth)
    }

    private fun hasBuzzIcon(parameters: Parameters?) = parameters?.buzz == Buzz.BUZZ

    /**
     * Allow changing the parameters of the LoadingSpinner
     *
     * @param parameters [Parameters] to be used to define spec tokens
     * @see [Parameters]
     */
    fun updateParameters(parameters: Parameters) {
        // The old animators are cancelled before their references are dropped; removeAllViews then
        // removes the old row before everything is rebuilt.
        stopAnimations()
        buzzAnimator = null
        buzzIcon = null
        removeAllViews()
        initializationloadingSpinner(parameters)
    }
}
