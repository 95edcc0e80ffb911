package com.dranero.android.beessearch.ui.fragments.compose.experiment.category.tile

import com.dranero.android.beessearch.R

/** The gradient (start and end colour resources) of the category tile at this position: the palette in turn. */
fun Int.getColors(): Pair<Int, Int> = TILE_GRADIENTS[this % TILE_GRADIENTS.size]

private val TILE_GRADIENTS = listOf(
    R.color.small_tile_gradient_1_start to R.color.small_tile_gradient_1_end,
    R.color.small_tile_gradient_2_start to R.color.small_tile_gradient_2_end,
    R.color.small_tile_gradient_3_start to R.color.small_tile_gradient_3_end
)
