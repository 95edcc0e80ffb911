/*
 * Shows ParEditCard in the IDE preview with a fixed label and default actions and style, after
 * first resetting Koin so the dependencies the card injects can resolve.
 */
package com.dranero.android.rio.presentation.component.compose.editcart

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dranero.android.sdk.network.di.SDKNetworkModuleDI
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.context.unloadKoinModules
import unnamed.ComponentProps
import unnamed.ParEditCardProps
import unnamed.ParEditCardStyle

@Preview(showBackground = true)
@Composable
fun ParEditCardPreview() {
    // This is called inside the composable, so the Koin reset runs again on each composition of
    // this preview.
    startDIForPreview()

    ParEditCard(
        props = ParEditCardProps(
            component = ComponentProps(value = "Beer Mix & Match")
        ),
        actions = ParEditCardActions(),
        style = ParEditCardStyle()
    )
}

// Restarts Koin and reloads the SDK network module so the preview can resolve its dependencies.
fun startDIForPreview() {
    // startKoin throws if a global Koin instance already exists, so any earlier one is stopped
    // first.
    stopKoin()
    startKoin { }
    unloadKoinModules(SDKNetworkModuleDI.module)
    loadKoinModules(SDKNetworkModuleDI.module)
}
