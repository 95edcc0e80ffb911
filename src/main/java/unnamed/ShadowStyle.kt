/*
 * Shadow settings: color and sizes default to Android resource ids rather than resolved values,
 * and opacity defaults to 0.1.
 */
package unnamed

import com.dranero.android.beesdsm.R

data class ShadowStyle(
    val shadowColor: Int = R.color.bz_color_interface_surface_clear,
    val shadowOpacity: Float = 0.1f,
    val shadowBorderRadius: Int = R.dimen.bz_radius_4,
    val shadowBlurRadius: Int = R.dimen.bz_radius_2,
    val shadowSpread: Int = R.dimen.size_raw_1_px
)
