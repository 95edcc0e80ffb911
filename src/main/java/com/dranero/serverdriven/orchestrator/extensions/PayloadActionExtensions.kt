/*
 * Splits a PayloadAction into three parts: what a single page handles, what applies app-wide, and
 * the page and app lifecycle action lists. Each function only copies fields across, and unionList
 * merges lists without duplicates.
 */
package com.dranero.serverdriven.orchestrator.extensions

import com.dranero.serverdriven.orchestrator.keeper.provider.remote.model.PayloadAction
import com.dranero.serverdriven.orchestrator.model.FragmentPayloadAction
import com.dranero.serverdriven.orchestrator.model.GlobalPayloadAction
import com.dranero.serverdriven.orchestrator.model.PageLifecycleActions

/**
 * Routes the per-page reactions (closing, navigating, messages, pollings, reload and partial
 * updates) away from the app-wide ones.
 */
fun PayloadAction.getFragmentPayloadAction() = FragmentPayloadAction(
    closePage = closePage,
    goTo = goTo,
    message = message,
    overlayMessage = overlayMessage,
    pollings = pollings,
    reload = reload,
    partialUpdates = partialUpdates
)

fun PayloadAction.getGlobalPayloadAction() = GlobalPayloadAction(
    cleanAllCache = cleanAllCache,
    cleanStack = cleanStack,
    invalidateStack = invalidateStack,
    save = save,
    themeMode = themeMode,
    trackDataList = trackDataList
)

/**
 * Null lifecycle lists become empty lists, so consumers can iterate without null checks.
 */
fun PayloadAction.getPageLifecycleActions() = PageLifecycleActions(
    onPageClosed = onPageClosed.orEmpty(),
    onPagePaused = onPagePaused.orEmpty(),
    onPageResumed = onPageResumed.orEmpty(),
    onAppPaused = onAppPaused.orEmpty(),
    onAppResumed = onAppResumed.orEmpty()
)

/** The items of both lists, each once, these first. */
infix fun <T> List<T>.unionList(other: List<T>): List<T> = (this + other).distinct()
