/*
 * Holds carousel settings and turns card or image models into a list of composable slots, each
 * drawn at the DpSize it is given. The secondary constructors fill in defaults. The middle one
 * replaces a null list, content type or theme with an empty list, CARD or LIGHT. The last one
 * picks which model list to wrap from contentType and passes the result through the middle one.
 */
package com.dranero.android.browsecommons.compose.carouselcomponent

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.DpSize
import com.dranero.android.beesdsm.components.hexadsm.card.Card
import com.dranero.android.beesdsm.components.hexadsm.image.DSMImage
import com.dranero.android.beesdsm.extensions.compose.applyModifier
import com.dranero.android.browsecommons.compose.carouselcomponent.compose.PagerCardItemHome
import com.dranero.android.browsecommons.compose.carouselcomponent.compose.PagerImageItemHome

/**
 * Every field is required and non-null here, and each contentList entry draws one item at the
 * DpSize passed to it.
 */
data class Parameters(
    val contentList: List<@Composable (DpSize) -> Unit>,
    val contentType: ContentType,
    val height: Float,
    val spacing: Float,
    val theme: Theme,
    val width: Float,
    val useDynamicHeight: Boolean
) {
    /**
     * Null arguments fall back to defaults. For example, a null contentType gives a null list from
     * the constructor below, which ends up as an empty list with type CARD.
     */
    constructor(
        contentList: List<@Composable (DpSize) -> Unit>?,
        contentType: ContentType?,
        theme: Theme?,
        spacing: Float,
        height: Float,
        width: Float,
        useDynamicHeight: Boolean
    ) : this(
        contentList = contentList ?: emptyList(),
        contentType = contentType ?: ContentType.CARD,
        theme = theme ?: Theme.LIGHT,
        spacing = spacing,
        height = height,
        width = width,
        useDynamicHeight = useDynamicHeight
    )

    // Dynamic height keeps the item width and only sets a minimum height; otherwise the item gets the full size.
    constructor(
        cardList: List<Card>? = null,
        dsmImageList: List<DSMImage>? = null,
        contentType: ContentType? = null,
        theme: Theme? = null,
        spacing: Float = 0f,
        height: Float,
        width: Float,
        useDynamicHeight: Boolean = false
    ) : this(
        when (contentType) {
            // Only cardList is read for CARD and dsmImageList is ignored; a null cardList yields
            // null, which becomes an empty list. The explicit type arguments type each lambda as
            // composable, and test tags carry the zero-based position, so the third card gets
            // carousel_card_2.
            ContentType.CARD -> cardList?.mapIndexed<Card, @Composable (DpSize) -> Unit> { index, card ->
                {
                    PagerCardItemHome(
                        modifier = Modifier
                            .testTag("carousel_card_$index")
                            .applyModifier(useDynamicHeight) {
                                Modifier
                                    .heightIn(min = it.height)
                                    .width(it.width)
                            }
                            .applyModifier(!useDynamicHeight) {
                                Modifier.size(it)
                            },
                        card = card
                    )
                }
            }

            // Mirrors the CARD branch, using dsmImageList and the carousel_image_ tag prefix.
            ContentType.IMAGE -> dsmImageList?.mapIndexed<DSMImage, @Composable (DpSize) -> Unit> { index, image ->
                {
                    PagerImageItemHome(
                        modifier = Modifier
                            .testTag("carousel_image_$index")
                            .applyModifier(useDynamicHeight) {
                                Modifier
                                    .heightIn(min = it.height)
                                    .width(it.width)
                            }
                            .applyModifier(!useDynamicHeight) {
                                Modifier.size(it)
                            },
                        dsmImage = image
                    )
                }
            }

            else -> null
        },
        contentType,
        theme,
        spacing,
        height,
        width,
        useDynamicHeight
    )
}
