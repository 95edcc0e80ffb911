/*
 * Bundles a product detail view's parts, each nullable, with a required id and an optional item of
 * generic type T.
 */
package com.dranero.android.browsecommons.shared_components

import com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip.AdvancedDateChipProps
import unnamed.BaseProps
import unnamed.ComponentProps
import unnamed.ImageProps
import unnamed.PalletProps
import unnamed.QuantityEditorProps
import unnamed.VolumeProps

/**
 * priceInfo and quantityInfo are var and can be replaced after construction; the other fields are
 * fixed.
 */
data class PdpComponentProps<T>(
    val titleInfo: ComponentProps?,
    val volumeInfo: VolumeProps?,
    var priceInfo: Price?,
    val imageInfo: ImageProps?,
    val dealsErrorMessageVisibility: Boolean?,
    val palletInfo: ComponentProps?,
    val advancedDateChipInfo: AdvancedDateChipProps?,
    var quantityInfo: QuantityEditorProps?,
    val id: String,
    val item: T?
) : BaseProps()
