/*
 * Holds the smart onboarding settings as an immutable value usable wherever a Configs is expected,
 * combining feature flags with nested challenge and tax validation settings.
 */
package com.dranero.android.beesdatasource.datasource.smartonboarding.model

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.dranero.android.beesdatasource.datasource.smartonboarding.model.configs.ChallengeByVendor
import com.dranero.android.beesdatasource.datasource.smartonboarding.model.configs.TaxValidation

/**
 * Every field is nullable; addPocEnabled and both nested settings default to null, while the other
 * two flags default to false.
 */
data class SmartOnboardingConfigs(
    val addPocEnabled: Boolean? = null,
    val externalBusinessRegistrationEnabled: Boolean? = false,
    val redirectToOnBoardingOnValidateEnabled: Boolean? = false,
    val challengeByVendor: ChallengeByVendor? = null,
    val taxValidation: TaxValidation? = null) : Configs
