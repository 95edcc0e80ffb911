/*
 * Pairs a terms-of-sale entry with whether it is checked.
 */
package unnamed

import com.dranero.android.checkout.entity.remoteconfig.TermsOfSales

data class TermsOfSalesViewData(
    val termsOfSales: TermsOfSales,
    val isChecked: Boolean
)
