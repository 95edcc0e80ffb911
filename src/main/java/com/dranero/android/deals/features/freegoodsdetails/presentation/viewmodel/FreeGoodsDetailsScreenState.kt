package com.dranero.android.deals.features.freegoodsdetails.presentation.viewmodel

import unnamed.FreeGoodsDetailsScreenProps

/**
 * Only Success carries screen props; Loading and Empty hold no data.
 */
sealed class FreeGoodsDetailsScreenState {
    object Loading : FreeGoodsDetailsScreenState()
    object Empty : FreeGoodsDetailsScreenState()
    data class Success(val screenProps: FreeGoodsDetailsScreenProps) : FreeGoodsDetailsScreenState()
}
