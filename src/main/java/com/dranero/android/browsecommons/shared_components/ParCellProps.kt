/*
 * Holds a product cell's display data as one immutable value; every field has a default, so
 * callers set only what differs.
 */
package com.dranero.android.browsecommons.shared_components

import java.util.Locale
import unnamed.BaseProps
import unnamed.ComponentProps
import unnamed.ImageProps
import unnamed.QuantitySelectorProps
import unnamed.QuantityEditorState
import unnamed.VolumeProps

/**
 * The default price is a zero SimplePrice in the US locale with no discount, and isParEnabled
 * starts false.
 */
data class ParCellProps(
    val imageInfo: ImageProps = ImageProps(null),
    val productNameInfo: ComponentProps = ComponentProps(),
    val quantitySelectorInfo: QuantitySelectorProps = QuantitySelectorProps(),
    val quantityEditorInfo: QuantityEditorState = QuantityEditorState(),
    val volumetryInfo: VolumeProps = VolumeProps(),
    val priceInfo: Price = Price.SimplePrice(
        price = 0.0,
        discountPrice = null,
        locale = Locale.US
    ),
    val isParEnabled: Boolean = false
) : BaseProps()
