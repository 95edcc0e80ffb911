/*
 * Data record describing one combo for display, holding points and limit as UiText rather than
 * numbers and pairing stock details with flags that choose which messages and errors appear.
 */
package com.dranero.android.rewards.data.domain.model

import unnamed.UiText

/**
 * Six properties, including truckQuantity and hasStock, are var and can be changed in place
 * without copy(); hasStock has no default, so every caller must supply it.
 */
data class ComboVO(
    val id: String,
    val title: String,
    val points: UiText,
    val quantity: Int,
    val limit: UiText,
    val image: String?,
    val display3PMessage: Boolean,
    val showError: Boolean = false,
    val stock: Stock?,
    val stockVisibility: Boolean,
    var truckQuantity: Int,
    var maxRedeemLimit: Int,
    val errorType: ComboErrorType,
    val maxOrderQuantity: Int? = null,
    val quantityMultiplier: Int? = null,
    val availabilityCount: Int? = null,
    var trackingAttributes: TrackingAttributes,
    val vendorName: String? = null,
    var showCartAlert: Boolean = false,
    val pack: Package? = null,
    var variantSelector: VariantSelectorProps? = null,
    val fullPackageDescriptionFormatted: String? = null,
    val isReturnable: Boolean = false,
    var hasStock: Boolean
)
