/*
 * Builds an animated loading indicator: a bottom-aligned horizontal row holding an optional
 * bouncing buzz icon or a static image, followed by three dots. Initialization builds the row,
 * then the leading icon, then the dots with one color animator each, and finally starts or stops
 * the animations according to visibility. The dot animators chain through shared state: when one
 * ends it restores its dot and starts the next through currentDotAnimator, unless stoppingDots is
 * set while they are being cancelled. Attaching, detaching, visibility changes and
 * updateParameters all go through startAnimations and stopAnimations.
 */
package com.dranero.android.beesdsm.components.hexadsm.loadingspinner

import androidx.core.content.res.use

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.animation.doOnCancel

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.image.DSMImage
import com.dranero.android.beesdsm.components.hexadsm.image.EmptyStateParameters
import com.dranero.android.beesdsm.components.hexadsm.image.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.RECTANGLE1
import com.dranero.android.beesdsm.components.hexadsm.image.State
import com.dranero.android.beesdsm.testsupport.IS_INFINITE_ANIMATION_ENABLED

import androidx.core.content.ContextCompat

class LoadingSpinner: FrameLayout {

    /**
     * Horizontal row that holds the icon and the dots; a new one is created by configContainer on
     * every initialization.
     */
    private var container: LinearLayout? = null
    var buzzIcon: ImageView? = null
    /**
     * Bouncing animation of buzzIcon; it stays null when the buzz icon is not shown, so the safe
     * calls in start and stop do nothing.
     */
    var buzzAnimator: ValueAnimator? = null

    /**
     * Index into dotAnimators of the dot whose turn it is; startNextDotAnimator advances it, and
     * it is reset to 0 when any dot animator is cancelled.
     */
    private var currentDotAnimator: Int = 0
    /**
     * True only while stopAnimations cancels the dots, so that the end listeners do not chain into
     * the next dot.
     */
    private var stoppingDots: Boolean = false
    private val dotAnimators: MutableList<Animator> = ArrayList()
    /**
     * Resolved ARGB resting color shared by all dots, read by the animator listeners when they
     * restore a dot.
     */
    private var dotPrimaryColor: Int = 0

    constructor(context: Context) : super(context) {
        initializationLoadingSpinner(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Without attributes there is nothing to parse, so null leads to the default parameters.
        initializationLoadingSpinner(if (attrs != null) parse(attrs) else null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initializationLoadingSpinner(if (attrs != null) parse(attrs) else null)
    }

    constructor(context: Context, parameters: Parameters) : super(context) {
        initializationLoadingSpinner(parameters)
    }

    private fun initializationLoadingSpinner(parameters: Parameters?){
        // The defaults are small size, no buzz icon and mono colors. The order matters: the row
        // must exist before the icon and dots are added to it, and the dot animators must exist
        // before changeAnimationsState can start them.
        val params = parameters ?: Parameters(Size.SMALL, buzz = Buzz.OFF, Color.MONO)
        configContainer(params)
        configBuzz(params)
        configDots(params)
        changeAnimationsState()
    }

    fun updateParameters(parameters: Parameters){
        // Animations are cancelled before the views are removed so no listener keeps chaining on
        // the old dots. The buzz references are cleared because configBuzz only sets them when the
        // new parameters ask for the icon.
        stopAnimations()
        buzzAnimator = null
        buzzIcon = null
        removeAllViews()
        initializationLoadingSpinner(parameters)
    }

    private fun changeAnimationsState() {
        // Any state other than VISIBLE, including INVISIBLE, stops the animations.
        if (visibility == VISIBLE) {
            startAnimations()
        } else {
            stopAnimations()
        }
    }

    private fun configBuzz(parameters: Parameters?) {
        val buzzWidth = getBuzzWidth(parameters)
        val buzzHeight = getBuzzHeight(parameters)
        val params = LinearLayout.LayoutParams(buzzWidth, buzzHeight)
        val image = parameters?.image
        // The buzz icon takes priority, and an image is shown only when buzz is not BUZZ. With
        // neither, the row holds only the dots.
        if (hasBuzzIcon(parameters)) {
            params.rightMargin = getBuzzSpace(parameters)

            buzzIcon = ImageView(context).apply {
                layoutParams = params
                setImageResource(R.drawable.ic_buzz)
                id = R.id.hexa_dsm_buzz_icon
            }

            container?.addView(buzzIcon)
            createBuzzAnimation(parameters)
        } else if (image != null) {
            val imageParameters = com.dranero.android.beesdsm.components.hexadsm.image.Parameters(
                image,
                RECTANGLE1,
                State.DEFAULT,
                Fill.FILL,
                EmptyStateParameters(),
                null,
                null
            )
            DSMImage(context, imageParameters).apply {
                layoutParams = params
                container?.addView(this)
            }
        }
    }

    private fun getBuzzAnimationTop(parameters: Parameters?): Int {
        val size = parameters?.size
        return resources.getDimensionPixelSize(
            when (size) {
                Size.SMALL, Size.MEDIUM -> R.dimen.bz_space_1
                else -> R.dimen.bz_space_2
            }
        )
    }

    private fun configContainer(parameters: Parameters?) {
        // With the buzz icon, the row is made taller than the icon by the bounce height, so
        // raising the icon through its bottom margin stays inside the row. For example, SMALL
        // gives size_raw_26_px plus bz_space_1.
        val height = if (hasBuzzIcon(parameters))
            (getBuzzHeight(parameters) + getBuzzAnimationTop(parameters))
        else
            ViewGroup.LayoutParams.WRAP_CONTENT

        container = LinearLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                height
            )
            // Bottom gravity keeps the dots and the icon's resting position on the same line while
            // the icon moves up.
            gravity = Gravity.BOTTOM
        }

        addView(container)
    }

