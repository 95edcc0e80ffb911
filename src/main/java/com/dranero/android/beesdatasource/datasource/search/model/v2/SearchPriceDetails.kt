package com.dranero.android.beesdatasource.datasource.search.model.v2

/**
 * A product's price per pack, per container and per unit of measure.
 */
data class SearchPriceDetails(
    val pack: SearchPackContainerUomPriceDetails? = null,
    val container: SearchPackContainerUomPriceDetails? = null,
    val uom: SearchPackContainerUomPriceDetails? = null
)

/**
 * @property preferredPrice whether this is the price the product is shown with.
 */
data class SearchPackContainerUomPriceDetails(
    val price: Double? = null,
    val preferredPrice: Boolean = false,
    val suggestedRetailPrice: Double? = null,
    val profitMargin: SearchProfitMargin? = null
)
