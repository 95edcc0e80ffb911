package com.dranero.android.orderhistory.core

import org.koin.java.KoinJavaComponent

/**
 * The order history's entry point for code that is not injected: its configuration, from Koin.
 */
object OrderHistory {
    val configuration: OrderHistoryConfiguration
        get() = KoinJavaComponent.get(OrderHistoryConfiguration::class.java)
}
