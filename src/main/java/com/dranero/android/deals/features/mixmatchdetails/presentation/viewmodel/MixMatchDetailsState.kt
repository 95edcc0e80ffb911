/*
 * Models the screen as exactly one of four states. Success and Empty both hold sort/filter props,
 * while Loading and Error are singletons that carry no data.
 */
package com.dranero.android.deals.features.mixmatchdetails.presentation.viewmodel

import unnamed.FilterSortProps
import unnamed.ProductSectionProps

sealed class MixMatchDetailsState {
    data class Success(
        val props: ProductSectionProps,
        val footerState: FooterState,
        val sortFilterProps: FilterSortProps
    ) : MixMatchDetailsState()

    data class Empty(
        val sortFilterProps: FilterSortProps
    ) : MixMatchDetailsState()

    object Loading : MixMatchDetailsState()
    object Error : MixMatchDetailsState()
}
