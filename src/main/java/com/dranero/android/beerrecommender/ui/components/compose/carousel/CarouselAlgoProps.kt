package com.dranero.android.beerrecommender.ui.components.compose.carousel

import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.enums.ProductCardVariation
import com.dranero.android.beerrecommender.model.UIItemModel

/**
 * Arguments:
 *      @see useCase: Carousel data use case
 *      @see items: Carousel data model
 *      @see maxItemOnCarousel: Max number of items to show on carousel.
 *      @see shouldShowLastCard: A boolean to display last card on carousel or not.
 */
data class CarouselAlgoProps(
    var useCase: ASUseCaseEnum,
    var items: List<UIItemModel> = emptyList(),
    var maxItemOnCarousel: Int = items.size,
    var shouldShowLastCard: Boolean = false,
    var isDtaaS: Boolean,
    val productCardVariation: ProductCardVariation? = null,
    var reloadCell: Boolean = false
)
