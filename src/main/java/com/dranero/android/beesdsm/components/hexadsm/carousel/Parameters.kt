package com.dranero.android.beesdsm.components.hexadsm.carousel

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.DpSize
import com.dranero.android.beesdsm.components.hexadsm.card.Card
import com.dranero.android.beesdsm.components.hexadsm.carousel.compose.PagerCardItem
import com.dranero.android.beesdsm.components.hexadsm.carousel.compose.PagerImageItem
import com.dranero.android.beesdsm.components.hexadsm.image.DSMImage

/**
 * The carousel: its items (each drawn at the item size), [perPage] of them a page, the item size in
 * dp, the pager's [spacing] (0 for the design system's), its [aspectRatio], and the page indicator
 * (shown when [hasPageIndicator], over the pager's bottom edge when [isIndicatorInFrame]).
 * A carousel that is not [isSinglePage] lets the next page peek in.
 */
data class Parameters(
    val contentList: List<@Composable (DpSize) -> Unit>,
    val contentType: ContentType = ContentType.CARD,
    val theme: Theme = Theme.LIGHT,
    val spacing: Float = 0f,
    val height: Float,
    val width: Float,
    val perPage: Int = 1,
    val isSinglePage: Boolean = true,
    val hasPageIndicator: Boolean = true,
    val isIndicatorInFrame: Boolean = false,
    val aspectRatio: Float = width / height,
) {
    /** One item a card or an image, as [contentType] says; a null type is a card carousel, a null theme the light one. */
    constructor(
        cards: List<Card>? = null,
        images: List<DSMImage>? = null,
        contentType: ContentType? = null,
        theme: Theme? = null,
        spacing: Float = 0f,
        height: Float,
        width: Float,
    ) : this(
        contentList = when (contentType ?: ContentType.CARD) {
            ContentType.CARD -> cards?.mapIndexed<Card, @Composable (DpSize) -> Unit> { index, card ->
                { size -> PagerCardItem(card = card, modifier = Modifier.size(size).testTag("carousel_card_$index")) }
            }
            ContentType.IMAGE -> images?.mapIndexed<DSMImage, @Composable (DpSize) -> Unit> { index, image ->
                { size -> PagerImageItem(dsmImage = image, modifier = Modifier.size(size).testTag("carousel_image_$index")) }
            }
        }.orEmpty(),
        contentType = contentType ?: ContentType.CARD,
        theme = theme ?: Theme.LIGHT,
        spacing = spacing,
        height = height,
        width = width,
    )
}
