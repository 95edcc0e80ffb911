package com.dranero.android.beerrecommender.features.featuredoffers

import com.dranero.android.beerrecommender.data.model.ASItemModel

/** What a user does on the featured offers' carousel, each sent to the view model as its event. */
data class FeaturedOffersActions(
    val onShowSimilarProductsClicked: (String) -> Unit,
    val onItemViewed: (Int) -> Unit,
    val onItemUpdated: (ASItemModel) -> Unit,
    val onCardClicked: (ASItemModel) -> Unit,
    val onLinkClicked: (ASItemModel) -> Unit,
    val onAddButtonClicked: (ASItemModel) -> Unit
)
