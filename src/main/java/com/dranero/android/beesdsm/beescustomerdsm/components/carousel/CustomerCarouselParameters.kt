/*
 * Holds the settings a customer carousel is drawn with and turns cards or images into composable
 * pager items. The secondary constructor picks the source list by content type and wraps each
 * element in a lambda that takes a DpSize and draws a PagerImageItem or PagerCardItem. It then
 * passes that list and the resolved defaults to the primary constructor. The size each lambda gets
 * is chosen by whoever invokes it.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.carousel

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.DpSize

import com.dranero.android.beesdsm.components.hexadsm.card.Card
import com.dranero.android.beesdsm.components.hexadsm.carousel.compose.PagerCardItem
import com.dranero.android.beesdsm.components.hexadsm.carousel.compose.PagerImageItem
import com.dranero.android.beesdsm.components.hexadsm.image.DSMImage
import com.dranero.android.beesdsm.extensions.compose.applyModifier

/**
 * The primary constructor takes prebuilt item lambdas and stores every value as given, with no
 * defaults or checks.
 */
data class CustomerCarouselParameters internal constructor(
    val contentList: List<@Composable (DpSize) -> Unit>,
    val contentType: CustomerCarouselContentType,
    val theme: CustomerCarouselTheme,
    val height: Float,
    val width: Float,
    val spacing: Float?,
    val useDynamicHeight: Boolean,
    val shouldRecalculateDynamicSize: Boolean,
    val contentPaddingStart: Float?,
    val contentPaddingEnd: Float?,
) {

    // Builds one pager item per card or image, depending on the content type.
    internal constructor(
        cards: List<Card>? = null,
        images: List<DSMImage>? = null,
        contentType: CustomerCarouselContentType? = null,
        theme: CustomerCarouselTheme? = null,
        spacing: Float? = null,
        height: Float,
        width: Float,
        useDynamicHeight: Boolean = false,
        shouldRecalculateDynamicSize: Boolean = false,
        contentPaddingStart: Float? = null,
        contentPaddingEnd: Float? = null,
    ) : this(
        (when (contentType) {
            // For IMAGE only images is read and cards is ignored; a null images list becomes an
            // empty contentList through orEmpty. Indices start at 0, so three images get tags
            // customer_carousel_image_0 to customer_carousel_image_2.
            CustomerCarouselContentType.IMAGE -> images?.mapIndexed { index, image ->
                @Composable { size: DpSize ->
                    PagerImageItem(
                        dsmImage = image,
                        modifier = Modifier
                            .testTag("customer_carousel_image_$index")
                            .applyModifier(useDynamicHeight) {
                                // With dynamic height the item may grow taller and wider than the
                                // given size. Otherwise it is held to the exact size.
                                Modifier
                                    .widthIn(min = size.width)
                                    .heightIn(min = size.height)
                            }
                            .applyModifier(useDynamicHeight != true) {
                                // The two applyModifier calls are keyed on opposite conditions, so
                                // for any value of useDynamicHeight exactly one of them gets true.
                                Modifier.size(size)
                            },
                    )
                }
            }

            // CARD mirrors the image branch. A null contentType defaults to CARD further down, but
            // here it falls to else, so cards passed without a content type give an empty list.
            CustomerCarouselContentType.CARD -> cards?.mapIndexed { index, card ->
                @Composable { size: DpSize ->
                    PagerCardItem(
                        card = card,
                        modifier = Modifier
                            .testTag("customer_carousel_card_$index")
                            .applyModifier(useDynamicHeight) {
                                Modifier
                                    .widthIn(min = size.width)
                                    .heightIn(min = size.height)
                            }
                            .applyModifier(useDynamicHeight != true) {
                                Modifier.size(size)
                            },
                    )
                }
            }

            else -> null
        }).orEmpty(),
        contentType ?: CustomerCarouselContentType.CARD,
        theme ?: CustomerCarouselTheme.LIGHT,
        height,
        width,
        spacing,
        useDynamicHeight,
        shouldRecalculateDynamicSize,
        contentPaddingStart,
        contentPaddingEnd
    )
}
