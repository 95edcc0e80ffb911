package com.brisafen.sdk.renderui.ui.compose

import androidx.compose.runtime.Composable

/** A node of a server-driven screen: read from JSON, drawn with [CreateView]. */
interface UIComponent<T : UIDelegate> {
    val nodeId: String?

    @Composable
    fun CreateView(delegate: T)
}
