/*
 * Bundles the cart pricing with the list of tax fields passed as showZeroValues.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.Pricing
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.TaxesFields

data class OrderSummaryMapperParameters(
    val pricing: Pricing,
    val showZeroValues: List<TaxesFields>,
)
