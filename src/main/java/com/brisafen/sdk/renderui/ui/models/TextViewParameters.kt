/*
 * Bundles a text view's text, size, optional action and node id.
 */
package com.brisafen.sdk.renderui.ui.models

class TextViewParameters(val text: String, val size: Int, val action: Action? = null, val nodeId: String? = null)
