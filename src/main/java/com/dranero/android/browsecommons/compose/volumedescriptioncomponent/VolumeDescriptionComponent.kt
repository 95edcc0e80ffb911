/*
 * Draws the volume text from VolumeProps as plain Text, limited to its maxLines.
 */
package com.dranero.android.browsecommons.compose.volumedescriptioncomponent

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.VolumeProps

/**
 * A product's volume description (its formatted volume) in Compose.
 */
@Composable
fun VolumeDescriptionComponent(modifier: Modifier = Modifier, props: VolumeProps) {
    // A null maxLines means no line limit. No style or overflow is set here, unlike the volume
    // line in the product cell.
    Text(text = props.volumeFormatted, modifier = modifier, maxLines = props.maxLines ?: Int.MAX_VALUE)
}
