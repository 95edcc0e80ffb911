/*
 * Enumerates the server driven UI orchestrator flags under module key
 * "server_driven_ui_orchestrator_configuration". Every entry passes named arguments, so the
 * constructor's parameter order does not change which property each value sets.
 */
package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

enum class ServerDrivenUIFeatureFlag(
    override val moduleKey: String = "server_driven_ui_orchestrator_configuration",
    override val key: String = "configs",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val isFeature: Boolean = true,
) : FeatureFlag2 {
    /**
     * Overrides key to "enabled" but leaves feature empty and isFeature at its default of true.
     */
    SERVER_DRIVEN_UI_ENABLED(key = "enabled", explanation = "Server driven UI orchestrator Enabled", defaultValue = false),
    /**
     * Takes the default key "configs", giving configs plus insightsEnabled, with a default of
     * false.
     */
    INSIGHTS_ENABLED(feature = "insightsEnabled", explanation = "Enabled Insights on Server Driven UI", defaultValue = false),
    POLLING_FOREGROUND_ENABLED(feature = "pollingForegroundEnabledWIP", explanation = "Enabled Polling Foreground on Server Driven UI", defaultValue = false),
}
