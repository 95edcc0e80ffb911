package com.dranero.android.browsecommons.usecases.product

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.UnitPricingMeasureType
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import unnamed.BrowseFlags
import unnamed.ItemQuantity

/**
 * What a product's price per unit is counted in: how many containers the package holds, the size
 * of one and its unit (e.g. 6 of 355 ml).
 */
class UnitOfMeasurementUseCase(
    private val configUseCase: ConfigUseCase,
    private val browseFlags: BrowseFlags
) {

    /**
     * Null unless prices are shown per unit (the store prices per unit of measure, or the
     * price-per-unit flag is on) and the product's container has a size and a unit; a package with
     * no count holds one.
     */
    suspend fun getUnitOfMeasurement(product: Item): ItemQuantity? {
        val perUnit = browseFlags.pricePerUnitEnabled ||
            configUseCase.getUnitPricingMeasure() == UnitPricingMeasureType.PRICE_PER_UOM
        if (!perUnit) return null
        val container = product.container ?: return null
        val size = container.itemSize ?: return null
        val unit = container.unitOfMeasurement?.takeIf { it.isNotBlank() } ?: return null
        return ItemQuantity(
            quantity = product.itemPackage?.itemCount ?: 1,
            size = size.toInt(),
            unit = unit
        )
    }
}
