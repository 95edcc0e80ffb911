/*
 * Holds the business-registration settings: feature toggles, the identity document type,
 * dynamic-field and map settings, and the step name lists for the standard and 3p flows.
 */
package com.dranero.android.beesdatasource.datasource.businessRegister.model

import com.dranero.android.beesdatasource.datasource.businessRegister.model.configs.DynamicFields
import com.dranero.android.beesdatasource.datasource.businessRegister.model.configs.GoogleMaps
import com.dranero.android.beesdatasource.datasource.businessRegister.model.configs.IdentityValidationDocument
import com.dranero.android.beesdatasource.datasource.common.Configs

/**
 * Only validateBusinessRegistrationEnabled has no default, so every caller must pass it; the other
 * toggles default to false or null, and the identity document defaults to
 * IdentityValidationDocument.DEFAULT.
 */
class BusinessRegisterConfigs(
    val autoOnBoardingEnabled: Boolean? = false,
    val businessIdentityValidationBy: IdentityValidationDocument? = IdentityValidationDocument.DEFAULT,
    val externalBusinessRegistrationEnabled: Boolean? = false,
    val typesOfBusinessEnabled: Boolean? = false,
    val validateBusinessRegistrationEnabled: Boolean,
    val enableNBRButton: Boolean? = null,
    val dynamicFields: DynamicFields? = null,
    val googleMaps: GoogleMaps? = null,
    val steps: List<String>? = null,
    val steps3p: List<String>? = null,
    val check3pNbrPerformedEnabled: Boolean? = false,
    val dynamic3pSteps: String? = null
)  : Configs
