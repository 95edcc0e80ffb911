/*
 * Holds a footer button's label together with its visual style.
 */
package com.dranero.android.rewards.data.domain.model

data class EnrollmentFooter(
    val textButton: String,
    val footerStyle: EnrollmentFooterStyleEnum
)
