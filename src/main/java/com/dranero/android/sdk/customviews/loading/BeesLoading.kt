/*
 * Inflates the bees_loading layout into itself, reads its own styled attributes, pushes the dot
 * count, fade time and dot radius into the inner DotLoadingView, starts its animation, then sizes
 * the bees image. The dot view has already built its dots from its own attributes during
 * inflation, so the values set here only take effect through rebuildDots.
 */
package com.dranero.android.sdk.customviews.loading

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.sdk.customviews.R

class BeesLoading @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var beesHeight: Float = 0.0f
    private var beesWidth: Float = 0.0f

    init {
        View.inflate(context, R.layout.bees_loading, this)
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BeesLoading, 0, 0
        )
        try {
            // getDimension returns pixels, and the defaults 53 and 50 are used as pixels as well,
            // not as dp.
            beesHeight = typedArray.getDimension(R.styleable.BeesLoading_beesHeight, 53f)
            beesWidth = typedArray.getDimension(R.styleable.BeesLoading_beesWidth, 50f)
            val numberOfDots = typedArray.getInteger(R.styleable.BeesLoading_numberOfDots, 3)
            val fadeTime = typedArray.getInteger(R.styleable.BeesLoading_fadeTime, 2)
            // Read as a plain integer in dp and converted to pixels with dpToPx below.
            val dotRadius = typedArray.getInteger(R.styleable.BeesLoading_dotRadius, 5)

            val dotLoading = findViewById<DotLoadingView>(R.id.dotLoading).apply {
                this.mNumberOfDots = numberOfDots
                this.mDotRadius = DotLoadingView.dpToPx(dotRadius.toFloat(), context)
                this.mFadeTime = fadeTime
                rebuildDots()
            }
            dotLoading.startAnimation()
            dotLoading.invalidate()
            dotLoading.requestLayout()

            // Changes the existing layout params in place and truncates the sizes to whole pixels;
            // if the image view is not found, this step is skipped.
            findViewById<AppCompatImageView>(R.id.imgBees)?.apply {
                layoutParams.width = beesWidth.toInt()
                layoutParams.height = beesHeight.toInt()
            }
        } finally {
            typedArray.recycle()
        }
    }
}
