package com.dranero.serverdriven.orchestrator.extensions

import com.brisafen.sdk.renderui.ui.models.Action
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.serverdriven.orchestrator.enum_.ServerDrivenUIAction

/** The orchestrator's own action that this action's string names, if any. */
val Action.serverDrivenUIAction: ServerDrivenUIAction?
    get() = ServerDrivenUIAction.fromAction(url)

/** The alert type of a message style ("error", "warning" …), the first type when none matches. */
fun Array<AlertType>.getAlertType(style: String?): AlertType =
    firstOrNull { it.name.equals(style, ignoreCase = true) } ?: first()
