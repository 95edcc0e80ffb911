/*
 * Renders a bottom-sheet list of document sources, with one full-width clickable row per entry
 * showing a localized description and a trailing icon button. The list composable goes through the
 * params in order and wraps the caller's string callback, so each row reports its own id when
 * tapped. A sample composable renders the list with two entries built from resources.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.bottomsheetphotohandlerdialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Elevation
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Size
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSanSemiBold

import com.dranero.android.beesdsm.beescustomerdsm.R.color as ColorIds
import com.dranero.android.beesdsm.beescustomerdsm.R.drawable as DrawableIds
import com.dranero.android.beesdsm.beescustomerdsm.R.string as StringIds

/**
 * Rows appear in list order, and an empty list renders an empty Column. Entries with the same id
 * report the same value when tapped, so the caller cannot tell those rows apart.
 */
@Composable
fun BottomSheetDocumentHandlerDialogContent(
    photoSourceList: List<BottomSheetDocumentHandlerParams>,
    onItemClicked: (String) -> Unit
) {
    Column {
        // Each lambda captures its own photoSource, so tapping the second row calls onItemClicked
        // with the second entry's id.
        photoSourceList.forEach { photoSource ->
            DocumentSourceItem(photoSource) { onItemClicked(photoSource.id) }
        }
    }
}

@Composable
fun DefaultPreview() {
    // Both sample entries use an empty id and the same description and differ only in icon
    // resource, and clicks are ignored.
    BottomSheetDocumentHandlerDialogContent(
        listOf(
            BottomSheetDocumentHandlerParams("", StringIds.photoSourceDescription, DrawableIds.photoSourceIcon),
            BottomSheetDocumentHandlerParams("", StringIds.photoSourceDescription, DrawableIds.alternatePhotoSourceIcon)
        ),
        onItemClicked = {}
    )
}

@Composable
fun DocumentSourceItem(documentSource: BottomSheetDocumentHandlerParams, onItemClicked: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClicked() }
    ) {
        Text(
            text = stringResource(documentSource.photoSourceDescription),
            textAlign = TextAlign.Start,
            fontFamily = FontFamily(workSanSemiBold),
            fontSize = textSizeResource(R.dimen.bz_font_size_2),
            fontWeight = FontWeight(integerResource(R.integer.bz_font_weight_semibold)),
            lineHeight = textSizeResource(R.dimen.bz_font_line_height_5),
            color = colorResource(ColorIds.documentSourceText)
        )
        // The weighted spacer takes all leftover width, which pushes the icon button to the row's
        // end while the text keeps its natural width.
        Spacer(Modifier.weight(1f))
        // The trailing icon is always the camera icon and its click does nothing; the whole row handles clicks
        IconButton(
            Modifier,
            Parameters(
                Variant.INHERIT,
                Size.MEDIUM,
                Elevation.FLAT,
                com.dranero.android.beesdsm.components.hexadsm.icon.Parameters(
                    com.dranero.android.beesdsm.components.hexadsm.icon.Size.LARGE,
                    Name.CAMERA
                )
            ),
            {}
        )
    }
}
