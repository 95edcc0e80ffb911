package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

/**
 * Flags of the account info module, under moduleKey "account_info_configuration". A feature entry sits under key
 * "configs" and is named by its feature string; MODULE is the module's own "enabled" key. Every
 * entry is off until the remote configuration turns it on.
 */
enum class AccountInfoFeatureFlag(
    override val moduleKey: String = "account_info_configuration",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val key: String = "configs",
    override val isFeature: Boolean = true
) : FeatureFlag2 {
    MODULE(
        explanation = "Account info module enabled",
        key = "enabled",
        isFeature = false
    ),
    DELETE_ACCOUNT(feature = "deleteAccountEnabled", explanation = "Settings: delete account"),
    ACCESSIBILITY_STATEMENT(feature = "accessibilityStatementEnabled", explanation = "Settings: accessibility statement")
}
