package com.dranero.account.orchestrator.navigation

/** Opens the settings page (the one the hub's settings flags pick), on notifications when asked. */
interface SettingsActions {
    fun setSettings(showNotification: Boolean = false)
}
