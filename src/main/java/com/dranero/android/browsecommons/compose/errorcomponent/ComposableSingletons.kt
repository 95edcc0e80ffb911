/*
 * Holds two reusable composable lambdas for the error component. Each lambda draws a DSMImage that
 * fills the available width and scales with Fill.FIT. The two lambdas differ only in the image
 * name, which comes from a ColorRes2 entry converted with toString.
 */
package com.dranero.android.browsecommons.compose.errorcomponent

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranero.android.beesdsm.components.hexadsm.image.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters
import com.dranero.android.beesdsm.components.hexadsm.image.compose.DSMImage
import unnamed.ColorRes2

@Suppress("unused")
object `ComposableSingletons$DefaultErrorComponentKt` {
    /**
     * Because this lambda is a val in an object, it is created once, and every caller shares the
     * same instance.
     */
    val errorImageContent: @Composable () -> Unit = {
        DSMImage(
            modifier = Modifier
                .fillMaxWidth(),
            parameters = Parameters(
                name = ColorRes2.errorImage.toString(),
                fill = Fill.FIT
            ),
        )
    }
    val secondaryErrorImageContent: @Composable () -> Unit = {
        DSMImage(
            modifier = Modifier
                .fillMaxWidth(),
            parameters = Parameters(
                name = ColorRes2.secondaryErrorImage.toString(),
                fill = Fill.FIT
            ),
        )
    }
}
