/*
 * Lays out the top row of a dialog: the header text and, when asked for, a small close button at
 * the end of the row. The caller picks the top padding and supplies the dismiss callback, which
 * only the close button calls. The row, the text and the button each carry a test tag, so UI tests
 * can reach every part.
 */
package com.dranero.android.beesdsm.components.hexadsm.dialog.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.dialog.DialogParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Elevation
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters as IconButtonParameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Size
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSansFontFamily

/**
 * The dialog's header text, [paddingSpace] below the top, with the close button at the end when
 * [DialogParameters.closeButton] is true.
 */
@Composable
fun DialogHeader(
    paddingSpace: Dp,
    parameters: DialogParameters,
    onDismissRequest: () -> Unit,
) {
    // Side padding is bz_space_6 and bottom padding bz_space_4. Only the top padding comes from
    // the caller.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.bz_space_6),
                top = paddingSpace,
                end = dimensionResource(id = R.dimen.bz_space_6),
                bottom = dimensionResource(id = R.dimen.bz_space_4),
            )
            .testTag("Dialog_Header"),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the text all the width the close button leaves, so a long header wraps
        // instead of pushing the button off the row. A null header shows as an empty text that
        // still takes one line of height.
        Text(
            modifier = Modifier.weight(1f).testTag("Dialog_Header_Text"),
            text = parameters.header.orEmpty(),
            color = colorResource(id = R.color.bz_color_interface_label_primary),
            fontFamily = workSansFontFamily,
            fontWeight = FontWeight.SemiBold,
            fontSize = textSizeResource(R.dimen.bz_font_size_5),
        )
        // Compared with true, so a null closeButton hides the button just as false does.
        if (parameters.closeButton == true) {
            // A flat, small tertiary button showing the X glyph. A tap calls onDismissRequest and
            // does nothing else.
            IconButton(
                modifier = Modifier.testTag("Dialog_Close_Button"),
                parameters = IconButtonParameters(
                    variant = Variant.TERTIARY,
                    size = Size.SMALL,
                    elevation = Elevation.FLAT,
                    icon = IconParameters(name = Name.X, size = IconSize.MEDIUM),
                ),
                onClick = { onDismissRequest() },
            )
        }
    }
}
