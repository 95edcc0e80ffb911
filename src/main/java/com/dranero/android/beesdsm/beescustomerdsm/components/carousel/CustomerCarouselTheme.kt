/*
 * Maps each carousel theme to color resource IDs for its active and inactive states.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.carousel

enum class CustomerCarouselTheme(
    val active: Int,
    val inactive: Int
) {
    DARK(com.dranero.android.beesdsm.R.color.dsNeutralDarkActive, com.dranero.android.beesdsm.R.color.dsNeutralDarkInactive),
    LIGHT(com.dranero.android.beesdsm.R.color.dsNeutralLightActive, com.dranero.android.beesdsm.R.color.dsNeutralLightInactive)
}
