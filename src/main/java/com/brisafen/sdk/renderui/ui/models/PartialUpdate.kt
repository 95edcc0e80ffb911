/*
 * Maps one partial update from JSON via Moshi: the widget to place, plus optional target and node
 * ids.
 */
package com.brisafen.sdk.renderui.ui.models

import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

import com.squareup.moshi.Json

data class PartialUpdate(
    @Json(name = "targetNodeId")
    val targetNodeId: String? = null,
    @Json(name = "nodeId")
    val nodeId: String? = null,
    @Json(name = "widget")
    val widget: UIComponent<UIDelegate>
)
