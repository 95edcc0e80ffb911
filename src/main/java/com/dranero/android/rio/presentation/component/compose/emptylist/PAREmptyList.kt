/*
 * Draws the placeholder for a list with nothing to show: an image stacked above a centered, padded
 * description. A design-system dimension sets the spacing between them, and both are centered
 * horizontally. The caller's modifier is kept, and a semantics block is chained after it.
 */
package com.dranero.android.rio.presentation.component.compose.emptylist

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import com.dranero.android.beesdsm.R
import unnamed.AppTextStyles

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PAREmptyList(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.then(
            Modifier.semantics(mergeDescendants = false) {
                // Exposes the testTag values below as Android resource IDs, so tests running
                // outside Compose can find the image and the text; mergeDescendants = false keeps
                // each child a separate node.
                testTagsAsResourceId = true
            }
        ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.bz_space_12)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image and the string come from this app's R class, while the spacing and color come
        // from the design-system R imported at the top.
        Image(
            painter = painterResource(id = com.dranero.android.rio.R.drawable.empty_list_image),
            contentDescription = "",
            modifier = Modifier.testTag("parEmptyListImage")
        )
        Text(
            text = stringResource(id = com.dranero.android.rio.R.string.par_empty_list_description),
            modifier = Modifier
                .testTag("parEmptyListDescription")
                .padding(horizontal = dimensionResource(id = R.dimen.bz_space_6)),
            color = colorResource(id = R.color.bz_color_interface_label_primary),
            textAlign = TextAlign.Center,
            style = AppTextStyles.title
        )
    }
}
