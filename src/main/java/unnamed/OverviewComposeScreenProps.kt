/*
 * Screen props that pair a possibly null cart Overview with a CurrencyFormatter.
 */
package unnamed

import com.dranero.android.cart.entity.Overview

data class OverviewComposeScreenProps(
    val overview: Overview?,
    val localeFormatter: CurrencyFormatter
)
