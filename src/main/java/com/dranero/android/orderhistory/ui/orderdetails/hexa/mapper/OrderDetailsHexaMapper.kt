/*
 * Converts either a v3 order response or a list order, plus an optional account, into the details
 * screen model.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa.mapper

import com.dranero.android.orderhistory.models.api.v3.OrderResponseV3
import com.dranero.android.orderhistory.models.orderlist.Order
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.OrderDetailsUiModel
import com.dranero.android.orderhistory.usecase.models.NormalizedAccount

interface OrderDetailsHexaMapper {
    /**
     * Both default bodies return null, so callers must handle null from any overload an
     * implementation leaves unoverridden.
     */
    fun mapToUiModel(model: OrderResponseV3, normalizedAccount: NormalizedAccount?): OrderDetailsUiModel? = null

    fun mapToUiModel(order: Order, normalizedAccount: NormalizedAccount?): OrderDetailsUiModel? = null
}
