package com.dranero.android.rewards.data.domain.model

/** The enrolment page's benefits. */
data class EnrollDynamicListVO(
    val enrollDynamicItemVOList: List<EnrollDynamicItemVO>
)
