/*
 * Draws FifoCarouselComponent with two default FifoCardProps, a card wrapper that draws nothing
 * and a no-op show-all action.
 */
package com.dranero.android.browsecommons.compose.fifocarouselcomponent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun fifoCarouselPreview() {
    FifoCarouselComponent(
        modifier = Modifier,
        cardProps = listOf(
            FifoCardProps(),
            FifoCardProps()
        ),
        cardWrapper = { _, _ -> },
        onShowAll = {},
    )
}
