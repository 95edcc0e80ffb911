/*
 * Holds the settings for a toggle list item: its label, toggle state, checked flag, optional error
 * message and whether a divider shows.
 */
package com.dranero.android.beesdsm.components.hexadsm.listitem

import com.dranero.android.beesdsm.components.hexadsm.toggle.ToggleState

public data class ListItemToggleParameters(
    val text: String,
    val toggleState: ToggleState = ToggleState.DEFAULT,
    val toggleChecked: Boolean = false,
    val toggleErrorMessage: String? = null,
    val shouldDisplayDivider: Boolean = true
)
