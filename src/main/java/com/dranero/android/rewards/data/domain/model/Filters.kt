package com.dranero.android.rewards.data.domain.model

/** The filters and sort options of a challenge or redeemable list. */
data class Filters(
    val filterList: List<Filter>,
    val sortingList: List<SortingItem>?
)

data class SortingItem(
    val id: String,
    val label: String
)
