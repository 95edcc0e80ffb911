/*
 * Styles a text view as a heading. updateParameters can be called again to restyle it, and each
 * call resets the text, size, font, alignment and bottom padding.
 */
package com.dranero.android.beesdsm.components.hexadsm.typography.heading

import android.content.Context
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.typography.Typography

/** The View form of a design-system heading (Barlow semi-bold, sized H1 to H5). */
class Heading(context: Context, parameters: Parameters = Parameters()) : Typography(context) {

    init {
        updateParameters(parameters)
    }

    fun updateParameters(parameters: Parameters) {
        // Splits on single spaces and capitalises the first character of each piece, so runs of
        // spaces survive: "big  sale" becomes "Big  Sale". Null text stays null.
        text = if (parameters.isCapitalize) {
            parameters.text?.split(" ")?.joinToString(" ") { word -> word.replaceFirstChar { it.titlecase() } }
        } else {
            parameters.text
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(parameters.sizeValue.textSize))
        setLineHeight(resources.getDimension(parameters.sizeValue.lineHeight).toInt())
        typeface = ResourcesCompat.getFont(context, R.font.barlow_semi_bold)
        textAlignment = parameters.alignmentValue.alignment
        setForeground(parameters.foregroundValue)
        setTextViewComponentSelectable(resources, context, parameters.selectableValue)
        // Only the bottom padding changes, and it is set to 0 when the flag is off, so a later
        // call can remove it.
        setPadding(
            paddingLeft, paddingTop, paddingRight,
            if (parameters.hasMarginBottom) resources.getDimensionPixelSize(R.dimen.bz_space_4) else 0
        )
    }
}
