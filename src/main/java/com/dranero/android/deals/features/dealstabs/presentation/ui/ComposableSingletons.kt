/*
 * Holds one reusable composable lambda that draws the no-tabs drawable through the design-system
 * image component, stretched to the available space and scaled with FIT.
 */
package com.dranero.android.deals.features.dealstabs.presentation.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dranero.android.beesdsm.components.hexadsm.image.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters
import com.dranero.android.beesdsm.components.hexadsm.image.compose.DSMImage
import com.dranero.android.deals.R


/** Image shown by [NoTabsAvailableMessage] when no deals tab can be displayed. */
internal object ComposableSingletons {
    /**
     * The drawable id is passed as its decimal string because the image parameters take a string
     * source here.
     */
    val noTabsAvailableImage: @Composable () -> Unit = {
        DSMImage(
            Modifier.fillMaxSize(),
            Parameters(R.drawable.no_tabs_available.toString(), null, null, Fill.FIT)
        )
    }
}
