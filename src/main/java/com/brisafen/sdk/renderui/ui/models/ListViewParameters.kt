/*
 * List settings: an optional list of child components and a node id, both null by default.
 */
package com.brisafen.sdk.renderui.ui.models

import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

class ListViewParameters(val children: List<UIComponent<UIDelegate>>? = null, val nodeId: String? = null)
