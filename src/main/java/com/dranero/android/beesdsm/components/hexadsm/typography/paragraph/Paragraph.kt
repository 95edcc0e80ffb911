/*
 * A TextView-based paragraph that styles itself from a Parameters value, which comes from XML
 * attributes, is passed in code, or is built from defaults. Every constructor and updateParameters
 * go through initializationParagraph, which swaps a null for a default Parameters and hands it to
 * setupProperties. setupProperties then applies text, caps, size, alignment, weight, selectable
 * state and color, and each setter resolves Android resources from the chosen enum entries.
 */
package com.dranero.android.beesdsm.components.hexadsm.typography.paragraph

import androidx.core.content.res.use

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.typography.Typography
import com.dranero.android.beesdsm.extensions.setTextSizePixels

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

class Paragraph : Typography {

    constructor(context: Context) : super(context) {
        initializationParagraph(parameters = null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // A null AttributeSet skips parsing and gets the same defaults as the single-argument
        // constructor.
        initializationParagraph(
            parameters = attrs?.let { parse(attrs) }
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initializationParagraph(
            parameters = attrs?.let { parse(attrs) }
        )
    }

    /**
     * Lets code create the view with ready-made settings; passing null gives the defaults.
     */
    constructor(context: Context, parameters: Parameters?) : super(context) {
        initializationParagraph(parameters)
    }

    private fun initializationParagraph(parameters: Parameters?) {
        // These defaults use Weight.NORMAL, unlike the MEDIUM default of the Parameters
        // constructor, and leave the text empty.
        setupProperties(
            parameters = parameters ?: Parameters(
                size = Size.BASIS,
                weight = Weight.NORMAL,
                color = Color.PRIMARY,
                selectable = true
            )
        )
    }

    private fun parse(attrs: AttributeSet): Parameters = run {
        // Passes 0 for both defStyleAttr and defStyleRes, so values come only from the
        // AttributeSet and the theme, even when a constructor received a defStyleAttr. use
        // recycles the TypedArray after parsing.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TextView,
            0, 0
        ).use { it.parse() }
    }

    private fun setParagraphColor(color: Color?) {
        // Only the entry's primaryColorWhenForegroundIsOff resource is applied here; the color
        // resource ID is resolved to an actual color int through ContextCompat.
        setTextColor(
            ContextCompat.getColor(
                context,
                (color ?: Color.PRIMARY).primaryColorWhenForegroundIsOff
            )
        )
    }

    private fun setParagraphSize(size: Size?) {
        // Text size and line height both come from the size entry's dimension resources, which
        // getDimension converts to pixels; the line height is truncated to an Int.
        setTextSizePixels(
            textView = this,
            textSize = resources.getDimension((size ?: Size.BASIS).textSize)
        )
        setLineHeight(
            resources.getDimension((size ?: Size.BASIS).lineHeight).toInt()
        )
    }

    private fun setParagraphWeight(weight: Weight?) {
        // An unavailable font for the requested weight falls back to the normal weight.
        val typeface: Typeface? = if (weight != null) {
            ResourcesCompat.getFont(context, weight.weight) ?: ResourcesCompat.getFont(context, Weight.NORMAL.weight)
        } else {
            ResourcesCompat.getFont(context, Weight.NORMAL.weight)
        }
        this@Paragraph.setTypeface(typeface)
    }

    private fun setTextViewComponentAlignment(alignment: Alignment?) {
        // Writes the entry's alignment Int straight into the View's textAlignment property.
        textAlignment = (alignment ?: Alignment.LEFT).alignment
    }

    private fun setupProperties(parameters: Parameters) {
        setTypographyText(parameters.text)
        isAllCaps = parameters.isCaps
        setParagraphSize(size = parameters.sizeValue)
        setTextViewComponentAlignment(alignment = parameters.alignmentValue)
        setParagraphWeight(weight = parameters.weightValue)
        setTextViewComponentSelectable(resources, context, parameters.selectableValue)
        setParagraphColor(color = parameters.colorValue)
    }

    /**
     * Reapplies every property from the given Parameters, so any field left at its default resets
     * the view instead of keeping the earlier value.
     */
    fun updateParameters(parameters: Parameters) {
        initializationParagraph(parameters)
    }
}
