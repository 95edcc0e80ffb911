/*
 * Converts between ProductPrice and SourceData in both directions, copying only vendorItemId each
 * way.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.productlist.model.SourceData

fun ProductPrice.toSourceData(): SourceData = SourceData(
    vendorItemId = this.vendorItemId
)

fun SourceData.fromSourceData(): ProductPrice = ProductPrice(
    vendorItemId = this.vendorItemId
)
