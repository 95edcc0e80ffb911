/*
 * Configures a MaterialCardView from the design system's card tokens. The init block sets fixed
 * background and stroke colours, then applies the border, radius and elevation through the setters
 * callers can use later. Each setter falls back to a default when given null: no border, radius 4,
 * elevation 2.
 */
package com.dranero.android.beesdsm.components.hexadsm.card

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.Border
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.CornerRadius
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.Elevation
import com.google.android.material.card.MaterialCardView

/** The View form of a design-system card: a white card with the radius, border and elevation of [Parameters]. */
@SuppressLint("ViewConstructor")
class Card(context: Context, parameters: Parameters? = null) : MaterialCardView(context) {

    init {
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.bz_color_neutral_0))
        strokeColor = ContextCompat.getColor(context, R.color.bz_color_interface_surface_secondary)
        setBorder(parameters?.borderVal)
        setCornerRadius(parameters?.cornerRadiusVal)
        setElevation(parameters?.elevationVal)
    }

    fun setBorder(border: Border?) {
        // Stroke width takes whole pixels, so getDimensionPixelSize is used; radius and elevation
        // keep fractional pixels from getDimension.
        strokeWidth = resources.getDimensionPixelSize((border ?: Border.NONE).borderResourceId)
    }

    fun setCornerRadius(cornerRadius: CornerRadius?) {
        radius = resources.getDimension((cornerRadius ?: CornerRadius.RADIUS_4).radiusResourceId)
    }

    fun setElevation(elevation: Elevation?) {
        cardElevation = resources.getDimension((elevation ?: Elevation.ELEVATION_2).elevationResourceId)
    }

    /** The content keeps the design system's inner spacing from the card's edges. */
    fun setContentPadding() {
        val padding = resources.getDimensionPixelSize(R.dimen.bz_space_4)
        // The same space token pads all four sides.
        setContentPadding(padding, padding, padding, padding)
    }
}
