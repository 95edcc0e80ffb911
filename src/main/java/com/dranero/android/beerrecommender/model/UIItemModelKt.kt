/*
 * Wraps a recommendation item in its UI model, taking the item's props from a caller-supplied
 * function.
 */
@file:JvmName("UIItemModelKt")

package com.dranero.android.beerrecommender.model

import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.ui.common.HEXARecommenderProps

internal fun ASItemModel.toUIModel(getRecommenderCellProps: (ASItemModel) -> HEXARecommenderProps): UIItemModel {
    // The function gets the source item itself and runs once per call.
    val props = getRecommenderCellProps(this)
    return UIItemModel(
        item = this,
        props = props
    )
}
