package com.dranero.android.rewards.data.domain.model

/** The enrolment page: its tier and terms. */
data class Enrollment(
    val tier: String?,
    val termsAndConditions: EnrollmentTermsAndConditions?
)
