/*
 * Groups three optional endpoint strings, for onboarding, validation and external business
 * registration, as an Endpoints value.
 */
package com.dranero.android.beesdatasource.datasource.smartonboarding.model

import com.dranero.android.beesdatasource.datasource.common.Endpoints

data class SmartOnboardingEndpoints(
    val onboarding: String? = null,
    val validate: String? = null,
    val externalBusinessRegistration: String? = null) : Endpoints
