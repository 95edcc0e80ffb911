/*
 * Lays out an inner row holding a crosshair-slash icon tinted cinnabar and a label taken from the
 * GPS request's text, in 16 sp type. The RowScope receiver means it can only be called inside
 * another row, such as a button's content.
 */
package com.dranero.android.accessmanagement.iam.ui.nbr.components.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dranero.android.accessmanagement.iam.R
import com.dranero.android.accessmanagement.iam.model.nbr.NBRMapFields
import com.dranero.android.beesdsm.theme.workSanNormal

/**
 * Content for the return to location button.
 */
@Composable
private fun RowScope.ReturnToLocationButtonContent(
    gpsRequest: NBRMapFields
) {
    // Start arrangement with vertical centring packs icon and label to the left and lines up their
    // midlines.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 24 dp icon with 16 dp end padding, which keeps the gap before the label.
        Icon(
            painter = painterResource(R.drawable.ic_crosshair_slash),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    end = 16.dp
                )
                .size(24.dp),
            tint = colorResource(R.color.cinnabar)
        )
        // Zero padding on both axes leaves the text's placement entirely to the row.
        val textModifier = Modifier
            .padding(
                horizontal = 0.dp,
                vertical = 0.dp
            )
        val textContent = gpsRequest.text
        // Text needs a non-null String, so a null text shows an empty label.
        val textContentOrEmpty = textContent ?: ""

        // Only the weight of the workSanNormal style is used, not its font family.
        Text(
            text = textContentOrEmpty,
            modifier = textModifier,
            fontSize = 16.sp,
            fontWeight = workSanNormal.weight
        )
    }
}
