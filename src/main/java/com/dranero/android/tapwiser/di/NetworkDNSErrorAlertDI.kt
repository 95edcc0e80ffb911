/*
 * Builds a new NetworkDnsErrorAlert on each lookup, filling its five constructor arguments by type
 * from the Koin graph.
 */
package com.dranero.android.tapwiser.di

import org.koin.dsl.module
import unnamed.NetworkDnsErrorAlert

object NetworkDNSErrorAlertDI {
    internal val networkDnsErrorAlertModule = module {
        factory {
            NetworkDnsErrorAlert(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
    }
}
