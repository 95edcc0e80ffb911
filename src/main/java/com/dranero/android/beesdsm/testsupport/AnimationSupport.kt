package com.dranero.android.beesdsm.testsupport

/**
 * Whether endless animations (skeleton shimmer, spinners) run. UI tests turn it off so that the
 * screen becomes idle.
 */
@JvmField
var IS_INFINITE_ANIMATION_ENABLED: Boolean = true
