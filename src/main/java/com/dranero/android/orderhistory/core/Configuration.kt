package com.dranero.android.orderhistory.core

import com.dranero.android.orderhistory.commons.constants.OrderHistoryConstants
import com.dranero.android.sdk.commons.extensions.formatCurrency
import java.util.Locale
import org.koin.java.KoinJavaComponent

/**
 * The order history's settings where its classes read them statically: those of the app's
 * [OrderHistoryConfiguration].
 */
object Configuration {
    private val configuration: OrderHistoryConfiguration
        get() = KoinJavaComponent.get(OrderHistoryConfiguration::class.java)

    val locale: Locale
        get() = configuration.locale

    val orderListV3: String
        get() = configuration.orderListV3

    /** The date patterns of the order's region (the defaults: no region sets its own). */
    val regionalDate: OrderHistoryConstants.Companion.RegionalDate
        get() = OrderHistoryConstants.Companion.RegionalDate()

    fun isErpOrderNumberPrioritized(): Boolean = configuration.isErpOrderNumberPrioritized

    /** An amount as a price in the order's locale; none is zero. */
    fun formatPrice(value: Double?): String = locale.formatCurrency(value ?: 0.0)
}
