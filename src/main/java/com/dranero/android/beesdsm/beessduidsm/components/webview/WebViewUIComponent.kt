/*
 * Renders a server-driven node, registered under the name webView, as a DSMWebView whose
 * parameters are converted through the current UIDelegate.
 */
package com.dranero.android.beesdsm.beessduidsm.components.webview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dranero.android.beesdsm.beessduidsm.models.WebViewUIComponentParameters
import com.dranero.android.beesdsm.components.hexadsm.webview.compose.DSMWebView
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import org.koin.core.component.KoinComponent

@RegisterComponent(name = "webView")
class WebViewUIComponent(val parameters: WebViewUIComponentParameters) :
    UIComponent<UIDelegate>,
    KoinComponent {

    /**
     * Read once when the component is built, so it keeps whatever nodeId the parameters held at
     * that point.
     */
    override val nodeId: String? = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // The test tag uses the same string as the registered name, so Compose UI tests can find
        // this web view by it.
        DSMWebView(
            parameters = parameters.map(delegate),
            modifier = Modifier.testTag("webView")
        )
    }
}
