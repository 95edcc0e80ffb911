/*
 * Wraps the URL string of an enrollment terms-and-conditions document.
 */
package com.dranero.android.rewards.data.domain.model

data class EnrollmentTermsAndConditions(
    val documentURL: String
)
