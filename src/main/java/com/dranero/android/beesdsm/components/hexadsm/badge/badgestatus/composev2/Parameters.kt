/*
 * Carries a badge's settings and replaces a missing variant or type with PRIMARY and NEUTRAL.
 */
package com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.composev2

import com.dranero.android.beesdsm.annotations.ExperimentalDSMType

@ExperimentalDSMType
class Parameters(
    variant: Variant? = null,
    type: Type? = null,
    val text: String? = null,
) {
    val variant: Variant = variant ?: Variant.PRIMARY
    val type: Type = type ?: Type.NEUTRAL
}
