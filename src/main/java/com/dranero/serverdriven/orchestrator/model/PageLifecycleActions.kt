package com.dranero.serverdriven.orchestrator.model

import com.brisafen.sdk.renderui.ui.models.Action

/** The actions a page sends when it or the app is paused, resumed or closed. */
data class PageLifecycleActions(
    val onPageClosed: List<Action> = emptyList(),
    val onPagePaused: List<Action> = emptyList(),
    val onPageResumed: List<Action> = emptyList(),
    val onAppPaused: List<Action> = emptyList(),
    val onAppResumed: List<Action> = emptyList()
)
