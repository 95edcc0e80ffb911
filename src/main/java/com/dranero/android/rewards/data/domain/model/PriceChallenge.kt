/*
 * Nests a SKU's price: an overall price plus optional container and unit-of-measure prices. Every
 * field is nullable with a null default, so an empty constructor is valid.
 */
package com.dranero.android.rewards.data.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A SKU's price and its per-container and per-unit-of-measure details. */
@Parcelize
data class PriceChallenge(
    val price: Double? = null,
    val priceDetails: PriceDetailsChallenge? = null
) : Parcelable

@Parcelize
data class PriceDetailsChallenge(
    val container: PriceDetailChallenge? = null,
    val uom: PriceDetailChallenge? = null
) : Parcelable

/**
 * preferredPrice is nullable, so it has three states: true, false and unset.
 */
@Parcelize
data class PriceDetailChallenge(
    val price: Double? = null,
    val preferredPrice: Boolean? = null
) : Parcelable
