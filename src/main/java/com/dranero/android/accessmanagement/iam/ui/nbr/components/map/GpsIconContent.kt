/*
 * Draws a drawable, given by its resource ID, as a 32 dp icon centred in a Box, with no content
 * description.
 */
package com.dranero.android.accessmanagement.iam.ui.nbr.components.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Content for the GPS icon.
 */
@Composable
private fun GpsIconContent(
    gpsRes: Int
) {
    // Centre alignment keeps the icon in the middle if the Box is given more room than the icon.
    Box(contentAlignment = Alignment.Center) {
        // A null description means accessibility services skip the icon.
        Icon(
            painter = painterResource(gpsRes),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
    }
}
