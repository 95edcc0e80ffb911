/*
 * Routes each emitted view state to the fragment. Initial hides the table, and each show state
 * renders its props with the matching table method. The when covers every state of the sealed
 * class.
 */
package com.dranero.android.deals.features.details.deals.discount.table

import kotlinx.coroutines.flow.FlowCollector

class DiscountTableViewStateCollector(
    private val fragment: DiscountTableFragment
) : FlowCollector<DiscountTableViewState> {
    override suspend fun emit(value: DiscountTableViewState) {
        when (value) {
            is DiscountTableViewState.Initial -> fragment.hideDiscountTable()
            is DiscountTableViewState.ShowDiscountTable -> fragment.renderTable(value.props)
            is DiscountTableViewState.ShowDiscountTableUOM -> fragment.renderTableUOM(value.props)
        }
    }
}
