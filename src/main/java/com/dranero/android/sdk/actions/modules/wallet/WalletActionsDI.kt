/*
 * Registers wallet bindings with Koin: one shared onboarding navigator built on the injected
 * NavController, and wallet actions.
 */
package com.dranero.android.sdk.actions.modules.wallet

import androidx.navigation.NavController
import org.koin.dsl.module
import unnamed.WalletActions
import unnamed.WalletNavigation
import unnamed.WalletOnboardingNavigator

internal object WalletActionsDI {

    val module = module {
        single<WalletNavigation> { WalletOnboardingNavigator(get<NavController>()) }
        // A factory binding, so each injection gets a new WalletActionsImpl.
        factory<WalletActions> { WalletActionsImpl(get()) }
    }
}
