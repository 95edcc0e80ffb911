package com.dranero.android.beesdsm.components.hexadsm.tiles

import androidx.compose.runtime.Composable

/**
 * Data class to manage the Tiles content
 * @param [contentOne] this is the CardItem that will occupy the big space at the beginning of the [Tiles]
 * @param [contentTwo] this is a Composable component that will occupy all the rest of the space of the [Tiles] after [contentOne]
 *
 */

public data class TilesContent internal constructor(
    val contentOne: @Composable () -> Unit,
    val contentTwo: @Composable () -> Unit = ComposableSingletonsTilesContent.lambda1,
)
