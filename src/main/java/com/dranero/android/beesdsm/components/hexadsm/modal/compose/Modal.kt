package com.dranero.android.beesdsm.components.hexadsm.modal.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon

/**
 * The criticality mark of a highly destructive dialog or tray: the alert glyph in the error colour,
 * above the header.
 */
@Composable
fun Modal(modifier: Modifier = Modifier) {
    Icon(
        size = Size.XLARGE,
        name = Name.ALERT_OCTAGON_ICON,
        color = colorResource(id = R.color.bz_color_semantic_error_basis).toArgb(),
        modifier = modifier.padding(
            start = dimensionResource(id = R.dimen.bz_space_6),
            top = dimensionResource(id = R.dimen.bz_space_6),
        ),
    )
}
