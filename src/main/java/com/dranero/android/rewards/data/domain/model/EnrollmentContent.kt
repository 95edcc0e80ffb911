package com.dranero.android.rewards.data.domain.model

/** The enrolment page's benefits, in their colours (ARGB). */
data class EnrollmentContent(
    val bgColor: Int,
    val descriptionTextColor: Int,
    val items: List<EnrollmentItem>,
    val titleTextColor: Int
)
