package unnamed

import com.dranero.android.cart.entity.Overview

/**
 * What the overview shows: the sellers' carts and the formatter of their amounts.
 */
data class OverviewViewState(
    val overview: Overview,
    val localeFormatter: CurrencyFormatter
)
