/*
 * The inputs OutOfStockComponent gives its controller; fromEdit defaults to false and actions to
 * default actions.
 */
package com.dranero.android.beerrecommender.ui.components

import com.dranero.android.beerrecommender.data.model.ASItemModel

data class OutOfStockProps(
    val recommendationItem: ASItemModel,
    val fromEdit: Boolean = false,
    val actions: OutOfStockActions = OutOfStockActions()
)
