/*
 * A loading indicator that inflates an image and a dot animation view into itself and sets both up
 * from XML attributes. The init block reads the image size and the dot count, fade time and
 * radius, with defaults of 53 by 50 and 3, 2 and 5. It passes the dot settings to the
 * DotLoadingView and starts its animation, then resizes the image.
 */
package com.dranero.android.crs.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.R

class BeesLoading @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var imageWidth = 0f
    private var imageHeight = 0f

    init {
        View.inflate(context, R.layout.bees_loading, this)
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.BeesLoading, 0, 0
        )

        try {
            // getDimension returns pixels for a dimension attribute, but the fallback 53f is used
            // as raw pixels and is not scaled for density.
            imageHeight = typedArray.getDimension(R.styleable.BeesLoading_imageHeight, 53f)
            imageWidth = typedArray.getDimension(R.styleable.BeesLoading_imageWidth, 50f)
            val numDots = typedArray.getInteger(R.styleable.BeesLoading_numberOfDots, 3)
            val fadeTime = typedArray.getInteger(R.styleable.BeesLoading_fadeTime, 2)
            val dotRadius = typedArray.getInteger(R.styleable.BeesLoading_dotRadius, 5)
            with(findViewById<DotLoadingView>(R.id.dot)) {
                mNumberOfDots = numDots
                mDotRadius = dotRadius
                mFadeTime = fadeTime
                startAnimation()
                invalidate()
                requestLayout()
            }
            findViewById<AppCompatImageView>(R.id.imgBees)?.apply {
                // toInt truncates, so a height of 53.7 pixels becomes 53. The safe call skips
                // resizing if the image view is missing.
                this.layoutParams.width = imageWidth.toInt()
                this.layoutParams.height = imageHeight.toInt()
            }
        } finally {
            // Recycling in finally releases the TypedArray even when reading an attribute or
            // setting up the dots throws.
            typedArray.recycle()
        }
    }
}
