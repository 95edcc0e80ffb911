package com.dranero.android.beesdatasource.datasource.serverdrivenui.model

/**
 * A message that a server-driven response lays over the page: a dialog, a banner or (any other
 * type) a snackbar, with up to two labelled actions.
 */
data class OverlayMessage(
    val type: OverlayMessageType? = null,
    val title: String? = null,
    val message: String? = null,
    val style: String? = null,
    val waitForSeconds: Double? = null,
    val actions: List<OverlayMessageAction> = emptyList()
)

/** One button of an [OverlayMessage]: its label and the action it sends. */
data class OverlayMessageAction(
    val label: String? = null,
    val type: String? = null,
    val action: String? = null,
    val parameters: Map<String, String>? = null
)
