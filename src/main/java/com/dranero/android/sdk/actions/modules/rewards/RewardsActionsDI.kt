package com.dranero.android.sdk.actions.modules.rewards

import org.koin.dsl.module
import unnamed.CartEventListener
import unnamed.NavControllerNavigator
import unnamed.SdkModules

internal object RewardsActionsDI {

    /**
     * The plus yields a list that also carries every SdkModules module, so loading this list loads
     * both.
     */
    val modules = module {
        // A factory gives a new navigator on each injection.
        factory<CartEventListener> {
            NavControllerNavigator(
                navController = get(),
                baseActions = get(),
            )
        }
    } + SdkModules.getAllModules()
}
