/*
 * Holds one order's status and delivery details.
 */
package com.dranero.android.crs.model.dynamicforms

import java.io.Serializable

data class Orders(
    val id: String?,
    val orderStatus: OrderStatus?,
    val deliveredBy: String?,
    val deliveredOn: String?
): Serializable {
    fun isEmpty(): Boolean = id.isNullOrEmpty()

    companion object {
        // The empty id makes isEmpty true for this PENDING placeholder.
        fun createEmpty(): Orders = Orders("", OrderStatus.PENDING, "", "")
    }
}
