package com.dranero.android.beerrecommender.ui.components.compose.crosssellupsell

import com.dranero.android.beerrecommender.ui.common.ComboProps

/** The cross-sell popup's texts: its cards' add and update buttons and their combo limit messages. */
data class CrossSellUpSellProps(
    val buttonTextAdd: String,
    val buttonTextUpdate: String,
    val comboProps: ComboProps
)

/** What the cross-sell popup's user does: closes it, sees a card (by its place in the list), taps a card. */
data class CrossSellUpSellActions(
    val onClose: () -> Unit,
    val onCardViewed: (Int) -> Unit,
    val onCardClicked: (com.dranero.android.beerrecommender.data.model.ASItemModel) -> Unit
)
