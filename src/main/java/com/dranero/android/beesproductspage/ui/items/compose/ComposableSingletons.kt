/*
 * Holds a shared composable lambda that draws the web-exclusive placeholder drawable across the
 * full width, scaled with FIT so it keeps its aspect ratio.
 */
package com.dranero.android.beesproductspage.ui.items.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranero.android.beesdsm.components.hexadsm.image.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters
import com.dranero.android.beesdsm.components.hexadsm.image.compose.DSMImage
import com.dranero.android.beesproductspage.R

internal val webExclusiveImage: @Composable () -> Unit = {
    DSMImage(
        modifier = Modifier.fillMaxWidth(),
        parameters = Parameters(
            R.drawable.web_exclusive_placeholder.toString(),
            fill = Fill.FIT,
        ),
    )
}
