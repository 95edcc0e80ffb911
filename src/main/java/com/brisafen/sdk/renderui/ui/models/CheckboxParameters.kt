/*
 * Checkbox settings: a checked state that is false by default, and an optional node id.
 */
package com.brisafen.sdk.renderui.ui.models

class CheckboxParameters(val isChecked: Boolean = false, val nodeId: String? = null)
