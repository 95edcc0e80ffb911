package com.dranero.android.rewards.data.domain.model

/** The enrolment page's top: banner, title and subtitle, colours as ARGB. */
data class EnrollDynamicHeaderVO(
    val bgColor: Int,
    val image: String?,
    val title: String,
    val titleColor: Int,
    val subtitle: String,
    val subtitleColor: Int
)
