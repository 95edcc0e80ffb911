/*
 * Holds the badge's inputs; defaults give empty text, at most two lines, start alignment.
 */
package com.dranero.android.beesdsm.components.hexadsm.badge.badgeopportunity

import androidx.compose.ui.text.style.TextAlign

data class BadgeOpportunityProps(
    val text: String = "",
    val maxLines: Int = 2,
    val textAlignment: TextAlign = TextAlign.Start,
)
