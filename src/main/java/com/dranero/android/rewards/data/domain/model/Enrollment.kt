package com.dranero.android.rewards.data.domain.model

/**
 * The enrolment page: the tier to join, its banner, title and subtitle with their colours, the
 * benefits ([content]), the join button ([footer]) and the terms.
 */
data class Enrollment(
    val tier: String?,
    val termsAndConditions: EnrollmentTermsAndConditions?,
    val image: String?,
    val title: String,
    val subtitle: String,
    val bgColor: Int,
    val titleTextColor: Int,
    val subtitleTextColor: Int,
    val content: EnrollmentContent?,
    val footer: EnrollmentFooter
)
