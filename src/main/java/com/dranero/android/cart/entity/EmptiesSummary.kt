package com.dranero.android.cart.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The summary line of a cart's empties: its label and value (the units returned of those allowed).
 */
@Parcelize
data class EmptiesSummary(
    val text: String = "",
    val value: String = ""
) : Parcelable
