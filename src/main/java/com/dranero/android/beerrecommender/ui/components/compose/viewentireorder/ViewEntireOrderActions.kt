package com.dranero.android.beerrecommender.ui.components.compose.viewentireorder

import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.model.UIRecommendationModel
import com.dranero.android.beerrecommender.ui.common.HEXARecommenderActions
import com.dranero.android.shopexcommons.shared_components.compose.filtersort.FilterSortActions

/** What the entire order's screens do on the user's taps (the toolbar, filter bar, add-all, dialog, cards and tabs). */
data class ViewEntireOrderActions(
    val backPressedAction: () -> Unit = {},
    val filterSortActions: FilterSortActions = FilterSortActions(),
    val goToTruck: () -> Unit = {},
    val onDismissModal: () -> Unit = {},
    val onAddAllButtonClicked: (UIRecommendationModel) -> Unit = {},
    val trackListItemViewed: (Int, ASItemModel, Boolean) -> Unit = { _, _, _ -> },
    val onCardClicked: (ASItemModel) -> Unit = {},
    val recommenderCellActions: HEXARecommenderActions = HEXARecommenderActions(),
    val onTabClicked: (Int) -> Unit = {}
)
