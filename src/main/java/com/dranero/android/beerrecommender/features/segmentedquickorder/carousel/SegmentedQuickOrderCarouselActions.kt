/*
 * Groups the callbacks the segmented quick-order carousel raises, keyed by tab index, card model
 * or SKU id.
 */
package com.dranero.android.beerrecommender.features.segmentedquickorder.carousel

import androidx.compose.runtime.Stable
import com.dranero.android.beerrecommender.data.model.ASItemModel

/**
 * Data-class equality compares lambdas by reference, so lambdas recreated on each recomposition
 * make instances unequal.
 */
@Stable
data class SegmentedQuickOrderCarouselActions(
    val onTabSwitched: (index: Int) -> Unit,
    val onLastCardClicked: (tabIndex: Int) -> Unit,
    val onItemViewed: (tabIndex: Int) -> Unit,
    val onCardClicked: (cardModel: ASItemModel) -> Unit,
    val onShowSimilarProductsClicked: (skuId: String) -> Unit,
    val getRecommenderCellProps: (cardModel: ASItemModel) -> Unit
)
