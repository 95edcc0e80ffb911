/*
 * Provides an abstract TextView base whose setters apply the design system's text size, line
 * height and font, label color, alignment and selection highlight. Each setter maps a nullable
 * option to a default: H1 size, the non-foreground label color, or LEFT alignment. The setters are
 * independent and each overwrites the same view properties on every call.
 */
package com.dranero.android.beesdsm.components.hexadsm.typography

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.typography.uberheading.Alignment
import com.dranero.android.beesdsm.components.hexadsm.typography.uberheading.Size
import com.dranero.android.beesdsm.extensions.setTextSizePixels
import androidx.core.content.ContextCompat

abstract class Typography: AppCompatTextView {

    constructor(context: Context): super(context)

    /**
     * A null value is assigned as is, so the view shows empty text.
     */
    fun TextView.setTypographyText(value: String?){
        text = value
    }

    fun setSize(size: Size?){
        // Both text size and line height fall back to H1 when no size is given.
        val sizeTextSize = size?.textSize ?: Size.H1.textSize
        val sizeLineHeight = size?.lineHeight ?: Size.H1.lineHeight
        resources.getDimension(sizeTextSize).also { textSize ->
            setTextSizePixels(this, textSize)
        }
        resources.getDimension(sizeLineHeight).also{ lineHeight ->
            setLineHeight(lineHeight.toInt())
            // The font is reapplied on every setSize call, overriding any typeface set earlier.
            typeface = ResourcesCompat.getFont(context, R.font.barlow_semi_bold)
        }
    }

    fun setForeground(headingForeground: Boolean?){
        // Only an explicit true selects the foreground label color; both null and false use the
        // primary label color.
        if (headingForeground == true){
            val newColor = ContextCompat.getColor(context, R.color.bz_color_interface_foreground_label_primary)
            setTextColor(newColor)
        } else {
            val color = ContextCompat.getColor(context, R.color.bz_color_interface_label_primary)
            setTextColor(color)
        }
    }

    fun setTextViewComponentAlignment(alignment: Alignment?) {
        textAlignment = (alignment ?: Alignment.LEFT).alignment
    }

    /**
     * Takes resources and context as parameters, so it can be applied to any TextView, not only
     * this one.
     */
    fun TextView.setTextViewComponentSelectable(
        resources: Resources,
        context: Context,
        selectable: Boolean
    ) {
        var color: Int
        if (selectable) {
            setTextIsSelectable(true)
            resources.getDimension(R.dimen.bz_opacity_intense).also {
                color = ContextCompat.getColor(
                    context,
                    R.color.bz_color_brand_primary_basis
                )
                // Scales the opacity dimension to an alpha byte. If the dimension resolved to 1.0,
                // the result is 1.0 * 255 / 2.62 ≈ 97.3, truncated to 97. setAlphaComponent
                // expects a value from 0 to 255.
                val alpha = it * 0xff / 2.62f
                color = ColorUtils.setAlphaComponent(color, alpha.toInt())
                highlightColor = color
            }

        } else {
            // Turning selection off leaves any earlier highlight color in place.
            setTextIsSelectable(false)
        }
    }

    /**
     * Lets the view be inflated from XML with attributes and an optional default style.
     */
    constructor(context: Context, attrs: AttributeSet?): super(context,attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context,attrs,defStyleAttr)

}
