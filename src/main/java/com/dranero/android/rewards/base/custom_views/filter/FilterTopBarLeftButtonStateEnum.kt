package com.dranero.android.rewards.base.custom_views.filter

/** What the filter sheet's top bar shows on its left: the back arrow, the clear-all link, or neither. */
enum class FilterTopBarLeftButtonStateEnum {
    BACK,
    CLEAR_ALL,
    NONE
}
