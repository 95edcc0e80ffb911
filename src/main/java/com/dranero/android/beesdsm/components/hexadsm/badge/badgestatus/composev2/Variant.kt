/*
 * PRIMARY fills the badge background; SECONDARY leaves it transparent.
 */
package com.dranero.android.beesdsm.components.hexadsm.badge.badgestatus.composev2

import com.dranero.android.beesdsm.annotations.ExperimentalDSMType

@ExperimentalDSMType
enum class Variant {
    PRIMARY,
    SECONDARY
}
