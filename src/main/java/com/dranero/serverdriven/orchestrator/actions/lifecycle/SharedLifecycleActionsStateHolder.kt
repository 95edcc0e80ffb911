package com.dranero.serverdriven.orchestrator.actions.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observes the activity and sends the app-paused and app-resumed actions of the server-driven
 * page that set them last.
 */
class SharedLifecycleActionsStateHolder : DefaultLifecycleObserver {

    private var appLifecycleActions: AppLifecycleActionsState? = null

    fun setActions(appLifecycleActions: AppLifecycleActionsState) {
        this.appLifecycleActions = appLifecycleActions
    }

    override fun onPause(owner: LifecycleOwner) {
        appLifecycleActions?.run { onAppPaused.forEach { fragmentId.onEvent(it) } }
    }

    override fun onResume(owner: LifecycleOwner) {
        appLifecycleActions?.run { onAppResumed.forEach { fragmentId.onEvent(it) } }
    }
}
