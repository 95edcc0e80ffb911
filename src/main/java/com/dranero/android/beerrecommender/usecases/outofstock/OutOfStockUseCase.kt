package com.dranero.android.beerrecommender.usecases.outofstock

import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStockProps

/**
 * The out-of-stock label of a recommended card: shown when the inventory or the enforcement limit
 * is at or below zero (as `isOutOfStockFully`), in the messaging form when the inventory says so.
 */
class OutOfStockUseCase {

    operator fun invoke(inventoryCount: Int?, limitCount: Int?, isOOSInMessagingModel: Boolean): OutOfStockProps? {
        val outOfStock = (inventoryCount != null && inventoryCount <= 0) || (limitCount != null && limitCount <= 0)
        return if (outOfStock) OutOfStockProps(isMessaging = isOOSInMessagingModel) else null
    }
}
