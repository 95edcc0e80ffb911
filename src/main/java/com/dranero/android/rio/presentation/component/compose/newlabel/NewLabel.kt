/*
 * Draws a small rounded card holding a fixed, localized label set in the Work Sans medium style,
 * used to mark something as new. The caller passes only a modifier, so the text, colour and sizes
 * all come from resources. The card and its text each carry a test tag that UI tests can look up
 * by resource id.
 */
package com.dranero.android.rio.presentation.component.compose.newlabel

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSanMedium
import com.dranero.android.beesdsm.theme.workSansFontFamily
import unnamed.R

/**
 * Chip de destaque para sinalizar novidades.
 *
 * Identificadores de teste:
 *  - Tag: NEW_LABEL_CARD
 *  - TestTag: NEW_LABEL_TEXT
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun NewLabel(modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so any size or placement it sets is applied
    // before the semantics and test tag added here.
    Card(
        modifier = modifier.semantics(mergeDescendants = false) {
            // Exposes the test tags on this card and its text as resource ids, so tools that find
            // views by resource id can reach them. mergeDescendants is false, so the inner Text
            // stays a separate semantics node and keeps its own tag.
            testTagsAsResourceId = true
        }.testTag("NEW_LABEL_CARD"),
        shape = RoundedCornerShape(dimensionResource(R.dimen.par_bottom_tray_padding)),
        backgroundColor = colorResource(R.color.new_label_background),
        content = {
            Text(
                text = stringResource(R.string.new_label),
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.new_label_padding))
                    .testTag("NEW_LABEL_TEXT"),
                fontSize = textSizeResource(R.dimen.new_label_text_size),
                fontFamily = workSansFontFamily,
                fontStyle = workSanMedium.style,
                fontWeight = workSanMedium.weight,
                lineHeight = textSizeResource(R.dimen.par_bottom_tray_padding)
            )
        }
    )
}
