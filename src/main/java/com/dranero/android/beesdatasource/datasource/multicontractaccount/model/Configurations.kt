package com.dranero.android.beesdatasource.datasource.multicontractaccount.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A store's settings: which features it offers, the art its tiles show and how its catalogue shows prices.
 */
@Parcelize
data class Configurations(
    val features: Features? = null,
    val assets: Assets? = null,
    val browse: BrowseConfigurations? = null
) : Parcelable

/**
 * Each feature is on when its value is "ENABLED".
 */
@Parcelize
data class Features(
    val miNegocio: String? = null,
    val promotions: String? = null
) : Parcelable

@Parcelize
data class Assets(val promotionsTileIcon: String? = null) : Parcelable

/**
 * @property unitPricingMeasure which unit price the catalogue shows beside a product's price.
 */
@Parcelize
data class BrowseConfigurations(val unitPricingMeasure: UnitPricingMeasureType? = null) : Parcelable
