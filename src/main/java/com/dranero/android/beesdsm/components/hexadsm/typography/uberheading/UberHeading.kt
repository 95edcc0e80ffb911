/*
 * A Typography view for an uber heading. Every constructor ends in initializationUberHeading,
 * passing Parameters parsed from XML attributes, Parameters given directly, or null. Null is
 * replaced by a full default set. setupProperties then applies text, size, alignment, foreground
 * and selectable in that order. updateParameters reruns the same path, so a view already on screen
 * can be reconfigured.
 */
package com.dranero.android.beesdsm.components.hexadsm.typography.uberheading

import androidx.core.content.res.use

import android.content.Context
import android.util.AttributeSet
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.typography.Typography

class UberHeading : Typography {

    constructor(context: Context) : super(context) {
        initializationUberHeading(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // attrs is only null when the caller passes null, and then the defaults are used.
        initializationUberHeading(attrs?.parse())
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initializationUberHeading(attrs?.parse())
    }

    constructor(context: Context, parameters: Parameters) : super(context) {
        initializationUberHeading(parameters)
    }

    private fun initializationUberHeading(parameters: Parameters?) {
        setupProperties(
            parameters = parameters ?: Parameters(
                text = "",
                size = Size.H1,
                alignment = Alignment.LEFT,
                foreground = false,
                selectable = true
            )
        )
    }

    private fun AttributeSet.parse(): Parameters = run {
        // The androidx use extension recycles the TypedArray once parsing returns, even if parsing
        // throws.
        context.theme.obtainStyledAttributes(this@parse, R.styleable.TextView, 0, 0).use { it.parse() }
    }

    private fun setupProperties(parameters: Parameters) {
        parameters.apply {
            // Text may be null here. It is passed on as is, since Parameters has no fallback
            // getter for it.
            setTypographyText(text)
            // The ...Value getters make sure no null reaches the setters.
            setSize(sizeValue)
            setTextViewComponentAlignment(alignmentValue)
            setForeground(foregroundValue)
            setTextViewComponentSelectable(resources, context, selectableValue)
        }
    }

    /**
     * Reapplies every property, not only the changed ones. Null fields in the new parameters fall
     * back to their defaults.
     */
    fun updateParameters(parameters: Parameters) = initializationUberHeading(parameters)
}
