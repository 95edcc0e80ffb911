package com.dranero.android.beerrecommender.components.adapters

import com.dranero.android.beerrecommender.data.model.ASItemModel

/**
 * The item a quantity editor edits; whether an added item stays on the card (shown as added)
 * rather than leaving the carousel; whether its buttons take input.
 */
data class ButtonsCellProps(
    val recommendationItem: ASItemModel,
    val showItemAdded: Boolean,
    val shouldEnableButtons: Boolean
)
