/*
 * Four design-time previews render the badge with different offer texts. Each one uses the default
 * props, so the text is limited to two lines and aligned to the start.
 */
package com.dranero.android.beesdsm.components.hexadsm.badge.badgeopportunity

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(backgroundColor = 0xFFFFFFFF)
@Composable
fun BadgeOpportunityPreview() {
    BadgeOpportunity(
        props = BadgeOpportunityProps(
            text = "Buy 3, get 300 points"
        ),
    )
}

@Preview(backgroundColor = 0xFFFFFFFF)
@Composable
fun BadgeOpportunityPreview2() {
    BadgeOpportunity(
        props = BadgeOpportunityProps(
            text = "Add 5, get 10% off"
        ),
    )
}

@Preview(backgroundColor = 0xFFFFFFFF)
@Composable
fun BadgeOpportunityPreview3() {
    // The longest sample text, useful for checking wrapping against the two-line default.
    BadgeOpportunity(
        props = BadgeOpportunityProps(
            text = "Add 5, get up to 10% off"
        ),
    )
}

@Preview(backgroundColor = 0xFFFFFFFF)
@Composable
fun BadgeOpportunityPreview4() {
    BadgeOpportunity(
        props = BadgeOpportunityProps(
            text = "Add 5, get free product"
        ),
    )
}
