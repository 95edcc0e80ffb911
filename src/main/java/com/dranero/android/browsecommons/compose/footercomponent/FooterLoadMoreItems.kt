/*
 * Draws a list footer with a load-more button, optionally topped by a centred item counter. It
 * keeps no state: the counts and the click callback come from the caller, and clicks go straight
 * to onLoadMoreClicked.
 */
package com.dranero.android.browsecommons.compose.footercomponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign

import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.dranero.android.browsecommons.R

@Composable
fun FooterLoadMoreItems(
    modifier: Modifier = Modifier,
    index: Int? = null,
    totalIndex: Int? = null,
    onLoadMoreClicked: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // Both counts must be non-null. Otherwise the counter row and its spacer are skipped, and
        // the button sits at the top of the column.
        if (index != null && totalIndex != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start
            ) {
                // Shows how many items are loaded out of the total
                val itemCounter = stringResource(id = R.string.footer_load_more_items_count)
                    .format(index, totalIndex)
                // The resource is formatted with index then totalIndex. For index 50 and
                // totalIndex 150, its placeholders receive 50 and then 150, in that order.
                Text(
                    text = itemCounter,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(
                        id = com.dranero.android.beesdsm.R.color.color_interface_neutral_label_disabled
                    ),
                    fontSize = textSizeResource(com.dranero.android.beesdsm.R.dimen.size_font_14_px),
                    fontStyle = FontStyle.Normal,
                    fontFamily = workSansFontFamily,
                    textAlign = TextAlign.Center,
                )
            }
            // This gap separates the counter from the button. It sits inside the null check, so it
            // goes away together with the counter.
            Spacer(
                modifier = Modifier.size(dimensionResource(id = com.dranero.android.beesdsm.R.dimen.bz_space_4))
            )
        }

        // Arrangement.Start places the button at the row's left edge. The counter above is centred
        // by its text alignment instead.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            val loadMoreButtonText = stringResource(id = R.string.footer_load_more_button)
            // This is a secondary, small button. The callback is passed unchanged, so the loading
            // itself is up to the caller.
            Button(
                parameters = Parameters(
                    variant = ButtonVariant.SECONDARY,
                    size = Size.SMALL,
                    text = loadMoreButtonText
                ),
                onClick = onLoadMoreClicked,
                modifier = Modifier
            )
        }
    }
}
