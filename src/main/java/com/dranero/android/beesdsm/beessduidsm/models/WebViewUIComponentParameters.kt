package com.dranero.android.beesdsm.beessduidsm.models

import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.models.Action
import com.dranero.android.beesdsm.components.hexadsm.webview.Parameters

/** A server-driven web view: the page or markup to show and the action sent once it has loaded. */
data class WebViewUIComponentParameters(
    val nodeId: String? = null,
    val url: String? = null,
    val html: String? = null,
    val javaScriptEnabled: Boolean? = null,
    val onLoaded: Action? = null,
) {
    fun map(delegate: UIDelegate) = Parameters(
        url = url,
        html = html,
        javaScriptEnabled = javaScriptEnabled == true,
        onPageLoaded = { onLoaded?.let { delegate.onEvent(it) } },
    )
}
