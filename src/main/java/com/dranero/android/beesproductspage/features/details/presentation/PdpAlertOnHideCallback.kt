/*
 * Alert hide callback that can tell the fragment's view model the screen has loaded.
 */
package com.dranero.android.beesproductspage.features.details.presentation

import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertOnHideCallback

class PdpAlertOnHideCallback(private val sendScreenLoaded: Boolean, private val fragment: PdpComposeFragment) : AlertOnHideCallback {
    override fun onHide() {
        // The flag is fixed at construction, so a callback built with false never sends
        // OnScreenLoad.
        if (sendScreenLoaded) {
            fragment.pdpViewModel.onEvent(DetailsEvent.OnScreenLoad)
        }
    }

}
