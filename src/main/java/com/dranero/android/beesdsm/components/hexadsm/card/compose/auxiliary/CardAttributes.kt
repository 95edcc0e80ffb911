package com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary

import androidx.annotation.DimenRes
import com.dranero.android.beesdsm.R

/** Corner radius of a card; the XML enum value indexes these in order. */
enum class CornerRadius(@DimenRes val radiusResourceId: Int) {
    NONE(R.dimen.bz_radius_none),
    RADIUS_1(R.dimen.bz_radius_1),
    RADIUS_2(R.dimen.bz_radius_2),
    RADIUS_4(R.dimen.bz_radius_4),
    RADIUS_6(R.dimen.bz_radius_6),
}

/** Border width of a card. */
enum class Border(@DimenRes val borderResourceId: Int) {
    NONE(R.dimen.bz_border_none),
    HAIRLINE(R.dimen.bz_border_hairline),
    THIN(R.dimen.bz_border_thin),
    THICK(R.dimen.bz_border_thick),
}

/** Elevation of a card. */
enum class Elevation(@DimenRes val elevationResourceId: Int) {
    NONE(R.dimen.bz_border_none),
    ELEVATION_1(R.dimen.bz_elevation_1),
    ELEVATION_2(R.dimen.bz_elevation_2),
    ELEVATION_4(R.dimen.bz_elevation_4),
}

/** A Compose card's corner radius, border and elevation; unset values give radius 4, no border, elevation 2. */
data class ParametersCompose(
    private val cornerRadius: CornerRadius? = null,
    private val border: Border? = null,
    private val elevation: Elevation? = null,
) {
    val cornerRadiusVal: CornerRadius get() = cornerRadius ?: CornerRadius.RADIUS_4
    val borderVal: Border get() = border ?: Border.NONE
    val elevationVal: Elevation get() = elevation ?: Elevation.ELEVATION_2
}
