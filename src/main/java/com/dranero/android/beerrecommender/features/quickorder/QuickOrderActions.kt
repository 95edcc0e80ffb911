/*
 * Groups the eleven callbacks for quick-order events into one value, so they travel together as a
 * single argument.
 */
package com.dranero.android.beerrecommender.features.quickorder

import com.dranero.android.beerrecommender.data.model.ASItemModel

/**
 * Suggestion callbacks take a suggestion id, item callbacks take an ASItemModel, an item id or a
 * position, and the rest take nothing.
 */
data class QuickOrderActions(
    val onShowMoreClicked: (suggestionId: String) -> Unit,
    val onAddAll: (suggestionId: String) -> Unit,
    val onDismissClicked: () -> Unit,
    val onGoToTruckClicked: () -> Unit,
    val onLastCardClicked: () -> Unit,
    val onItemViewed: (position: Int) -> Unit,
    val onCardClicked: (item: ASItemModel) -> Unit,
    val onShowSimilarProductsClicked: (itemId: String) -> Unit,
    val onItemUpdated: (item: ASItemModel) -> Unit,
    val onLinkClicked: (item: ASItemModel) -> Unit,
    val onAddButtonClicked: (item: ASItemModel) -> Unit
)
