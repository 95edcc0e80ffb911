/*
 * Holds one module-level flag under moduleKey "mi_negocio_configuration", and every entry defaults
 * to false.
 */
package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

enum class MiNegocioFeatureFlag(
    override val moduleKey: String = "mi_negocio_configuration",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val key: String = "configs",
    override val isFeature: Boolean = true
) : FeatureFlag2 {
    /**
     * Uses key "enabled", isFeature false and an empty feature, matching the module entries of
     * Insights and Invoices.
     */
    MODULE(
        explanation = "Mi Negocio enabled module",
        defaultValue = false,
        key = "enabled",
        isFeature = false
    )
}
