package com.dranero.android.beesdsm.components.hexadsm.tiles

/**
 * Data class to manage the parameters of the Tiles
 * @param [columns] number of columns
 * @param [content] this is the TilesContent
 */
public data class TilesParameters(
    val columns: Columns = Columns.TWO,
    val content: TilesContent,
)
