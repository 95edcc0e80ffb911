/*
 * Picks the Rio navigation route from remote configuration and sends the app's NavController there
 * with default options.
 */
package com.dranero.android.sdk.actions.modules.rio

import androidx.navigation.NavController
import org.koin.java.KoinJavaComponent.inject
import unnamed.AppNavigationActions
import unnamed.RioActions
import unnamed.RioConfigurationRepository
import unnamed.getDefaultOptions
import unnamed.navigateSafely

internal class RioActionsImpl(
    private val rioRemoteProvider: RioConfigurationRepository
) : RioActions {

    /**
     * The NavController is looked up in Koin only when value is first read in navigate, so this
     * object can be built before a controller is registered.
     */
    val navController: Lazy<NavController> by lazy { inject<NavController>(NavController::class.java) }

    override fun navigate() {
        val action =
            if (rioRemoteProvider.getConfigs().isHexaDsmEnabled == true) {
                AppNavigationActions.hexaDsmDirections()
            } else {
                AppNavigationActions.defaultDirections()
            }
        navController.value.navigateSafely(action, getDefaultOptions())
    }
}
