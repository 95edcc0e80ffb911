package com.dranero.android.deals.features.details.deals.discount.table

import unnamed.DiscountTableProps
import unnamed.DiscountTableProps2

/**
 * Initial hides the table. Each Show state carries props for one table layout.
 */
sealed class DiscountTableViewState {

    data class ShowDiscountTable(val props: DiscountTableProps) : DiscountTableViewState()

    data class ShowDiscountTableUOM(val props: DiscountTableProps2) : DiscountTableViewState()

    object Initial : DiscountTableViewState()
}
