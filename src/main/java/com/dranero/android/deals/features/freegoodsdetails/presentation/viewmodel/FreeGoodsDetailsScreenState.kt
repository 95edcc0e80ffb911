package com.dranero.android.deals.features.freegoodsdetails.presentation.viewmodel

import unnamed.FreeGoodsDetailsScreenProps

/**
 * Only Success carries screen props; Loading and Error (the promotion could not be loaded) hold
 * no data.
 */
sealed class FreeGoodsDetailsScreenState {
    object Loading : FreeGoodsDetailsScreenState()
    object Error : FreeGoodsDetailsScreenState()
    data class Success(val screenProps: FreeGoodsDetailsScreenProps) : FreeGoodsDetailsScreenState()
}
