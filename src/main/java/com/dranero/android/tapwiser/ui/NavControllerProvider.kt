package com.dranero.android.tapwiser.ui

import androidx.navigation.NavController
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.InstanceContext

class NavControllerProvider(private val activity: MainActivity) : Function2<Scope, InstanceContext, NavController> {
    /**
     * Ignores both arguments and reads activity.navController each time it is resolved.
     */
    override fun invoke(scope: Scope, context: InstanceContext): NavController = activity.navController
}
