/*
 * States of the product exchange review screen: the items shown for review, a pending submission,
 * success, or a failure reason.
 */
package com.dranero.android.crs.features.productexchange.viewmodel

import unnamed.ExchangeItemData

sealed class ProductExchangeReviewState{
    data class NormalState( val listReview: MutableList<ExchangeItemData>): ProductExchangeReviewState()
    object LoadingState2: ProductExchangeReviewState()
    object SubmittedState : ProductExchangeReviewState()
    data class ErrorState(val reason : String): ProductExchangeReviewState()
}
