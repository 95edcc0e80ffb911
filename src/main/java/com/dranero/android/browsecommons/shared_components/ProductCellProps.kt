/*
 * Describes one product cell's display data, with defaults for every field so a cell can be built
 * from only the parts it shows; T is the type of the item the cell carries.
 */
package com.dranero.android.browsecommons.shared_components

import java.util.Locale
import com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip.AdvancedDateChipProps
import unnamed.BaseProps
import unnamed.ComponentProps
import unnamed.ImageProps
import unnamed.LabelButtonProps
import unnamed.QuantityEditorState
import unnamed.VolumeProps

/**
 * Price, quantity editor, discount cues, palletization flag and cart quantity are var and can
 * change after construction; because a data class's equals and hashCode include them, changing one
 * also changes how the instance compares.
 */
data class ProductCellProps<T>(
    val advancedDateInfo: AdvancedDateChipProps? = null,
    val productNameInfo: ComponentProps = ComponentProps(),
    val volumetryInfo: VolumeProps = VolumeProps(),
    var priceInfo: Price? = Price.SimplePrice(
        0.0,
        locale = Locale.US
    ),
    val addButtonInfo: LabelButtonProps = LabelButtonProps(),
    val discountInfo: ComponentProps? = null,
    val multipleDealsInfo: ComponentProps? = null,
    val imageInfo: ImageProps = ImageProps(null),
    var quantityEditorInfo: QuantityEditorState? = null,
    val id: String = "",
    val item: T? = null,
    val position: Int = 0,
    var discountCues: DiscountCuesProps? = null,
    var palletizationOn: Boolean = false,
    val palletQuantity: Int = -1,
    var cartQuantity: Int = 0,
    val page: Int = 0,
    val pageItemCount: Int = 0
): BaseProps()
