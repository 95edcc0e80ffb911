/*
 * Holds the input for ProgressCounter: counts for the bar fill, an optional label row, and the
 * style state.
 */
package com.dranero.android.browsecommons.compose.crossdiscountcomponent.progressbarcounter

import com.dranero.android.beesdsm.components.hexadsm.icon.Name

import unnamed.BaseProps
import unnamed.ComponentProps

/**
 * When drawn, a count above maxCount is clamped to maxCount, and a maxCount of zero or less gives
 * an empty bar.
 */
data class ProgressCounterProps(
    val count: Int,
    val maxCount: Int,
    val minCount: Int? = null,
    val label: ComponentProps? = null,
    val successIcon: Name? = null,
    val errorIcon: Name? = null,
    val styleState: ProgressCounterStyle = ProgressCounterStyle.DefaultState,
) : BaseProps()
