package com.brisafen.sdk.renderui.ui.models

import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

import com.squareup.moshi.Json as JsonField

/**
 * Only widget is required. The target falls back from targetNodeId to nodeId.
 */
data class PartialUpdate(
    @JsonField(name = "targetNodeId")
    val targetNodeId: String? = null,
    @JsonField(name = "nodeId")
    val nodeId: String? = null,
    @JsonField(name = "widget")
    val widget: UIComponent<UIDelegate>
)