    private fun configDots(parameters: Parameters) {
        dotPrimaryColor = handleColorCapture(parameters)
        
        // Clearing here drops the animators of the previous dots when updateParameters rebuilds
        // the view.
        dotAnimators.clear()
        repeat(3) { index ->
            val dotSize = getDotSize(parameters)
            val params = LinearLayout.LayoutParams(dotSize, dotSize).apply {
                if (index > 0) {
                    // Only the second and third dots get a left gap, so the first dot sits
                    // directly after the icon's right margin.
                    leftMargin = resources.getDimensionPixelSize(R.dimen.bz_space_1)
                }
            }

            val dotView = View(context)
            dotView.apply {
                layoutParams = params
                background = ContextCompat.getDrawable(context, R.drawable.ic_dot)
                // Every dot starts in the resting color; its animator switches it to the highlight
                // color during its turn.
                setDrawableColor(background, dotPrimaryColor)
            }

            container?.addView(dotView)
            dotAnimators.add(createDotAnimator(parameters, dotView))
        }
    }

    private fun handleColorCapture(parameters: Parameters): Int {
        val dotPrimaryColor: Int = handleDotColor(parameters)
        // Turns the color resource into an ARGB value using the current theme.
        return resources.getColor(dotPrimaryColor, context.theme)
    }

