/*
 * Renders a row with a formatted quantity label and a tinted, clickable info icon; tapping the
 * icon calls the caller's callback. The caller's modifier applies only to the outer row, while
 * each child gets its own test tag.
 */
package com.dranero.android.rio.presentation.component.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.theme.workSansFontFamily

/**
 * quantityLabel fills the format argument of par_quantity_label; infoIconAction runs on every tap
 * of the icon.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PARQuantity(
    modifier: Modifier = Modifier,
    quantityLabel: Int,
    infoIconAction: () -> Unit,
) {
    Row(
        modifier = modifier
            .semantics(mergeDescendants = false) {
                // Exposes the children's testTag values as resource ids so UiAutomator-based tests
                // can find them; mergeDescendants = false keeps the text and icon as separate
                // semantics nodes.
                testTagsAsResourceId = true
            },
    ) {
        // The text and the icon box each take weight 0.5f, so they split the row width evenly.
        Text(
            text = stringResource(com.dranero.android.rio.R.string.par_quantity_label, quantityLabel),
            modifier = Modifier
                .testTag("parQuantityText")
                .weight(0.5f),
            color = colorResource(R.color.bz_color_neutral_50),
            fontFamily = workSansFontFamily,
        )

        Box(
            modifier = Modifier
                .weight(0.5f),
            contentAlignment = Alignment.Center,
        ) {
            // Only the image itself is clickable, not the surrounding half-width box.
            Image(
                painter = painterResource(com.dranero.android.rio.R.drawable.ic_info),
                contentDescription = "",
                modifier = Modifier
                    .testTag("parQuantityIcon")
                    .clickable { infoIconAction() },
                colorFilter = ColorFilter.tint(colorResource(R.color.bz_color_neutral_50)),
            )
        }
    }
}
