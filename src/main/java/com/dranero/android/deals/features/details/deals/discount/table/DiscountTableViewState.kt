package com.dranero.android.deals.features.details.deals.discount.table

import unnamed.DiscountTableViewProps

/**
 * Screen states for the discount table: hidden at Initial, or shown with props in either the plain
 * or the UOM layout.
 */
sealed class DiscountTableViewState {

    data class ShowDiscountTable(val props: DiscountTableViewProps) : DiscountTableViewState()

    data class ShowDiscountTableUOM(val props: DiscountTableViewProps) : DiscountTableViewState()

    object Initial : DiscountTableViewState()
}
