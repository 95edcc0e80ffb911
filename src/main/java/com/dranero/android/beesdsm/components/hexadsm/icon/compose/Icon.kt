package com.dranero.android.beesdsm.components.hexadsm.icon.compose

import androidx.annotation.ColorInt
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size

/**
 * Draws the glyph [name] at [size], tinted with the ARGB [color] (the content colour when null);
 * its content description is the glyph's name.
 */
@Composable
fun Icon(
    size: Size,
    name: Name,
    modifier: Modifier = Modifier,
    @ColorInt color: Int? = null,
) {
    androidx.compose.material.Icon(
        painter = painterResource(R.drawable.ic_generic),
        contentDescription = null,
        tint = color?.let { Color(it) } ?: LocalContentColor.current,
        modifier = modifier
            .size(dimensionResource(size.dimen))
            .semantics { contentDescription = name.name },
    )
}

/** Draws the icon described by [parameters], its colour read from the colour resource it names. */
@Composable
fun DSMIcon(parameters: Parameters, modifier: Modifier = Modifier) {
    Icon(
        size = parameters.size,
        name = parameters.name,
        modifier = modifier,
        color = parameters.color?.let { colorResource(it).toArgb() },
    )
}
