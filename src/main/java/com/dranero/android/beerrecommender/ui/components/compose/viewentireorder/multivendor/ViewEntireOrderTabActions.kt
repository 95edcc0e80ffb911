package com.dranero.android.beerrecommender.ui.components.compose.viewentireorder.multivendor

import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.ui.common.HEXARecommenderActions
import com.dranero.android.beerrecommender.ui.components.compose.viewentireorder.ViewEntireOrderEmptyScreenActions

/** What a vendor's tab of the entire order does on the user's taps. */
data class ViewEntireOrderTabActions(
    val recommenderCellActions: HEXARecommenderActions,
    val emptyScreenActions: ViewEntireOrderEmptyScreenActions,
    val trackListItemViewed: (Int, ASItemModel, Boolean) -> Unit,
    val onCardClicked: (ASItemModel) -> Unit
)
