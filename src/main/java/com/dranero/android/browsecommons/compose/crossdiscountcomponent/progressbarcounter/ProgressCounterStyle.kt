/*
 * Picks the counter's icon, fill color and label color, with one object per state.
 */
package com.dranero.android.browsecommons.compose.crossdiscountcomponent.progressbarcounter

sealed class ProgressCounterStyle {
    object DefaultState : ProgressCounterStyle()
    object SuccessState : ProgressCounterStyle()
    object ErrorState : ProgressCounterStyle()
}
