package com.dranero.android.beesdsm.components.hexadsm.tiles.compose

import androidx.compose.runtime.Composable
import com.dranero.android.beesdsm.components.hexadsm.tiles.TilesParameters

/**
 * The tiles of one row, side by side in the caller's row: each content slot in turn, so the
 * caller's arrangement and weights lay them out.
 */
@Composable
fun Tile(parameters: TilesParameters) {
    parameters.content.contentOne()
    parameters.content.contentTwo()
}
