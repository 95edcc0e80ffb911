package com.dranero.android.checkout.entity.remoteconfig

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Whether the shopper must accept the terms of sale, and the page that holds them.
 */
@Parcelize
data class TermsOfSales(
    val enabled: Boolean = false,
    val url: String = ""
) : Parcelable
