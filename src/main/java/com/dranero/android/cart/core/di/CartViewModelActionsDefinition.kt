/*
 * Koin definition that builds CartViewModelActions from a NavController the caller passes as a
 * definition parameter and a CartActions navigator resolved from the scope.
 */
package com.dranero.android.cart.core.di

import androidx.navigation.NavController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import com.dranero.android.sdk.actions.modules.cart.CartActions as CartNavigator
import unnamed.CartViewModelActions

object CartViewModelActionsDefinition : kotlin.Function2<Scope, ParametersHolder, CartViewModelActions> {
    override fun invoke(s: Scope, ins: ParametersHolder): CartViewModelActions {
        // The caller must pass the NavController as the first parameter, for example with
        // parametersOf(navController); resolution fails otherwise.
        val navController: androidx.navigation.NavController = ins.elementAt(0, NavController::class)
        return CartViewModelActions(
            navController,
            // the navigator's definition receives the same NavController as parameter
            s.get<CartNavigator>(null) { parametersOf(navController) }
        )
    }
}
