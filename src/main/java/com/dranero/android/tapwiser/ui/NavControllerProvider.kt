/*
 * Koin definition function that ignores its scope and parameters and returns the activity's
 * navController as it stands at the moment of each invoke.
 */
package com.dranero.android.tapwiser.ui

import androidx.navigation.NavController
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class NavControllerProvider(private val activity: MainActivity) : Function2<Scope, ParametersHolder, NavController> {
    override fun invoke(scope: Scope, context: ParametersHolder): NavController = activity.navController
}
