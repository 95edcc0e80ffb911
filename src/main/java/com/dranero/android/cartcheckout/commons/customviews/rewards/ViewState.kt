/*
 * Bundles what the rewards view renders at once: loading flag, points summary visibility and
 * texts, button state and counter visibility.
 */
package com.dranero.android.cartcheckout.commons.customviews.rewards

data class ViewState(
    val loadingState: Boolean,
    val pointsSummaryVisibility: Int,
    val pointsSummaryLabelStringRes: Int,
    val pointsSummaryValueStringRes: Int,
    val buttonPrimaryActionState: ButtonPrimaryActionState,
    val counterVisibility: Int,
)
