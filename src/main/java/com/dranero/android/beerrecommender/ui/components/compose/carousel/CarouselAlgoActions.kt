package com.dranero.android.beerrecommender.ui.components.compose.carousel

import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.ui.common.HEXARecommenderActions
import com.dranero.android.beerrecommender.ui.components.compose.viewmorecard.ViewMoreCardActions

/**
 * Arguments:
 *      @see onItemViewed: Callback will be called when the item is shown on screen.
 *      @see onCardClicked: Callback will be called when the item is clicked.
 */
data class CarouselAlgoActions(
    var onItemViewed: (position: Int) -> Unit = {},
    var onCardClicked: (item: ASItemModel) -> Unit = { _ -> },
    var hexaRecommenderActions: HEXARecommenderActions = HEXARecommenderActions(),
    val viewMoreActions: ViewMoreCardActions = ViewMoreCardActions()
)
