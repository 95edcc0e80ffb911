/*
 * Card settings with an optional nested child component and node id, both null by default.
 */
package com.brisafen.sdk.renderui.ui.models

import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

class CardParameters(val child: UIComponent<UIDelegate>? = null, val nodeId: String? = null)
