package com.dranero.android.rewards.data.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The purchase side of a challenge: its SKUs and the quantity of them already in the cart. */
@Parcelize
data class ChallengeExecution(
    val sku: List<Sku>? = null,
    val quantityLeft: Int = 0
) : Parcelable
