package com.dranero.android.beesdsm.components.hexadsm

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit

/** Reads a dimension resource (sp or dp) as a text size in sp, as dimensionResource does for Dp. */
@Composable
fun textSizeResource(@DimenRes resource: Int): TextUnit {
    val context = LocalContext.current
    val density = LocalDensity.current
    return with(density) { context.resources.getDimension(resource).toSp() }
}
