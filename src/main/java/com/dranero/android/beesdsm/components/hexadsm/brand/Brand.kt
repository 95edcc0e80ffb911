/*
 * Shows a brand logo as an image view, choosing the drawable from a color-and-variant table and
 * sizing the view through LinearLayout parameters. Each constructor resolves Parameters (given
 * directly, parsed from XML attributes, or null) and passes them to brandInitialization.
 * brandInitialization falls back to a medium standard wordmark when no Parameters arrive, then
 * applies the image and the size. setImage and setSize stay public so they can be called again
 * later.
 */
package com.dranero.android.beesdsm.components.hexadsm.brand

import androidx.core.content.res.use

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.dranero.android.beesdsm.R

/**
 * This class receives a Bees Brand and size and represents it in the view
 */
class Brand : AppCompatImageView {
    /**
     * Keyed by color first, then by variant.
     */
    private val imageMap = mapOf(
        Color.ONCOLOR to mapOf(
            Variant.ICON to R.drawable.brand_color_icon,
            Variant.WORDMARK to R.drawable.brand_color_logo,
        ),
        Color.ONDARK to mapOf(
            Variant.ICON to R.drawable.brand_dark_icon,
            Variant.WORDMARK to R.drawable.brand_dark_logo,
        ),
        Color.STANDARD to mapOf(
            Variant.ICON to R.drawable.brand_standard_icon,
            Variant.WORDMARK to R.drawable.brand_standard_logo,
        ),
    )

    constructor(context: Context) : super(context) {
        this.brandInitialization(null)
    }

    constructor(context: Context, parameters: Parameters?) : super(context) {
        this.brandInitialization(parameters)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Attributes are read here with no default style, unlike the three-argument constructor,
        // which passes defStyleAttr.
        this.brandInitialization(if(attrs != null) parse(attrs) else null )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.brandInitialization(
            if(attrs != null) context.theme.obtainStyledAttributes( attrs, R.styleable.Brand, defStyleAttr, 0 ).use {
                it.parse()
            } else null
        )
    }

    private fun brandInitialization( parameters: Parameters? ) {
        // The fallback applies only when there is no Parameters object at all, as with the
        // one-argument constructor.
        val safeParams = parameters ?: Parameters( Variant.WORDMARK, Size.MEDIUM, Color.STANDARD )
        setImage( safeParams.color, safeParams.variant )
        setSize( safeParams.size, safeParams.variant )
    }

    private fun parse( attrs: AttributeSet ): Parameters {
        return run {
            context.theme.obtainStyledAttributes( attrs, R.styleable.Brand, 0, 0 ).use {
                it.parse()
            }
        }
    }

    fun setImage( color: Color, variant: Variant ){
        // Passes the found resource id to setImageResource. An unknown pair leaves the current
        // drawable untouched.
        imageMap[ color ]?.get( variant )?.let(this::setImageResource)
    }

    fun setSize( size: Size, variant: Variant ) {
        // adjustViewBounds lets the image view adjust its bounds to keep the drawable's aspect
        // ratio, so a wordmark's width follows its fixed height.
        adjustViewBounds = true
        // The height is fixed to the size's dimension in pixels, truncated to Int, and the width
        // wraps content.
        val layout = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            resources.getDimension( size.brandSize ).toInt()
        )
        // ICON also fixes the width to the same value, which makes a square box.
        if ( variant == Variant.ICON) layout.width = resources.getDimension( size.brandSize ).toInt()
        // Assigning here replaces any layout params already on the view, including ones inflated
        // from XML.
        layoutParams = layout
    }
}
