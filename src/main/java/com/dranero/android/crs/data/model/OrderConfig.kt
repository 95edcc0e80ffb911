/*
 * Serializable, mutable holder of an order's id, request type and entry point, all defaulting to
 * empty strings.
 */
package com.dranero.android.crs.data.model

import java.io.Serializable

data class OrderConfig(
    var orderId: String = "",
    var requestType: String = "",
    var entryPoint: String = ""
) : Serializable {
    companion object {
        fun createDefault() = OrderConfig()
    }

    /**
     * Only orderId decides emptiness, so a config with other fields set still counts as empty.
     */
    fun isEmpty() = orderId.isEmpty()
}
