/*
 * Pairs a recommended item with the cell props computed for it, as one data-class value.
 */
package com.dranero.android.beerrecommender.model

import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.ui.common.HEXARecommenderProps

data class UIItemModel(
    val item: ASItemModel,
    val props: HEXARecommenderProps
)
