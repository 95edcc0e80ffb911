/*
 * Holds three fixed badge list items for previews.
 */
package com.dranero.android.beesdsm.components.hexadsm.listitem.compose

import com.dranero.android.beesdsm.components.hexadsm.listitem.ListItemBadgeParameters

/** Sample badge list items for previews. */
class ListItemCaptionPreviewProvider {
    /**
     * Covers a count of 3, a count of 0, and a three-digit count with the divider off.
     */
    val myParametersList = listOf(
        ListItemBadgeParameters(text = "Orders", badgeCounter = 3),
        ListItemBadgeParameters(text = "Invoices", badgeCounter = 0),
        ListItemBadgeParameters(text = "Messages", badgeCounter = 120, shouldDisplayDivider = false),
    )
}
