/*
 * Describes the tax validation input with the same fields as the vendor challenge, but with
 * searchEnum in place of enabled and challengeEnum.
 */
package com.dranero.android.beesdatasource.datasource.smartonboarding.model.configs

import com.dranero.android.beesdatasource.datasource.businessRegister.model.configs.IdentityValidationDocument
import com.dranero.android.beesdatasource.datasource.businessRegister.model.configs.KeyboardType

/**
 * No field is required; each defaults to null when omitted.
 */
data class TaxValidation(
    val inputValidation: String? = null,
    val keyboardType: KeyboardType? = null,
    val maskType: IdentityValidationDocument? = null,
    val searchEnum: String? = null,
    val inputMaxLength: Int? = null)
