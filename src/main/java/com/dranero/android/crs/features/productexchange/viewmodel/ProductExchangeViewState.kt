/*
 * States for the item selection screen, covering the invoice list, errors per item code and
 * whether the confirm button is enabled.
 */
package com.dranero.android.crs.features.productexchange.viewmodel

import unnamed.InvoiceItemData

sealed class ProductExchangeViewState{
    object IdleState: ProductExchangeViewState()
                                         object EnabledState: ProductExchangeViewState()
    data class NormalState( val listReview: MutableList<InvoiceItemData>): ProductExchangeViewState()
    data class  ErrorState(val reason : String): ProductExchangeViewState()
    data class  FillScreenErrors(val code : String): ProductExchangeViewState()
    data class ToggleButton(val isEnable: Boolean) : ProductExchangeViewState()
/**
 * Sent when validation finds no tracked selections at all.
 */
object EmptyState : ProductExchangeViewState()

}
