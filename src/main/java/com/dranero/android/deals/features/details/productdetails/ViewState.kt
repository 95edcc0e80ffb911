/*
 * Models the view model's UI state; its one case holds the list props to render.
 */
package com.dranero.android.deals.features.details.productdetails

import unnamed.ListProps
import unnamed.PromotionDetailsProps

internal sealed class ViewState {
    data class Success(val props: ListProps<PromotionDetailsProps>): ViewState()
}
