package com.dranero.android.cart.ui.compose.components.standardLoadingScreen

import androidx.compose.runtime.Composable
import com.dranero.android.beesdsm.beescustomerdsm.components.apistatus.ApiStatusComponent
import com.dranero.android.beesdsm.beescustomerdsm.components.apistatus.ApiStatusState

/**
 * The cart's loading screen: the design system's API status in the given state.
 */
@Composable
fun StandardLoadingScreen(stateApi: ApiStatusState) {
    ApiStatusComponent(state = stateApi)
}