    private fun setDrawableColor(
        drawable: Drawable,
        color: Int
    ) {
        // API 29 and later use BlendModeColorFilter, and older versions use the PorterDuff
        // overload. SRC_IN keeps the drawable's shape and alpha and replaces its color.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            drawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    private fun handleDotColor(parameters: Parameters) =
        if (parameters.color == Color.COLORFUL) {
            R.color.bz_color_interface_foreground_surface_secondary
        } else {
            R.color.bz_color_interface_surface_secondary
        }

    /**
     * Unknown sizes fall back to the SMALL dimension, and the buzz width, height and space lookups
     * below fall back the same way.
     */
    private fun getDotSize(parameters: Parameters): Int {
        return resources.getDimensionPixelSize(
            when (parameters.size) {
                Size.SMALL -> R.dimen.size_raw_4_px
                Size.MEDIUM -> R.dimen.size_raw_6_px
                Size.LARGE -> R.dimen.size_raw_8_px
                Size.XLARGE -> R.dimen.size_raw_10_px
                else -> R.dimen.size_raw_4_px
            }
        )
    }

    private fun getBuzzWidth(parameters: Parameters?): Int {
        return resources.getDimensionPixelSize(
            when (parameters?.size) {
                Size.SMALL -> R.dimen.size_raw_28_px
                Size.MEDIUM -> R.dimen.size_raw_37_px
                Size.LARGE -> R.dimen.size_raw_45_px
                Size.XLARGE -> R.dimen.size_raw_54_px
                else -> R.dimen.size_raw_28_px
            }
        )
    }

    private fun getBuzzHeight(parameters: Parameters?): Int {
        return resources.getDimensionPixelSize(
            when (parameters?.size) {
                Size.SMALL -> R.dimen.size_raw_26_px
                Size.MEDIUM -> R.dimen.size_raw_34_px
                Size.LARGE -> R.dimen.size_raw_42_px
                Size.XLARGE -> R.dimen.size_raw_50_px
                else -> R.dimen.size_raw_26_px
            }
        )
    }

    private fun getBuzzSpace(parameters: Parameters?): Int {
        return resources.getDimensionPixelSize(
            when (parameters?.size) {
                Size.SMALL -> R.dimen.size_raw_m_4_px
                Size.MEDIUM -> R.dimen.size_raw_m_6_px
                Size.LARGE -> R.dimen.size_raw_m_8_px
                Size.XLARGE -> R.dimen.size_raw_m_10_px
                else -> R.dimen.size_raw_m_4_px
            }
        )
    }

    private fun createBuzzAnimation(parameters: Parameters?) {
        // Cancelling the previous animator before replacing it stops an old instance from still
        // moving the icon.
        buzzAnimator?.cancel()

        buzzAnimator = ValueAnimator.ofInt(0, getBuzzAnimationTop(parameters)).apply {
            addUpdateListener { animation ->
                buzzIcon?.apply {
                    (layoutParams as LinearLayout.LayoutParams?)?.let { params ->
                        params.bottomMargin = animation.animatedValue as Int
                        layoutParams = params
                    }
                }
            }
            // REVERSE together with INFINITE makes the icon rise for 400 ms, fall for 400 ms, and
            // repeat until it is cancelled.
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    private fun createDotAnimator(
        parameters: Parameters,
        view: View
    ): Animator {
        // The highlight color is brand primary for COLORFUL and the primary label color otherwise.
        val secondaryColor = ContextCompat.getColor(
            context,
            if (parameters.color == Color.COLORFUL) R.color.bz_color_brand_primary_basis
            else R.color.bz_color_interface_label_primary
        )
        // No listener reads the evaluated value; the dot color changes only at start and at end,
        // so the 200 ms duration sets how long each dot stays highlighted.
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), dotPrimaryColor, secondaryColor).apply {
            duration = 200
            interpolator = LinearInterpolator()

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    setDrawableColor(view.background, secondaryColor)
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Empty
                }

                override fun onAnimationCancel(animation: Animator) {
                    // Empty
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // Empty
                }
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Empty
                }

                override fun onAnimationEnd(animation: Animator) {
                    // A cancel also delivers onAnimationEnd, so the color is restored on both
                    // paths. The stoppingDots check keeps a cancel from starting the next dot.
                    setDrawableColor(view.background, dotPrimaryColor)
                    if (!stoppingDots) startNextDotAnimator()
                }

                override fun onAnimationCancel(animation: Animator) {
                    // Empty
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // Empty
                }

            })
            doOnCancel {
                setDrawableColor(view.background, dotPrimaryColor)
                // Resetting the index makes the next run begin from the first dot.
                currentDotAnimator = 0
            }
        }

        return animator
    }

    private fun startNextDotAnimator() {
        // For example, after the third dot (index 2) ends, the index becomes 3, which is not below
        // the size 3, so it wraps to 0 and the first dot gets a 400 ms delay, giving a pause
        // between cycles. The delay stays set on that animator, so later starts from
        // startAnimations wait as well.
        currentDotAnimator++
        if (currentDotAnimator >= dotAnimators.size) {
            currentDotAnimator = 0
            dotAnimators.getOrNull(0)?.startDelay = 400
        }
        dotAnimators.getOrNull(currentDotAnimator)?.start()
    }

    private fun parse(attrs: AttributeSet): Parameters {
        return context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LoadingSpinner,
            0, 0
        ).use {
            it.parse()
        }
    }

    private fun hasBuzzIcon(parameters: Parameters?) = parameters?.buzz == Buzz.BUZZ

    private fun startAnimations() {
        // When the flag is off, no animation starts and the views stay in their resting state.
        if(!IS_INFINITE_ANIMATION_ENABLED) return

        // Stopping first resets the dot index and the bounce, so a restart never runs two dot
        // chains at once.
        stopAnimations()

        buzzAnimator?.start()

        // Only the first dot is started here; the others follow through the end listeners.
        dotAnimators.firstOrNull()?.start()
    }

    fun stopAnimations() {
        // The buzz animator and the dot animators are cancelled, so the dot sequence restarts
        // from the first dot.
        buzzAnimator?.cancel()
        // The flag can be cleared right after the loop because cancel reports to the listeners
        // within the call itself.
        stoppingDots = true
        dotAnimators.forEach { animator ->
            animator.cancel()
        }
        stoppingDots = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reattaching resumes the animations only if the view is visible.
        changeAnimationsState()
    }

    override fun onDetachedFromWindow() {
        // Stopping before super keeps the animators from running or chaining on a detached view.
        stopAnimations()
        super.onDetachedFromWindow()
    }

    override fun setVisibility(visibility: Int) {
        // Super runs first so that changeAnimationsState reads the new visibility.
        super.setVisibility(visibility)
        changeAnimationsState()
    }
}
