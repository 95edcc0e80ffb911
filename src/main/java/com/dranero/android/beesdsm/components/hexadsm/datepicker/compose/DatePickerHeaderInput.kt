/*
 * Draws one date field of the date picker's header: the given text inside a rounded outline, at
 * the start of the box and centred vertically. It holds no state and takes no input, so the caller
 * must pass the text again whenever the chosen date changes.
 */
package com.dranero.android.beesdsm.components.hexadsm.datepicker.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSansFontFamily

/** A read-only field of the date picker's header showing a chosen date or its placeholder. */
@Composable
fun DatePickerHeaderInput(modifier: Modifier = Modifier, text: String) {
    // The border comes before the padding, so the outline runs along the outer edge and the text
    // sits bz_space_2 inside it. The same dimension also sets the corner radius.
    Box(
        modifier = modifier
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.bz_color_interface_label_secondary),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.bz_space_2))
            )
            .padding(dimensionResource(id = R.dimen.bz_space_2)),
        contentAlignment = Alignment.CenterStart
    ) {
        // Primary label colour at font size 3 in the theme's Work Sans family.
        Text(
            text = text,
            fontSize = textSizeResource(R.dimen.bz_font_size_3),
            fontFamily = workSansFontFamily,
            color = colorResource(id = R.color.bz_color_interface_label_primary)
        )
    }
}
