package com.dranero.serverdriven.orchestrator.actions.lifecycle

import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.models.Action

/** The app-level actions of the page on display, sent to the page ([fragmentId]) that set them. */
data class AppLifecycleActionsState(
    val fragmentId: UIDelegate,
    val onAppPaused: List<Action>,
    val onAppResumed: List<Action>
)
