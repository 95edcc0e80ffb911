/*
 * Describes an action's type, URL, string parameters and optional partial updates, all nullable.
 */
package com.brisafen.sdk.renderui.ui.models

data class Action(
    val type: String?,
    val url: String?,
    val parameters: Map<String, String>?,
    val partialUpdates: List<PartialUpdate>? = null
)
