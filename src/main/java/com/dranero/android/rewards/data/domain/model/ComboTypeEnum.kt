package com.dranero.android.rewards.data.domain.model

/** The redeemable types the service sends (matched by name). */
enum class ComboTypeEnum {
    DT,
    DT3P,
    COMBO,
    REDEEMABLE,
    ITEM
}
