/*
 * Bundles the product, screen name, referrer and change type of a variant switch event.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.productlist.model.Item

data class VariantSwitchedEventProps(
    val product: Item,
    val screenName: String,
    val referrer: String,
    val changeType: String
)
