/*
 * Maps PricePerUnit variants onto the PriceViewProps that format per-unit prices, passing price
 * and locale through unchanged.
 */
package com.dranero.android.browsecommons.compose.pricecomponent

import com.dranero.android.shopexcommons.components.PricePerUnit
import unnamed.ContainerValues
import unnamed.ItemQuantity

/**
 * Container quantities go through toContainerValues, so a missing quantity reaches
 * formatPricePerUnit as 1.
 */
internal fun PricePerUnit.ContainerUnit.toContainerUnitViewProps() =
    PriceViewProps.ContainerUnitViewProps(
        price = price,
        locale = locale,
        containerValues = containerValues.toContainerValues()
    )

/**
 * Copies quantity (one when not known), size and unit into ContainerValues in that order.
 */
fun ItemQuantity.toContainerValues(): ContainerValues =
    ContainerValues(quantity ?: 1, size, unit)

/**
 * uomValue stays nullable here; formatPriceWithUom drops the slash suffix when it is null.
 */
internal fun PricePerUnit.UOM.toUomViewProps() =
    PriceViewProps.UOMViewProps(
        price = price,
        locale = locale,
        uomValue = uomValue
    )
