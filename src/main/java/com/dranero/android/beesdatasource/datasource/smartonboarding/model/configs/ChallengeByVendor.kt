/*
 * Describes a vendor challenge input: whether it is on, how entries are validated, which keyboard
 * and mask apply, and its length limit.
 */
package com.dranero.android.beesdatasource.datasource.smartonboarding.model.configs

import com.dranero.android.beesdatasource.datasource.businessRegister.model.configs.IdentityValidationDocument
import com.dranero.android.beesdatasource.datasource.businessRegister.model.configs.KeyboardType

/**
 * Each field defaults to null, so a bare instance leaves every setting unset.
 */
data class ChallengeByVendor(
    val enabled: Boolean? = null,
    val inputValidation: String? = null,
    val keyboardType: KeyboardType? = null,
    val maskType: IdentityValidationDocument? = null,
    val challengeEnum: String? = null,
    val inputMaxLength: Int? = null)
