package com.dranero.android.rewards.data.domain.model

/** The enrolment page's bottom: the terms link and the join button. */
data class EnrollDynamicFooterVO(
    val titleTextColor: Int,
    val bgColor: Int,
    val textButton: String,
    val footerStyle: EnrollmentFooterStyleEnum,
    val termsAndConditionsUrl: String?
)
