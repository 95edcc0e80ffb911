package com.dranero.account.orchestrator.trackers

/**
 * The account hub's tracking: an option chosen, and the settings options it names.
 */
interface MyAccountTracker {
    fun trackOptionClicked(option: String)

    /** A settings option by the value the hub tracks it under. */
    enum class SettingsOptionsEnum(val value: String) {
        TERMS_AND_CONDITIONS("terms_and_conditions"),
        PRIVACY_POLICY("privacy_policy"),
        ACCESSIBILITY_STATEMENT("accessibility_statement"),
    }
}
