/*
 * Collects view states and hands the props of each Success state to the fragment's renderList.
 */
package com.dranero.android.deals.features.details.productdetails

import kotlinx.coroutines.flow.FlowCollector

internal class ViewStateCollector(private val fragment: DealsMessagingFragment): FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        if (value is ViewState.Success) {
            fragment.renderList(value.props)
        }
    }
}
