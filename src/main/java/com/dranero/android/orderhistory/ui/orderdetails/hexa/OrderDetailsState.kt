package com.dranero.android.orderhistory.ui.orderdetails.hexa

import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.OrderDetailsUiModel

/**
 * What the order details screen shows: the order being loaded, its details, or the error.
 */
sealed class OrderDetailsState {
    object Loading : OrderDetailsState()

    data class Success(val detailsState: OrderDetailsUiModel) : OrderDetailsState()

    object Error : OrderDetailsState()
}
