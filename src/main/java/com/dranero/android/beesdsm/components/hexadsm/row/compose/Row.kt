/*
 * Wraps the Compose Row with the design system's parameters and a "row" test tag. Without spacing,
 * the chosen arrangement is used as it stands; with spacing, fixed gaps replace it.
 */
package com.dranero.android.beesdsm.components.hexadsm.row.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.beesdsm.components.hexadsm.row.HorizontalArrangement
import com.dranero.android.beesdsm.components.hexadsm.row.Parameters

/** The design-system row: a Compose Row laid out by [parameters]. */
@Composable
fun Row(
    parameters: Parameters = Parameters(),
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // With a spacing token only END and CENTER keep their side; START and every spread
    // arrangement, such as SPACEBETWEEN, pack the children at the start.
    val arrangement = parameters.spacing?.let { spacing ->
        val alignment = when (parameters.horizontalArrangement) {
            HorizontalArrangement.END -> androidx.compose.ui.Alignment.End
            HorizontalArrangement.CENTER -> androidx.compose.ui.Alignment.CenterHorizontally
            else -> androidx.compose.ui.Alignment.Start
        }
        // spacedBy puts the gap only between children and places the leftover width by the
        // alignment.
        Arrangement.spacedBy(dimensionResource(spacing), alignment)
    } ?: parameters.horizontalArrangement.value
    androidx.compose.foundation.layout.Row(
        modifier = modifier.testTag("row"),
        horizontalArrangement = arrangement,
        verticalAlignment = parameters.verticalAlignment.value,
        content = content,
    )
}
