/*
 * Renders one uploaded file as a bordered, full-width card holding a single row: an optional
 * picture loaded from the file's uri, the name and size stacked in a column, then a zoom and a
 * remove icon button. The card keeps no state of its own; the caller supplies the FileItem and
 * both callbacks, and each button only reports its click. Every part's test tag is built from the
 * caller's testTag, so each card in a list needs its own testTag for its parts to be told apart.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.fileuploadercard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Elevation
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Size
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSanNormal
import com.dranero.android.beesdsm.theme.workSanSemiBold
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize

/**
 * One uploaded file of a document uploader: its picture (when [FileItem.uri] is set), name and
 * size, a zoom button (described by [title]) and a remove button. The parts' test tags are
 * [testTag] with `_name`, `_zoom` and `_remove`.
 */
@Composable
fun FileUploaderCard(
    title: String,
    fileData: FileItem,
    onRemoveClicked: () -> Unit,
    onZoomClicked: () -> Unit,
    testTag: String,
) {
    // The card takes the whole width, with a small vertical gap so stacked cards don't touch; its
    // thin neutral border, rounded corners and background all come from design-system dimension
    // and colour resources.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(R.dimen.bz_space_1))
            .testTag(testTag),
        shape = RoundedCornerShape(dimensionResource(R.dimen.bz_radius_2)),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.bz_color_neutral_0)),
        border = BorderStroke(dimensionResource(R.dimen.bz_space_025), colorResource(R.color.bz_color_neutral_30)),
    ) {
        // The inner padding and the gap between children use the same space token, so picture,
        // text and buttons are evenly spaced and vertically centred.
        Row(
            modifier = Modifier.padding(dimensionResource(R.dimen.bz_space_2)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.bz_space_2)),
        ) {
            // Without a uri no picture slot is laid out at all, so the text column starts right
            // after the padding. The picture has a null content description; the name text beside
            // it carries the meaning.
            fileData.uri?.let { uri ->
                AsyncImage(
                    model = uri,
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.bz_space_10)),
                )
            }
            // Weight 1 gives the text column all the width left after the picture and the two
            // buttons, so a long name is cut short instead of pushing the buttons off the card.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = fileData.name,
                    modifier = Modifier.testTag("${testTag}_name"),
                    fontFamily = FontFamily(workSanSemiBold),
                    fontSize = textSizeResource(R.dimen.bz_font_size_2),
                    color = colorResource(R.color.bz_color_interface_label_primary),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The size line appears only when a size string is given, and it is shown exactly
                // as passed, with no formatting here.
                fileData.size?.let { size ->
                    Text(
                        text = size,
                        fontFamily = FontFamily(workSanNormal),
                        fontSize = textSizeResource(R.dimen.bz_font_size_1),
                        color = colorResource(R.color.bz_color_interface_label_secondary),
                    )
                }
            }
            // The zoom button takes title as its accessibility description; pressing it calls
            // onZoomClicked.
            IconButton(
                Modifier
                    .testTag("${testTag}_zoom")
                    .semantics { contentDescription = title },
                Parameters(Variant.INHERIT, Size.SMALL, Elevation.FLAT, IconParameters(IconSize.MEDIUM, Name.SEARCH_ICON)),
                onZoomClicked,
            )
            IconButton(
                Modifier.testTag("${testTag}_remove"),
                Parameters(Variant.INHERIT, Size.SMALL, Elevation.FLAT, IconParameters(IconSize.MEDIUM, Name.X)),
                onRemoveClicked,
            )
        }
    }
}
