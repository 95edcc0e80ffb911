package com.dranero.android.orderhistory.core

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
}
