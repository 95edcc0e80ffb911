package com.dranero.android.beesdatasource.datasource.productlist.model

/**
 * Where a product comes from at its vendor: the vendor's own id of the item.
 */
data class SourceData(val vendorItemId: String? = null)
