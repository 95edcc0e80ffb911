package com.dranero.android.sdk.actions.modules.rewards

import androidx.navigation.NavController
import org.koin.dsl.module
import unnamed.CartEventListener
import unnamed.NavControllerNavigator

internal object RewardsActionsDI {

    /** The rewards screens' navigator to the cart and to categories, over the screen's nav controller. */
    val modules = module {
        // A factory gives a new navigator on each injection.
        factory<CartEventListener> { (navController: NavController) ->
            NavControllerNavigator(
                navController = navController,
                baseAppActions = get(),
            )
        }
    }
}
