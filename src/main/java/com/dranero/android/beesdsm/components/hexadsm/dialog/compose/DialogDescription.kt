/*
 * Shows a dialog's description as left-aligned text, padded on both sides and scrollable
 * vertically when it is taller than the space the caller's modifier allows. Color, font family,
 * size and line height come from design-system resources and the shared Work Sans family. It draws
 * nothing when the description is missing or blank.
 */
package com.dranero.android.beesdsm.components.hexadsm.dialog.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.dialog.DialogParameters
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSansFontFamily

@Composable
fun DialogDescription(
    parameters: DialogParameters,
    modifier: Modifier,
) {
    val description = parameters.description
    // A null, empty or whitespace-only description skips the Text entirely, so no padding or test
    // tag is added.
    if (description.isNullOrBlank().not()) {
        // The caller's modifier comes first, so its size limits bound the scroll area. The padding
        // comes before verticalScroll, so the side insets stay fixed while the text scrolls.
        // rememberScrollState keeps the scroll position across recompositions.
        Text(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.bz_space_6),
                    end = dimensionResource(id = R.dimen.bz_space_6),
                )
                .verticalScroll(
                    rememberScrollState(),
                )
                .testTag("Dialog_Description"),
            text = description,
            color = colorResource(
                id = R.color.bz_color_interface_label_primary,
            ),
            fontFamily = workSansFontFamily,
            fontSize = textSizeResource(R.dimen.bz_font_size_3),
            lineHeight = textSizeResource(R.dimen.bz_font_line_height_6),
            textAlign = TextAlign.Left,
        )
    }
}
